/*
 * Splits a buffer holding one or more ADTS-framed AAC units into raw payloads. It also derives the
 * sample rate, channel count and a two-byte AudioSpecificConfig from the headers. parseFrames must
 * run before the getters return useful values, and those fields hold what the last parsed header
 * gave. The size, data and timestamp come from SamplePacket.
 */
package jp.dalrezo.sdk.player;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

class AdtsFrame extends SamplePacket {
    /**
     * Static, so it is shared by every instance and holds the length (7 or 9) of the last header
     * parsed anywhere.
     */
    private static int headerSize;
    private ArrayList<byte[]> frames = new ArrayList<>();
    private ByteBuffer ascBuffer;
    private int sampleRate;
    private int channelCount;

    // Get sample rates from header field
    private static final int [] SAMPLE_RATES = new int[] {
            96000,
            88200,
            64000,
            48000,
            44100,
            32000,
            24000,
            22050,
            16000,
            12000,
            11025,
            8000,
            0,
            0,
            0,
            0
    };

    AdtsFrame(int size, byte[] bytes, long pts) {
        super(size, bytes, pts);
    }

    ArrayList<byte[]> getFrames() {
        return frames;
    }

    int getChannelCount() {
        return channelCount;
    }

    ByteBuffer getAscBuffer() {
        return ascBuffer;
    }

    int getSampleRate() {
        return sampleRate;
    }

    /**
     * Returns -1 on the first malformed or truncated header, keeping any payloads already added,
     * and returns 0 when the whole buffer is consumed.
     */
    int parseFrames() {
        if (size < 7) return -1;
        int pos = 0;
        while (pos < size) {
            if (size - pos < 7) {
                return -1;
            }
            // Copying from pos to the end makes header indexes relative to the current frame, and
            // header.length equals the bytes remaining.
            byte[] header = Arrays.copyOfRange(data, pos, size);
            if ((header[0] & 0xFF) != 0xFF) {
                return -1;
            }
            if ((header[1] & 0xF0) != 0xF0) {
                return -1;
            }
            // The frequency index is bits 2 to 5 of byte 2. The 3-bit channel configuration spans
            // bit 0 of byte 2 and the top two bits of byte 3.
            int srIndex = (header[2] & 0xFF) >> 2 & 0x0F;
            int channel = ((header[2] & 0xFF) & 0x01) << 2 | ((header[3] & 0xFF) >> 0x06);

            int profile = 0xC0 & header[2];
            profile = profile >> 6;

            // Packs object type (profile + 1) into 5 bits, then the 4-bit frequency index and
            // 4-bit channel configuration. For example, profile 1, index 4 and 2 channels give
            // byte1 = 0x10|0x02 = 0x12 and byte2 = 0x10.
            ascBuffer = ByteBuffer.allocate(2);
            byte byte1 = 0;
            byte1 = (byte) (byte1 | (profile + 1) << 3);
            byte1 = (byte) (byte1 | (srIndex >> 1));

            byte byte2 = 0;
            byte2 = (byte) (srIndex & 0x01);
            byte2 = (byte) (byte2 << 7);
            byte2 = (byte) (byte2 | channel << 3);

            ascBuffer.put(0, byte1);
            ascBuffer.put(1, byte2);

            // The 13-bit frame length counts the header as well as the payload.
            int frameLength = ((header[3] & 0xFF) & 0x03) << 11 | ((header[4] & 0xFF) << 3) | (( header[5] & 0xFF) >> 5);
            int headerLength;
            // When the protection-absent bit is set the header is 7 bytes; otherwise 2 CRC bytes
            // make it 9.
            if (((header[1] & 0xFF) & 0x01) == 1) {
                headerLength = 7;
            } else {
                headerLength = 9;
            }
            // Rejects frames shorter than their header or longer than the bytes left. This also
            // keeps pos advancing by at least 7 on each pass.
            if (frameLength < headerLength || frameLength > header.length) {
                return -1;
            }
            headerSize = headerLength;
            sampleRate = SAMPLE_RATES[srIndex];
            channelCount = channel;
            byte[] frame = Arrays.copyOfRange(header, headerLength, frameLength);
            frames.add(frame);

            pos += frameLength;
        }
        return 0;
    }

}
