package bundle;

import android.os.Handler;

import scala.Option;

/** An adapter that owns a UI handler (UiHandler.Owner): its getter and the setter its init calls. */
public interface SectionOwner {
    Option<Handler> getUiHandler();

    void setGetUiHandler(Option uiHandler);
}
