package app.bundle;

import android.os.Handler;

import scala.Option;

/**
 * Read side of the toolbox trait UiHandler.Owner: the owner's Handler on the UI thread.
 * Fragments (UiHost) answer it from their activity; activities own it, see LayoutResources.
 */
public interface BaseListFragment {
    Option<Handler> getUiHandler();
}
