/*
 * Holds one decoded picture as byte planes sized from FrameQueue's static format fields at
 * construction, so frames must be built after those fields are read. fill copies luma and chroma
 * out of a codec buffer and marks the frame filled; release empties it again. I420 chroma goes
 * into separate U and V planes, and NV12 chroma into one interleaved plane. The filled flag lets
 * FrameQueue use frames as ring slots: fill refuses a filled frame, and release reports only a
 * real filled-to-empty change.
 */
package jp.dalrezo.sdk.player;

import java.nio.ByteBuffer;

import log.Logger;

public class VideoFrame {

    private long presentationTime;

    private byte[] yPlane, uPlane, vPlane,chromaPlane;

    private boolean filled = false;

    VideoFrame() {
        // Y and interleaved chroma are allocated for every layout. I420 also gets separate U and V
        // planes of half the chroma size each, e.g. 518,400 bytes for 1920x1080.
        yPlane = new byte[FrameQueue.lumaSize];
        chromaPlane = new byte[FrameQueue.chromaSize];
        Logger.log("check1::"+FrameQueue.getColorLayout());
        if (FrameQueue.getColorLayout() == 2) { // I420
            yPlane = new byte[FrameQueue.lumaSize];
            uPlane = new byte[FrameQueue.chromaSize / 2];
            vPlane = new byte[FrameQueue.chromaSize / 2];
        } else if (FrameQueue.getColorLayout() == 1) {
            yPlane = new byte[FrameQueue.lumaSize];
            chromaPlane = new byte[FrameQueue.chromaSize];
        }
    }

    void free() {
        release();
        yPlane = null;
        chromaPlane = null;

    }

    boolean fill(ByteBuffer byteBuffer, long pts) {

        if (filled) {
            return false;
        }
        filled = true;

        if (FrameQueue.getColorLayout() == -1) { // couldn't support
            FrameQueue.running = false;
            return false;
        }

        if (FrameQueue.getColorLayout() == 2) { //I420
            try {
                if (FrameQueue.cropLeft == 0 && FrameQueue.cropTop == 0) {
                    byteBuffer.position(0);
                    byteBuffer.get(yPlane, 0, FrameQueue.cropWidth * FrameQueue.cropHeight);

                    // U starts after the padded luma plane: stride 1920 and sliceHeight 1088 put
                    // it at 2,088,960, and V starts a quarter of that later, at 2,611,200.
                    byteBuffer.position(FrameQueue.stride * FrameQueue.sliceHeight);
                    byteBuffer.get(uPlane, 0, FrameQueue.frameWidth * FrameQueue.chromaHeight / 2);

                    byteBuffer.position(FrameQueue.stride * FrameQueue.sliceHeight + (FrameQueue.stride * FrameQueue.sliceHeight / 4));
                    byteBuffer.get(vPlane, 0, FrameQueue.frameWidth * FrameQueue.chromaHeight / 2);
                }
            } catch (Exception e) {
                FrameQueue.running = false;
            }
        } else if (FrameQueue.getColorLayout() == 1) { //NV12
            try {
                if (FrameQueue.cropLeft == 0 && FrameQueue.cropTop == 0) {

                    byteBuffer.position(0);
                    byteBuffer.get(yPlane, 0, FrameQueue.cropWidth * FrameQueue.cropHeight);

                    byteBuffer.position(FrameQueue.stride * FrameQueue.sliceHeight);
                    // NV12 chroma rows hold interleaved U and V pairs, so each row is frameWidth
                    // bytes for half as many chroma pixels.
                    byteBuffer.get(chromaPlane, 0, FrameQueue.frameWidth * FrameQueue.chromaHeight);
                } else {

                    // TODO: Need to test..
                    // select subset of Y
                    int dstIndex = 0;
                    for (int i = 0; i < FrameQueue.cropHeight; i++) {
                        // Each cropped luma row starts cropTop+i rows down and cropLeft bytes in,
                        // and rows are copied back to back into yPlane.
                        byteBuffer.position((FrameQueue.cropTop + i) * FrameQueue.stride + FrameQueue.cropLeft);
                        byteBuffer.get(yPlane, dstIndex, FrameQueue.cropWidth);
                        dstIndex += FrameQueue.cropWidth;
                    }

                    // select subset of UV
                    dstIndex = 0;
                    int stagger = FrameQueue.stride * FrameQueue.sliceHeight;
                    for (int i = 0; i < FrameQueue.chromaHeight; i++) {
                        // There are half as many chroma rows as luma rows, so the crop starts at
                        // row cropTop/2 of the chroma plane; cropTop 8 starts at chroma row 4.
                        byteBuffer.position(stagger + (FrameQueue.cropTop / 2 + i) * FrameQueue.stride + FrameQueue.cropLeft);
                        byteBuffer.get(chromaPlane, dstIndex, FrameQueue.frameWidth);
                        dstIndex += FrameQueue.frameWidth;
                    }
                }
            } catch (Exception e) {
                // Any copy error clears FrameQueue.running, which makes the decoder's output
                // thread stop; the frame is still returned as filled.
                FrameQueue.running = false;
            }
        }

        presentationTime = pts;
        return true;
    }

    int getPresentationTime() {
        // Cast to int: millisecond times fit until 2,147,483,647 ms, about 24.8 days.
        return (int)presentationTime;
    }

    byte[] getUPlane() { return uPlane; }

    byte[] getChromaPlane() { return chromaPlane; }

    byte[] getVPlane() { return vPlane; }

    byte[] getYPlane() { return yPlane; }

    boolean isFilled() { return filled; }

    /**
     * Returns true only for a filled frame, so FrameQueue lowers its count once per frame;
     * presentationTime resets to -1.
     */
    boolean release() {
        if (!filled) {
            return false;
        }

        filled = false;
        presentationTime = -1;

        return true;
    }
}
