/*
 * Carries a seek position from onPosition; once posted to the UI thread, its run seeks every
 * player view there.
 */
package app.vr.view;

public final class SeekThread extends Thread {

    private final DefaultViewController owner;

    public final long position;

    @Override
    public void run() {
        this.owner.getMovieViews().foreach(new SeekAction(this));
    }

    public SeekThread(DefaultViewController owner, long position) {
        this.position = position;
        this.owner = owner;
    }
}
