/*
 * Creates the one LaboratorySettingsBinding when the class loads and publishes it in MODULE$; it
 * hands ContentPaths a class tag for LaboratorySettingsActivity and the resolver from
 * Resolvers.MODULE$.
 */
package app.launcher;

import jp.co.ixnerex.toaster.misc.LaboratorySettingsActivity;

import scala.reflect.ClassTag$;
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
        super(ClassTag$.MODULE$.apply(LaboratorySettingsActivity.class), Resolvers.MODULE$.resolver());
    }
}
