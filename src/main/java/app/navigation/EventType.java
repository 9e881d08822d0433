package app.navigation;

/**
 * The commands a fragment posts to its activity's command bus, under the name the browser's
 * downloads use: NavigationEvent's codes (EventType.ENTER_DOWNLOAD is NavigationEvent.ENTER_DOWNLOAD).
 */
public final class EventType extends NavigationEvent {
    private EventType() {
        super(0);
    }
}
