/*
 * Holds a copy of one decoded output buffer: info.size bytes read from the buffer's position, with
 * the timestamp converted from microseconds to milliseconds.
 */
package jp.dalrezo.sdk.player;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

class OutputChunk {
    private byte[] data;
    private long timestampMs;

    OutputChunk(ByteBuffer buffer, MediaCodec.BufferInfo info) {

        data = new byte[info.size];
        buffer.get(data);
        this.timestampMs = info.presentationTimeUs / 1000;
    }

    byte[] getData() {
        return data;
    }

    int getTimestampMs() {
        return (int) timestampMs;
    }
}
