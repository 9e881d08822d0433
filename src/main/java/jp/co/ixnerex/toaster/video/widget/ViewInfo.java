package jp.co.ixnerex.toaster.video.widget;

import android.widget.MediaController;

/** A player screen that has an on-screen MediaController. */
public interface ViewInfo {
    MediaController getMediaController();
}
