package app.launcher;

import jp.co.ixnerex.toaster.misc.SettingsActivity;

import g6.e_2;
import resolvers.Resolvers;

public final class SettingsBinding extends ContentPaths<SettingsActivity> {
    public static SettingsBinding MODULE$ = null;

    static {
        new SettingsBinding();
    }

    {
        MODULE$ = this;
    }

    private SettingsBinding() {
        super(e_2.MODULE$.r(SettingsActivity.class), Resolvers.MODULE$.resolver());
    }
}
