/*
 * Forwards a title received by a WebView to a TitleSetter and records it for that view through
 * WebViewTitles, logging it first at verbose level.
 */
package app.webmaster;

import android.webkit.WebView;

import scala.collection.mutable.StringBuilder;
import app.logging.FragmentLogger;

public abstract class WebViewTitleMixin {

	public static void onReceivedTitle(TitleReceiver.TitleSetter r, WebView view, String title) {
		FragmentLogger.forView (view).verbose(new StringBuilder().append("onReceivedTitle: ").append(title).toString());
		r.setTitle(view, title);
		WebViewTitles.MODULE$.bindTitle(view, title);
	}

	public static void initWebTitle(TitleReceiver.TitleSetter webTitleSetter) {
	}
}
