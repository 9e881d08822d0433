package app.serial;

/** j4.Serial under another name. */
public class Serial extends j4.Serial {
    public Serial(int start) {
        super(start);
    }
}
