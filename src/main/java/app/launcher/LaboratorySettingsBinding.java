package app.launcher;

import jp.co.ixnerex.toaster.misc.LaboratorySettingsActivity;

import g6.e_2;
import resolvers.Resolvers;

public final class LaboratorySettingsBinding extends ContentPaths<LaboratorySettingsActivity> {
    public static LaboratorySettingsBinding MODULE$ = null;

    static {
        new LaboratorySettingsBinding();
    }

    {
        MODULE$ = this;
    }

    private LaboratorySettingsBinding() {
        super(e_2.MODULE$.r(LaboratorySettingsActivity.class), Resolvers.MODULE$.resolver());
    }
}
