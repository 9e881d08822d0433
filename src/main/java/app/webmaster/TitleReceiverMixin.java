/*
 * Static title handling for a pager adapter. Init sets an empty title map and a refresh runner.
 * Each received title replaces the map with an updated copy, and a delayed data-set refresh is
 * then posted on the UI handler. Page titles are read back by going from entry to item id to map,
 * with a PageTitle as the fallback.
 */
package app.webmaster;

import scala.Option;
import scala.Predef$;
import scala.collection.mutable.StringBuilder;
import scala.runtime.BoxesRunTime;
import lang.Runnables;
import app.logging.FragmentLogger;

public abstract class TitleReceiverMixin {
    public static void initTitleReceiver(final TitleReceiver.PagerAdapterMixin mixin) {
        mixin.setMId2title(Predef$.MODULE$.Map().apply((scala.collection.Seq) scala.collection.immutable.Nil$.MODULE$));
        mixin.setNotifyDataSetChangedRunner(Runnables.MODULE$.from(new TitleReceiver.PagerAdapterMixin.NotifyDataSetChanged(mixin)
        ));
    }
    public static CharSequence getPageTitle2(final TitleReceiver.PagerAdapterMixin mixin, int position) {
        getLogger(mixin).debug(new StringBuilder().append("getPageTitle(").append(BoxesRunTime.boxToInteger(position)).append("): ").append(mixin.getReceivedTitle(position)).toString());
        return (CharSequence)mixin.getReceivedTitle(position).getOrElse(new PageTitle(mixin, position));
    }
    public static Option getTitleLookup(final TitleReceiver.PagerAdapterMixin mixin, int position) {
        // lift() gives None for a position outside entries, for example position 4 with 3 entries,
        // and getPageTitle2 then returns the PageTitle fallback.
        return ((Option)mixin.entries().lift().apply(BoxesRunTime.boxToInteger(position)))
                .map(new ToId(mixin))
                .flatMap(new TitleLookup(mixin, mixin.mId2title()));
    }

    private static final FragmentLogger getLogger(TitleReceiver.PagerAdapterMixin mixin) {
        return FragmentLogger.forOwner("TitleReceiver.PagerAdapter",mixin);
    }

    public static void onReceivedTitle(TitleReceiver.PagerAdapterMixin mixin, int position, String title) {
        mixin.setMId2title(mixin.mId2title().updated(BoxesRunTime.boxToInteger(position), title));
        getLogger(mixin).info(new StringBuilder().append("onReceivedTitle: ").append(mixin.mId2title()).toString());
        // Nothing is posted while the UI handler Option is empty.
        mixin.getUiHandler().foreach(new DelayedRefresh(mixin));
    }
}
