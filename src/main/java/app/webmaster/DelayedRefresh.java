/*
 * Function object that, given a Handler, posts the adapter's notify-data-set-changed runner to run
 * after 50 ms and returns whether the post was queued, boxed as a Boolean by apply_2.
 */
package app.webmaster;

import android.os.Handler;

import java.io.Serializable;

import app.fragment.SectionItem;

import h6.l_2;

import scala.runtime.BoxesRunTime;

public final class DelayedRefresh extends l_2 implements Serializable {
	private final TitleReceiver.PagerAdapterMixin mixin;

	public DelayedRefresh(TitleReceiver.PagerAdapterMixin<SectionItem> mixin) {
		this.mixin = mixin;
	}

	@Override
	public final Object apply_2(Object handler) {
		return BoxesRunTime.boxToBoolean(apply((Handler) handler));
	}

	// Posts the data-set refresh with a short delay.
	public final boolean apply(Handler handler) {
		return handler.postDelayed(mixin.notifyDataSetChangedRunner(), 50L);
	}
}
