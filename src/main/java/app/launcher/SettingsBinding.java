/*
 * A single instance, built at class load and kept in MODULE$, gives ContentPaths a class tag for
 * SettingsActivity and the resolver from Resolvers.MODULE$.
 */
package app.launcher;

import jp.co.ixnerex.toaster.misc.SettingsActivity;

import scala.reflect.ClassTag$;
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
        super(ClassTag$.MODULE$.apply(SettingsActivity.class), Resolvers.MODULE$.resolver());
    }
}
