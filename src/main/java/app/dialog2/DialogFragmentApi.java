package app.dialog2;

import android.view.Menu;
import android.view.MenuItem;

import app.logging.FragmentLogger;

import scala.Some;

import web.fragment.WebFragment;

/**
 * A fragment showing one web view (toolbox WebViewFragment + toaster BrowserFragment traits), as
 * DialogResult drives it. The WebFragment members reach the fragment's own Fragment steps.
 */
public interface DialogFragmentApi extends WebFragment {
    void superSetUserVisibleHint(boolean isVisibleToUser);

    void bindView();

    boolean handleOptionsItem(MenuItem item);

    void prepareMenu(Menu menu);

    void refreshBinding();

    boolean hasBinding();

    void setTitles(Some titles);

    FragmentLogger getPresenter();

    boolean isReady();
}
