/*
 * Forwards the tab activity's lifecycle steps to news.NewsMixin, passing the same activity.
 */
package app.news;

import android.os.Bundle;

import news.NewsMixin;
import news.NewsServiceKickActy;

/** The name BarTabActivity uses for news.NewsMixin. */
public final class NewsServiceKickMixin {
    private NewsServiceKickMixin() {
    }

    public static void init(NewsServiceKickActy self) {
        NewsMixin.init(self);
    }

    /**
     * State restore, state save and post-create each go to the matching NewsMixin handler, which
     * does all the work.
     */
    public static void restoreState(NewsServiceKickActy self, Bundle state) {
        NewsMixin.onRestoreInstanceState(self, state);
    }

    public static void saveState(NewsServiceKickActy self, Bundle outState) {
        NewsMixin.onSaveInstanceState(self, outState);
    }

    public static void postCreate(NewsServiceKickActy self, Bundle state) {
        NewsMixin.onPostCreate(self, state);
    }
}
