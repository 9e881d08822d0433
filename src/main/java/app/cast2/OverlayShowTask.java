/*
 * Runnable that hideOverlay posts: it builds a fresh overlay from the host, stores it, then shows
 * it.
 */
package app.cast2;

public final class OverlayShowTask implements Runnable {
    private final CastHost host;

    public OverlayShowTask(CastHost host) {
        this.host = host;
    }

    public void run() {
        host.mIntroductoryOverlay_$eq(host.introductoryOverlayBuilder());
        // The overlay is read back from the host field, so it shows the overlay just stored.
        host.mIntroductoryOverlay().show();
    }
}
