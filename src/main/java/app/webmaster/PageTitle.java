/*
 * Deferred call that returns the adapter's default title for one page position through
 * superGetPageTitle. The position is fixed when the object is built.
 */
package app.webmaster;

import java.io.Serializable;

import scala.runtime.AbstractFunction0;

public final class PageTitle extends AbstractFunction0<CharSequence> implements Serializable {
    private final TitleReceiver.PagerAdapterMixin adapter;
    private final int position;

    public PageTitle(TitleReceiver.PagerAdapterMixin pagerAdapterMixin, int position) {
        this.adapter = pagerAdapterMixin;
        this.position = position;
    }

    @Override  public final CharSequence apply() {
        return this.adapter.superGetPageTitle(position);
    }
}
