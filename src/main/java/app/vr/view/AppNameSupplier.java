/*
 * Supplies one string read from the app's resources through the given context.
 * ViewControllerFactory runs it inside Try, so a failed lookup falls back to another supplier.
 */
package app.vr.view;

import android.content.Context;

import app.logging.StringIds;
import scala.runtime.AbstractFunction0;

import java.io.Serializable;

public final class AppNameSupplier extends AbstractFunction0<String> implements Serializable {


    private final Context context;

    @Override
    public final String apply() {
        return this.context.getString(StringIds.stringResource);
    }

    public AppNameSupplier(Context context) {
        this.context = context;
    }
}
