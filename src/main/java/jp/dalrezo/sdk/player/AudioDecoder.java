/*
 * Decodes AAC from AdtsFrame packets with MediaCodec using two worker threads. queueInput parses
 * each packet and appends it to pendingInput. The first packet configures the codec and starts the
 * threads. The input thread feeds each raw frame into the codec, and the output thread copies
 * decoded PCM into decodedChunks. The threads synchronize on the lists themselves, and the getters
 * hand out those live lists. stop ends and joins both threads, releases the codec, drops the lists
 * and makes the next queueInput initialise again.
 */
package jp.dalrezo.sdk.player;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import log.Logger;

class AudioDecoder {
    private MediaFormat outputFormat = null;
    private MediaCodec codec;
    /**
     * True until the first queueInput after construction or after stop.
     */
    private boolean needsInit = true;
    private Thread inputThread;
    private Thread outputThread;
    /**
     * Volatile so that flags cleared by stop on another thread end the worker loops.
     */
    private volatile boolean inputRunning = true;
    private volatile boolean outputRunning = true;
    /**
     * Duration of one 1024-sample AAC frame in microseconds, computed once from the first fed
     * packet and not reset by stop. At 44100 Hz it is 23219.
     */
    private long packetTimeUs = 0;
    private ByteBuffer[] inputBuffers = null;
    private ArrayList<AdtsFrame> pendingInput = new ArrayList<>();
    private ArrayList<OutputChunk> decodedChunks = new ArrayList<>();

    /**
     * Sets both lists to null; initDecoder creates them again.
     */
    private void releaseBuffers()
    {
        if (pendingInput != null) {
            for (int i = 0;  i < pendingInput.size(); i++) {
                AdtsFrame chunk = pendingInput.get(i);
            }
            pendingInput = null;
        }

        if (decodedChunks != null) {
            for(int i = 0;  i < decodedChunks.size(); i++) {
                OutputChunk chunk = decodedChunks.get(i);
            }
            decodedChunks = null;
        }

    }

    private void startThreads() {
        inputThread.start();
        outputThread.start();
    }

    int queueInput(AdtsFrame frame) {
        frame.parseFrames();

        // After stop the lists are null, so initialisation must happen here before the
        // synchronized add below. If initDecoder throws, the error is printed and needsInit is
        // still cleared, so the call returns 0 either way.
        if (needsInit) {
            try {
                initDecoder(frame);
            } catch (IOException e) {
                e.printStackTrace();
            }
            needsInit = false;
        }
        synchronized (pendingInput) {
            pendingInput.add(frame);
        }

        return 0;
    }

    ArrayList<OutputChunk> getDecodedChunks() {
        return this.decodedChunks;
    }

    ArrayList<AdtsFrame> getPendingInput() {
        return this.pendingInput;
    }

    void initDecoder(final AdtsFrame packet) throws IOException
    {
        Logger.info("AudioDecoder:: initDecoder");

        if (pendingInput == null) {
            pendingInput = new ArrayList<>();
        }

        if (decodedChunks == null) {
            decodedChunks = new ArrayList<>();
        }

        inputRunning = true;
        outputRunning = true;
        String mime = MediaFormat.MIMETYPE_AUDIO_AAC;
        codec = MediaCodec.createDecoderByType(mime);
        Logger.info("AudioDecoder" + " initDecoder mime:" + mime);
        Logger.info("AudioDecoder" + " initDecoder sampleRate:" + packet.getSampleRate());
        Logger.info("AudioDecoder" + " initDecoder channelNum:" + packet.getChannelCount());

        MediaFormat format = MediaFormat.createAudioFormat(mime, packet.getSampleRate(), packet.getChannelCount());
        // The two header-derived bytes become codec-specific data, so the first packet's header
        // fixes the stream settings.
        format.setByteBuffer("csd-0", packet.getAscBuffer());

        codec.configure(format, null, null, 0);

        codec.start();

        inputThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // MAX_PRIORITY - 1 is priority 9.
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY - 1);

                while (inputRunning) {
                    // The head packet stays in the list while its frames are fed and is removed
                    // only afterwards, so size() counts it during decoding.
                    if (pendingInput != null && pendingInput.size() > 0) {
                        AdtsFrame packet;
                        synchronized (pendingInput) {
                            packet = pendingInput.get(0);
                        }
                        if (packetTimeUs == 0) {
                            packetTimeUs = (long)(1024.0 / (double) packet.getSampleRate() * 1000000.0);
                            Logger.info("AudioDecoder" + " packetTimeUs:" + packetTimeUs);
                        }
                        if (packet != null) {
                            ArrayList<byte[]> frames = packet.getFrames();
                            for (int i = 0; i < frames.size(); i++) {
                                // Waits up to 100 ms for an input buffer; a frame that gets none
                                // is skipped.
                                int inputBufIndex =codec.dequeueInputBuffer(100000);
                                if (inputBufIndex >= 0) {
                                    ByteBuffer inputBuffer = codec.getInputBuffer(inputBufIndex);
                                    inputBuffer.clear();
                                    inputBuffer.put(frames.get(i));
                                    int size = frames.get(i).length;
                                    // The packet timestamp in ms is converted to µs and offset by
                                    // the frame's place in the packet. For example, 2000 ms with i
                                    // = 2 and 23219 gives 2046438.
                                    long pts = (packet.getTimestamp() * 1000L) + (i * packetTimeUs);

                                    codec.queueInputBuffer(inputBufIndex,
                                            0 ,
                                            size,
                                            pts,
                                            0);
                                }
                            }
                        }
                        synchronized (pendingInput) {
                            pendingInput.remove(0);
                        }
                    }
                    else {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        });

        outputThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY - 1);
                while (outputRunning) {
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

                    // Waits up to 100 ms; the other codes are handled in the branches below.
                    int outBufIndex = codec.dequeueOutputBuffer(info, 100000);

                    if (outBufIndex >= 0) {
                        ByteBuffer buffer = codec.getOutputBuffer(outBufIndex);

                        if (buffer == null) {
                            // outputBuffer is null
                            codec.releaseOutputBuffer(outBufIndex, false);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                            continue;
                        }
                        // The bytes are copied before releaseOutputBuffer because the codec reuses
                        // the buffer after release.
                        OutputChunk outputChunk = new OutputChunk(buffer, info);
                        synchronized (decodedChunks) {
                            decodedChunks.add(outputChunk);
                        }
                        buffer.clear();
                        codec.releaseOutputBuffer(outBufIndex, false);
                        // An end-of-stream output ends this thread even while outputRunning is
                        // still true.
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            break;
                        }
                    }
                    else if (outBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        codec.getOutputBuffers();
                    }
                    else if (outBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // Kept for getOutputFormat; it stays null until the codec reports a
                        // format.
                        outputFormat = codec.getOutputFormat();
                    }
                    else {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        });
        startThreads();
    }

    MediaFormat getOutputFormat() {

        return outputFormat;
    }

    void stop() {
        // Each loop sees the cleared flag within about one 100 ms wait, so the joins below end.
        // The codec is stopped only after both threads finish using it, and an
        // IllegalStateException from stop or release is swallowed.
        inputRunning = false;
        outputRunning = false;
        if(inputThread != null && outputThread != null) {
            try {
                inputThread.join();
                outputThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        inputThread = null;
        outputThread = null;
        if(codec != null) {
            try {
                codec.stop();
                codec.release();
            }catch (IllegalStateException e){
                //do nothing
            }
        }
        releaseBuffers();

        needsInit = true;
    }

}
