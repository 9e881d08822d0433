/*
 * Plays decoded PCM audio through an AudioTrack in streaming mode. The constructor blocks, polling
 * the decoder every 100 ms until it reports an output format, and sizes the track from that
 * format. It then starts two threads. A writer takes chunks from the head of the decoder's shared
 * list, drops stale ones against the externally set presentation time and writes the rest. A timer
 * flushes the track every ten minutes. Audio is written only after start2 sets the playing state;
 * pause stops consumption, and stop ends both loops, joins the writer and releases the track.
 */
package jp.dalrezo.sdk.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import log.Logger;

class AudioPlayer {
    private AudioTrack audioTrack = null;
    // 0: stopped, 1: playing, 2: paused
    private volatile int state = 0;
    private Thread writerThread = null;
    private volatile boolean running = true;
    private int channelCount = 1;
    private int bufferSize = 0;
    private Thread timerThread = null;
    /**
     * Set by the timer flush. While true, the writer holds back chunks that run more than two
     * packet times ahead of presentationTime, and it clears the flag on the first chunk that does
     * not.
     */
    private boolean resyncing = false;
    /**
     * Playback clock in ms, fed through setPresentationTime; every head chunk is compared against
     * it to decide whether to drop, delay or play it.
     */
    private long presentationTime = 0;
    private MediaFormat format = null;

    AudioPlayer(final AudioDecoder decoder, boolean test) {

        // wait until the decoder reports its output format
        while(format == null){
            format = decoder.getOutputFormat();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
        final int sampleRate = decoder.getOutputFormat().getInteger(MediaFormat.KEY_SAMPLE_RATE);

        int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        // Any channel count other than 2 falls back to mono; channelCount feeds the per-buffer
        // duration used to judge chunk age.
        if (decoder.getOutputFormat().getInteger(MediaFormat.KEY_CHANNEL_COUNT) == 2) {
            channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
            this.channelCount = 2;
        } else {
            channelConfig = AudioFormat.CHANNEL_OUT_MONO;
            this.channelCount = 1;
        }

        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // The minimum size in bytes serves both as the track buffer and as the unit that
        // packetTime is derived from below.
        this.bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        this.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat, bufferSize, AudioTrack.MODE_STREAM);

        this.writerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    // The list is shared with the decoder, so the head is read and removed under a
                    // lock on it; only the head chunk is ever consumed.
                    ArrayList<OutputChunk> buffer = decoder.getDecodedChunks();

                    if (buffer == null || buffer.size() < 1) {
                        try {
                            Thread.sleep(10);
                            continue;
                        } catch (InterruptedException e) {
                        }
                    }
                    // In any state but playing, the chunk stays at the head of the list until
                    // start2 is called.
                    if (state == 1) {

                        OutputChunk chunk;
                        synchronized (buffer) {
                            chunk = buffer.get(0);
                        }

                        if (chunk != null) {

                            // duration of one track buffer in ms
                            int packetTime = (int) (bufferSize * 1000 * 8.0 / (sampleRate * 16.0 * channelCount));

                            // 古いパケットは捨てる
                            if (state == 1 && chunk.getTimestampMs() < presentationTime + packetTime) {
                                Logger.log("AudioPlayer 古い PTS:" + presentationTime + " packetTime:" + chunk.getTimestampMs());

                            } else {
                                // フラッシュ後の調整中
                                if (resyncing) {
                                    // 進むのはちょっと待ち。
                                    if (chunk.getTimestampMs() > presentationTime + packetTime * 2) {
                                        Logger.log("AudioPlayer 進みすぎ PTS:" + presentationTime + " packetTime:" + chunk.getTimestampMs());
                                        try {
                                            Thread.sleep(30);
                                            continue;
                                        } catch (InterruptedException e) {
                                        }
                                    } else {
                                        resyncing = false;
                                    }
                                }

                                ByteBuffer nextBuffer = ByteBuffer.wrap(chunk.getData()); // highly inefficient
                                nextBuffer.rewind();

                                // Each pair of little-endian bytes becomes one 16-bit sample; the
                                // relative getShort advances the buffer, and the index starts at
                                // the position rewind just reset to zero.
                                short[] monoStream2 = new short[nextBuffer.capacity() / 2];

                                for (int i = nextBuffer.position(); i < nextBuffer.capacity() / 2; i++) {
                                    monoStream2[i] = nextBuffer.order(ByteOrder.LITTLE_ENDIAN).getShort();
                                }

                                // In MODE_STREAM this call can block until room frees up; a zero
                                // or negative result skips removal, so the same chunk is tried
                                // again after 10 ms.
                                int response = audioTrack.write(monoStream2, 0, monoStream2.length);

                                if (response > 0) { // write successful
                                    if (buffer.size() <= 0) {
                                        continue;
                                    }
                                } else { // wait because buffer was full
                                    try {
                                        Thread.sleep(10);
                                    } catch (InterruptedException e) {
                                    }
                                    continue;
                                }
                            }
                        }
                        // Reached for written, stale and null head entries alike, so a dropped
                        // chunk leaves the list the same way as a played one.
                        synchronized (buffer) {
                            buffer.remove(0); // remove the first buffer after writting
                        }

                    }

                }
            }
        });
        writerThread.start();

        // 定期的に要バッファクリア
        this.timerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while(running) {
                    try {
                        // Ten minutes (600,000 ms); stop interrupts this sleep so the loop can see
                        // running turn false.
                        Thread.sleep(60*10*1000);
                    } catch (InterruptedException e) {
                    }

                    if(state == 1) {
                        // デバグ
                        Logger.log("AudioPlayer timer flush");
                        // フラッシュをかける
                        synchronized (AudioPlayer.this) {
                            if (running && audioTrack != null) {
                                audioTrack.pause();
                                audioTrack.flush();
                                resyncing = true;
                                audioTrack.play();
                            }
                        }
                    }
                }
            }
        });
        timerThread.start();
    }

    /**
     * State 2 stops the writer from consuming, so chunks keep accumulating in the decoder's list
     * until start2.
     */
    void pause() {
        if (audioTrack != null) {
            audioTrack.pause();
            state = 2;
        }
    }

    void setPresentationTime(long pts) {
        presentationTime = pts;
    }

    /**
     * Nothing reaches the track until this sets state 1, since the writer only consumes in the
     * playing state.
     */
    void start2() {
        Logger.log("AudioPlayer startAudio");
        if (audioTrack != null) {
            audioTrack.play();
            state = 1;
        }
    }
    void stop() {
        Logger.log("AudioPlayer stopAudio");

        // Cleared first so both thread loops end, and so a timer flush that takes the lock
        // afterwards does nothing.
        running = false;

        if (timerThread != null) {
            timerThread.interrupt();
        }

        synchronized (this) {
            if (audioTrack != null) {
                audioTrack.stop();
                audioTrack.flush();
            }
        }

        if (writerThread != null) {
            try {
                // The writer is joined before release so it is no longer writing when the track is
                // freed.
                writerThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (audioTrack != null) {
            audioTrack.release();
        }

        writerThread = null;
        audioTrack = null;
    }
}
