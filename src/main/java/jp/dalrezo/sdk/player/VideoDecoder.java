/*
 * Decodes compressed video with a MediaCodec and hands raw frames to a FrameQueue. The first
 * queueInput creates and starts the codec and an output thread. Every call then waits up to 100 ms
 * for an input buffer and queues one packet. The output thread copies each decoded buffer into the
 * queue, holds it back while the queue is full, and rebuilds the queue whenever the codec reports
 * a new output format. Failures clear the healthy flag. stopDecoder joins the thread, releases the
 * codec, resets the queue and re-arms lazy creation for the next packet.
 */
package jp.dalrezo.sdk.player;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

import log.Logger;

class VideoDecoder {

    private boolean needsInit = true;

    private Thread outputThread;
    private MediaCodec codec;
    private FrameQueue frameBuffer;
    private NTTEngineController controller;

    private int viewWidth, viewHeight;
    /**
     * healthy is read by callers while the output thread may clear it, and outputActive ends that
     * thread's loop, so both are volatile.
     */
    private volatile boolean healthy = true, outputActive = true;

    MediaFormat format = null;

    VideoDecoder(NTTEngineController controller) {

        Logger.log( "MovieDecoder:: constructor" );
        this.frameBuffer = new FrameQueue();
        this.controller = controller;

        // Initial configure size; a format change replaces it with the codec's cropped output
        // size.
        this.viewWidth = 1280;
        this.viewHeight = 720;
    }

    FrameQueue getFrameBuffer() {
        return frameBuffer;
    }



    boolean queueInput(int timeMs, byte[] packet) {
        // On failure needsInit stays true, so the next call tries to create the codec again.
        if (needsInit){
            // the decoder is created lazily with the first packet
            try {
                initDecoder();
            } catch (IOException e) {
                e.printStackTrace();
                healthy = false;
                return false;
            }
            this.needsInit = false;
        }

        // Times out after 100,000 us (100 ms); returning false means the packet was not queued and
        // must be sent again.
        int inIndex = codec.dequeueInputBuffer(100000); // blocking..wait for an input buffer
        Logger.log( "MovieDecoder input index:"+inIndex );

        if (inIndex >= 0) {
            ByteBuffer buffer = codec.getInputBuffer(inIndex);
            buffer.clear();
            buffer.put(packet);
            // Multiplying ms by 1000L gives the microseconds MediaCodec expects, in long
            // arithmetic so large times do not overflow int; every packet is flagged as a key
            // frame.
            codec.queueInputBuffer(inIndex, 0, packet.length, timeMs*1000L, MediaCodec.BUFFER_FLAG_KEY_FRAME); // start DECODING!
            return true;
        } else {
            return false;
        }
    }

