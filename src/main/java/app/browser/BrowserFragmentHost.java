/*
 * Contract for a fragment that shows browser WebViews in a pager. It joins WebFragment,
 * options-menu and view-lifecycle roles and asks the implementer for a page registry, state
 * restore, menu handling and a logger setter. The nested WebViewFactory is the pager base class
 * bound to the pager widget id. For each position it creates a WebView that also carries a
 * window-transport flag and its own forward-navigation check.
 */
package app.browser;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import app.core.SwipePageSetting;
import app.logging.FragmentLogger;
import resources.WidgetIds;
import app.ui.support.OptionsMenuFragment;
import app.webmaster.WebFragment;
import app.webmaster.WebMaster;
import webmaster.WindowTransportMixin;

public abstract interface BrowserFragmentHost extends WebFragment, OptionsMenuFragment, SwipePageSetting.ViewLifecycleHook {
    abstract class WebViewFactory extends WebFragment.FragmentPager {
        public WebViewFactory(BrowserFragmentHost host) {
            // Binds this pager to WidgetIds.pagerId, the same id that TabPagerBinder looks up in
            // the inflated view.
            super(host, WidgetIds.pagerId);
        }

        /**
         * A true result means the item was consumed; BrowserFragmentUtils.handleOptionsItem then
         * skips the host's own handleMenuItem.
         */
        public abstract boolean handleMenuItemId(int menuItemId);

        public abstract void onWindowReady(WebMaster webMaster);

        @Override
        public BrowserWebView createViewAt(int position, Context context) {
            // A local class so that it captures the position argument, which becomes the second
            // constructor argument of BrowserWebView.
            class TransportableWebView extends BrowserWebView implements GyroView {
                private boolean transported;

                public TransportableWebView(Context context) {
                    super(context, position);
                    WindowTransportMixin.registerWindowTransportStates(this);
                    BackgroundObject.attach(this);
                }

                @Override
                public boolean isWindowTransported() {
                    // The transported field is read and written only through the two accessor
                    // methods at the end of this class.
                    return WindowTransportMixin.isTransported(this);
                }

                @Override
                public void setWindowTransported() {
                    WindowTransportMixin.markTransported(this);
                }

                @Override
                public boolean canGoForward() {
                    // Forward-navigation is decided by BackgroundObject; the next method exposes
                    // the inherited canGoForward, which this override otherwise hides.
                    return BackgroundObject.canGoForward(this);
                }

                @Override
                public boolean jp$co$ixnerex$toaster$browser$ChromiumWorkaround$TransportableWebViewMixin$$super$canGoForward() {
                    return super.canGoForward();
                }

                // State accessors required by the transport mixin
                @Override
                public boolean jp$co$ixnerex$toaster$general$webwins$MultiWindowChromeClient$WindowTransportableMixin$$m_transported() {
                    return transported;
                }

                @Override
                public void jp$co$ixnerex$toaster$general$webwins$MultiWindowChromeClient$WindowTransportableMixin$$m_transported_$eq(boolean transported) {
                    this.transported = transported;
                }
            }
            return new TransportableWebView(context);
        }
    }

    public abstract WebViewFactory registry();

    /**
     * BrowserFragmentUtils.restoreAndLoadHomepages passes the bundle through as is, so
     * implementations must accept null on a fresh start.
     */
    public abstract void restoreState(Bundle savedInstanceState);

    public abstract boolean handleMenuItem(MenuItem item);

    public abstract void setBrowserState(FragmentLogger obj);
}
