/*
 * Holds a ring of bufferCount (5) reusable VideoFrame slots between the decoder's output thread
 * and the renderer. It also holds static format fields that VideoFrame reads to size and copy its
 * planes. init must run first, because readFormat sets those statics before the frames are built
 * from them. queueFrame fills the slot at writeIndex and advances only on success, so a frame
 * arriving while that slot is still filled is dropped. getReadyFrame returns the slot at
 * readIndex, releaseNext empties it and moves on, and reset frees everything so getReadyFrame
 * returns null.
 */
package jp.dalrezo.sdk.player;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;

 class FrameQueue {
    private ArrayList<VideoFrame> frames;
    /**
     * Cleared by VideoFrame when the color layout is unsupported or a copy fails; the decoder
     * stops its output thread on seeing it false.
     */
    static boolean running = true;
    static int colorFormat, cropWidth, cropHeight, stride, sliceHeight, lumaSize, chromaSize, frameWidth, chromaHeight, cropTop, cropLeft, bufferCount = 5;
    private int filledCount = 0, writeIndex = 0, readIndex = 0;

    public FrameQueue() {}

    //Todo:この位置に置くのはよくない
    static int getColorLayout() {
        // Maps the reported color format to a layout. Planar I420 gives 2, no reported format or
        // the one listed exception gives -1, and any other value gives 1, which VideoFrame copies
        // as interleaved NV12 chroma.
        switch (colorFormat) {
            case 0: // not reported
                return -1;

            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar: // I420
                return 2;

            case 2141391875:
                return -1;

            default:
                return 1;
        }
    }

    private void readFormat(MediaFormat format,int viewWidth,int viewHeight) {
        try {
            // Crop bounds are inclusive, hence the +1: crop-left 0 and crop-right 1919 give 1920.
            cropWidth = format.getInteger("crop-right") - format.getInteger("crop-left") + 1;

            cropHeight = format.getInteger("crop-bottom") - format.getInteger("crop-top") + 1;

            colorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
            stride = format.getInteger(MediaFormat.KEY_STRIDE);
            sliceHeight = format.getInteger(MediaFormat.KEY_SLICE_HEIGHT);

            cropLeft = format.getInteger("crop-left");
            cropTop = format.getInteger("crop-top");

        } catch (Exception e) {
            // Any missing key lands here. If the throw came before colorFormat was read, it keeps
            // its previous value, which is 0 and so layout -1 at first.
            cropWidth = viewWidth;
            cropHeight = viewHeight;

            stride = viewWidth;

            // padded slice heights for common sizes
            if(viewHeight == 1080 ) {
                sliceHeight = 1088;
            } else if (viewHeight == 720) {
                sliceHeight = 736;
            } else {
                sliceHeight = viewHeight;
            }

            cropLeft = 0;
            cropTop = 0;
        }

        frameWidth = cropWidth;
        chromaHeight = cropHeight / 2;

        lumaSize = cropWidth * cropHeight;
        // Chroma holds half as many bytes as luma: 1920x1080 gives 2,073,600 luma and 1,036,800
        // chroma bytes.
        chromaSize = frameWidth * chromaHeight;

    }


    void releaseNext() {
        boolean shouldBeFilled = frames.get(readIndex).release();

        readIndex++;
        if (readIndex >= bufferCount) {
            readIndex = 0;
        }

        // release reports whether the slot was filled, so an empty slot moves readIndex without
        // lowering the count.
        if (shouldBeFilled) {
            filledCount--;
        }
    }

    void init(MediaFormat format,int viewWidth,int viewHeight) {
        readFormat(format,viewWidth,viewHeight);
        frames = new ArrayList<VideoFrame>(bufferCount);
        for (int i = 0; i < bufferCount; i++) {
            frames.add(new VideoFrame());
        }
    }

    void queueFrame(ByteBuffer byteBuffer, long pts) {
        if (frames.get(writeIndex).fill(byteBuffer, pts)) {
            filledCount++;
            writeIndex++;
            if (writeIndex >= bufferCount) {
                writeIndex = 0;
            }
        }
    }

    void reset() {
        if (frames != null) {
            for (int i = 0; i < bufferCount; i++) {
                frames.get(i).free();
            }
            frames.clear();
            frames = null;
        }

        writeIndex = 0;
        readIndex = 0;
        filledCount = 0;
    }

    VideoFrame getReadyFrame() {
        if (frames == null) {
            return null;
        }

        VideoFrame f = frames.get(readIndex);

        if (f != null && f.isFilled()) {
            return f;
        } else {
            return null;
        }
    }

    int getFilledCount() {
        return filledCount;
    }

    boolean isRunning() {
        return running;
    }

}
