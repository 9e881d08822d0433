package app.videoplayer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the object currently in use (for the video view: its MediaPlayer, set when prepared and
 * cleared when released). current().get() is null while there is none.
 */
public class DrawableResources<T> {
    private final AtomicReference<T> current = new AtomicReference<T>();

    public AtomicReference<T> current() {
        return current;
    }

    public void set(T value) {
        current.set(value);
    }
}
