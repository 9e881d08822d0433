/*
 * Keeps a kicked flag on the activity so that NewsFeedService starts once per activity state. init
 * sets the state key and clears the flag, and onSaveInstanceState writes the flag into the Bundle.
 * onRestoreInstanceState and onPostCreate read it back, and onPostCreate then decides whether to
 * start the service. Each hook also calls the activity's super implementation.
 */
package news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.news.NewsFeedService;

/**
 * Starts the news download (NewsFeedService) once per activity state: after the first onPostCreate,
 * and not again after a re-creation whose saved state says it already ran.
 */
public final class NewsMixin {
    public static final String STATE_KEY = "jp.co.ixnerex.toaster.news.activity.NewsServiceKickActy.kicked";

    private NewsMixin() {
    }

    public static void init(NewsServiceKickActy self) {
        // This must run before the other hooks, because saving and reading look the flag up under
        // the key stored here.
        self.jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$_setter_$jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$StateKey_$eq(STATE_KEY);
        self.jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$mKicked_$eq(false);
    }

    public static void onRestoreInstanceState(NewsServiceKickActy self, Bundle state) {
        self.jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$super$onRestoreInstanceState(state);
        readState(self, state);
    }

    public static void onSaveInstanceState(NewsServiceKickActy self, Bundle outState) {
        // The flag is written into outState before the super call.
        outState.putBoolean(self.jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$StateKey(),
                self.jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$mKicked());
        self.jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$super$onSaveInstanceState(outState);
    }

    public static void onPostCreate(NewsServiceKickActy self, Bundle state) {
        // Reading here as well means a re-created activity whose Bundle holds true skips the
        // start, even if onRestoreInstanceState did not run first.
        readState(self, state);
        self.jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$super$onPostCreate(state);
        if (!self.jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$mKicked()) {
            // The cast assumes the hooks are only used on activities; a self that is not a Context
            // would throw ClassCastException.
            Context context = (Context) self;
            context.startService(new Intent(context, NewsFeedService.class));
            // Setting the flag after the start makes later onPostCreate calls on this instance
            // skip it.
            self.jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$mKicked_$eq(true);
        }
    }

    private static void readState(NewsServiceKickActy self, Bundle state) {
        // A null Bundle, or one without the key, leaves the flag unchanged, so a first creation
        // keeps the false set by init.
        if (state != null && state.containsKey(self.jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$StateKey())) {
            self.jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$mKicked_$eq(
                    state.getBoolean(self.jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$StateKey()));
        }
    }
}