    void initDecoder() throws IOException {
        Logger.log( "MovieDecoder:: initDecoder" );
        if (this.frameBuffer == null) {
            frameBuffer = new FrameQueue();
        }
        // Set true before the thread starts; a previous stopDecoder left it false, and the new
        // loop would otherwise exit at once.
        outputActive = true;

        String codv = controller.getMimeType();
        Logger.log( "MovieDecoder:: codev="+codv );

        this.codec = MediaCodec.createDecoderByType(codv);

        Logger.log( "MovieDecoder:: viewWidth:"+viewWidth );
        Logger.log( "MovieDecoder:: viewHeight:"+viewHeight );
        MediaFormat format = MediaFormat.createVideoFormat(codv, viewWidth, viewHeight);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, viewWidth *viewHeight);
        try {
            codec.configure(format,null, null , 0);
            codec.start();
            this.format = format;

        }catch (Exception e){
            Logger.log( "MovieDecoder:: check6 error" + e.getMessage() );
            codec.release();
            codec = null;
            throw new IOException(e);
        }
        outputThread = new Thread(new Runnable() {
            @Override
            public void run() {
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                ByteBuffer buffer = null;
                // output buffer held back while the frame queue is full
                int outputIndex = -1;

                while(outputActive) {
                    int outIndex=-1;
                    if (outputIndex != -1) {
                        outIndex = outputIndex;
                    } else {
                        try {
                            // An IllegalStateException here marks the decoder unhealthy and ends
                            // the thread.
                            outIndex = codec.dequeueOutputBuffer(bufferInfo, 100000); // blocking
                        } catch(IllegalStateException ex) {
                            Logger.log( "MovieDecoder outputThread IllegalStateException:"+ex.getMessage() );
                            healthy = false;
                            break;
                        }
                        if (outIndex >= 0) {
                            buffer = codec.getOutputBuffer(outIndex);
                        }
                    }

                    if (outIndex >= 0) {
                        // While all slots are filled, the same output index is retried every 30 ms
                        // instead of dequeuing a new one, so no decoded frame is released before
                        // it is copied.
                        if (frameBuffer == null || (frameBuffer.getFilledCount() >= FrameQueue.bufferCount)) {
                            try {
                                Thread.sleep(30);
                                outputIndex = outIndex;
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                        } else { // frameBuffer was valid and had empty buffers
                            // Microseconds become milliseconds, e.g. 33,366 us becomes 33 ms.
                            // queueFrame needs the frames that init creates on a format change, so
                            // this relies on the codec reporting its format before the first
                            // buffer.
                            frameBuffer.queueFrame(buffer,bufferInfo.presentationTimeUs/1000);

                            buffer.clear();  // clear the buffer so we can reuse it

                            // false returns the buffer to the codec without rendering, as the
                            // codec was configured with no output surface.
                            codec.releaseOutputBuffer(outIndex, false);

                            outputIndex = -1;

                            // FrameQueue.running turns false when VideoFrame meets an unsupported
                            // color layout or a failed copy; the thread then stops taking output.
                            if (!frameBuffer.isRunning()) {
                                healthy = false;
                                return;
                            }
                        }
                    }
                    else if (outIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        Logger.log( "MovieDecoder outputThread INFO_OUTPUT_BUFFERS_CHANGED" );
                        codec.getOutputBuffers(); // and ignore
                        // Only the next initDecoder reads these, unless a later format change
                        // overwrites them first.
                        VideoDecoder.this.viewWidth = controller.getChannelCount();
                        VideoDecoder.this.viewHeight = controller.getSampleRateValue();
                    }
                    else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        VideoDecoder.this.format = codec.getOutputFormat();
                        // Crop bounds are inclusive: crop-left 0 and crop-right 1279 give 1280.
                        VideoDecoder.this.viewWidth = VideoDecoder.this.format.getInteger("crop-right") - VideoDecoder.this.format.getInteger("crop-left") + 1;
                        VideoDecoder.this.viewHeight = VideoDecoder.this.format.getInteger("crop-bottom") - VideoDecoder.this.format.getInteger("crop-top") + 1;

                        // Rebuilds the frames for the new size and layout; after a reset, this is
                        // what makes getReadyFrame return frames again.
                        frameBuffer.init(VideoDecoder.this.format, VideoDecoder.this.viewWidth, VideoDecoder.this.viewHeight);
                        Logger.log("MovieDecoder outputThread INFO_OUTPUT_FORMAT_CHANGED:" + VideoDecoder.this.format.toString());
                       Logger.log( "MovieDecoder outputThread INFO_OUTPUT_FORMAT_CHANGED:"+VideoDecoder.this.viewWidth+" "+VideoDecoder.this.viewHeight );

                    }

                }

                try {
                    Thread.sleep(1); // sleep before suiciding
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }

        });

        startOutputThread();

    }

    boolean isHealthy() {
        return this.healthy;
    }

    void startOutputThread() {
        outputThread.start();
    }

    void stopDecoder() {
        Logger.log( "MovieDecoder thread stop");
        // The loop notices within one 100 ms dequeue timeout or 30 ms wait. The codec is stopped
        // only after the join, so the thread is no longer using it.
        outputActive = false;
        if (outputThread != null) {
            try {
                outputThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        outputThread = null;

        if (codec != null) {
            try {
                // An IllegalStateException from stop is ignored, and release still runs in
                // finally.
                codec.stop();
            } catch(IllegalStateException ignored) {
            } finally {
                codec.release();
                codec = null;
            }
        }
        if(frameBuffer != null) {
            Logger.log("MovieDecoder decodedBuffer.clear");
            frameBuffer.reset();
            System.gc();
        }
        // The next queueInput creates a fresh codec and output thread.
        needsInit = true;
    }
}
