package common;

/**
 * What the library and download lists tell the offline controller (OfflineFragment). The lists
 * call the list-side names; the controller implements the three below, to which they hand on.
 */
public interface LibraryCallbacks {
    /** Re-run the engine's initialisation if a forced one is due (pull to refresh). */
    void onForceInitialize();

    /** A list page became visible. */
    void onCancelled();

    /** A list item needs its licence checked before it plays. */
    void onDownloadRequested(int contentId);

    default void onNotifyItem(int contentId) {
        onDownloadRequested(contentId);
    }

    default void onRefreshRequested() {
        onForceInitialize();
    }

    default void onPageVisible() {
        onCancelled();
    }

    /** Lock or free the page's list while a selection is made (no pager to lock here). */
    default void setListEnabled(boolean enabled) {}

    default void setPagingEnabled(boolean enabled) {}
}
