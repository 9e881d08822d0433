package news;

import android.os.Bundle;

/**
 * State an activity keeps for NewsMixin (the Scala trait NewsServiceKickActy): the bundle key, whether
 * the news download was started for this activity state, and the super calls the mixin chains to.
 */
public interface NewsServiceKickActy {
    String jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$StateKey();

    boolean jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$mKicked();

    void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$mKicked_$eq(boolean kicked);

    void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$super$onPostCreate(Bundle state);

    void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$super$onRestoreInstanceState(Bundle state);

    void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$super$onSaveInstanceState(Bundle outState);

    void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$_setter_$jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$StateKey_$eq(String key);
}
