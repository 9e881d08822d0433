package j4;

/**
 * A counter that issues ids: next() gives the following id, current() the last one issued.
 * app.serial.Serial is the same class under another name.
 */
public class Serial {
    private int current;

    public Serial(int start) {
        this.current = start;
    }

    public synchronized int next() {
        return ++current;
    }

    public synchronized int current() {
        return current;
    }
}
