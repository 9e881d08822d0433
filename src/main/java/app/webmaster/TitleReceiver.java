/*
 * Interfaces that carry page titles from WebViews to pager adapters. A receiver takes a title for
 * a page id. The adapter mixin keeps an immutable map from ids to titles, a runnable for change
 * notices and access to the default page title. NotifyDataSetChanged wraps an adapter so that
 * applying it calls PagerAdapter.notifyDataSetChanged.
 */
package app.webmaster;

import android.webkit.WebView;

import androidx.viewpager.widget.PagerAdapter;

import app.fragment.SectionAdapter;
import app.fragment.SectionItem;
import app.ui.AdapterSupport;

import java.io.Serializable;

import scala.Option;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

public interface TitleReceiver {
    interface TitleSetter {

        void setTitle(WebView view, String string);
    }

    /**
     * Receives the creator id of the WebView that got the title, as passed in by
     * WebViewTitles.bindTitle.
     */
    void onReceivedTitle(int n, String string);

    public interface PagerAdapterMixin<A extends SectionItem> extends SectionAdapter<A>, TitleReceiver, AdapterSupport {
        public Option<String> getReceivedTitle(int n);

        Runnable notifyDataSetChangedRunner();

        void setNotifyDataSetChangedRunner(Runnable runnable);

        CharSequence superGetPageTitle(int n);

        scala.collection.immutable.Map<Object, String> mId2title();

        void setMId2title(scala.collection.immutable.Map<Object, String> id2title);

        final class NotifyDataSetChanged extends AbstractFunction0<Object> implements Serializable {
            private final PagerAdapterMixin adapter;

            public NotifyDataSetChanged(PagerAdapterMixin pagerAdapterMixin) {
                this.adapter = pagerAdapterMixin;
            }

            public final void notifyDataSetChanged() {
                this.apply$mcV$sp();
            }

            /**
             * The mixin is cast to PagerAdapter, so an adapter that is not a PagerAdapter throws
             * ClassCastException here.
             */
            @Override  public void apply$mcV$sp() {
                ((PagerAdapter) this.adapter).notifyDataSetChanged();
            }

            @Override  public final Object apply() {
                this.notifyDataSetChanged(); return BoxedUnit.UNIT;
            }
        }
    }
}
