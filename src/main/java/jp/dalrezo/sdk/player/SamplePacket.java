/*
 * Keeps its own copy of the first size bytes of data together with a timestamp; data must hold at
 * least size bytes.
 */
package jp.dalrezo.sdk.player;

abstract class SamplePacket {
    protected byte[] data;
    protected int size;
    protected long timestamp;

    protected SamplePacket(int size, byte data[], long timestamp) {
        this.size = size;
        this.data = new byte[size];
        for (int i = 0; i < size; i++) {
            this.data[i] = data[i];
        }

        this.timestamp = timestamp;
    }

    long getTimestamp() {
        return this.timestamp;
    }

}
