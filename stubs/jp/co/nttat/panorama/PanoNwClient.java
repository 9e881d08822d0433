/*
 * Stand-in for the NTT PCE tiled-panorama streaming engine (jp.co.nttat.panorama.PanoNwClient),
 * a closed native SDK that no registry serves. Only the members the PCE player calls. init()
 * refuses (returns -1), so the player reports its error 510 ("PCE init error").
 */
package jp.co.nttat.panorama;

public class PanoNwClient {
    public static class MutableLong {
        private long value;
        public long getValue() { return value; }
    }

    public static class ViewArea {
        public int miType;
        public float mfX, mfY, mfW, mfH;
    }

    public interface Handler {
        long onAudioOutput(int timestampMillis, byte[] data, int dataType, int viewHandle);
        long onVideoOutput(int timestampMillis, byte[] data, int dataType, int viewHandle);
    }

    public long init(Handler handler, Object option, int logLevel, int mode) { return -1; }
    public long setParamByNumeric(long id, long value) { return -1; }
    public long getParamByNumeric(long id, MutableLong out) { return -1; }
    public long setContentUrl(String url) { return -1; }
    public long initComplete() { return -1; }
    public long getViewInfo(long ts, MutableLong buffer, MutableLong resolution, MutableLong effects) { return -1; }
    public long viewChange(ViewArea area) { return -1; }
    public long seek(int ms) { return -1; }
    public long play(long start, long end, ViewArea area) { return -1; }
    public long stop() { return 0; }
    public long exit() { return 0; }
}
