package j4;

/** A counter handing out ids: next() advances and returns the new value; current() reads it. */
public class Serial {
    private int value;

    public Serial(int initial) {
        this.value = initial;
    }

    public synchronized int next() {
        return ++value;
    }

    public synchronized int current() {
        return value;
    }
}
