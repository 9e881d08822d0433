/*
 * Fallback for getModeName that always yields the mode name vr.
 */
package app.vr.view;

import scala.runtime.AbstractFunction0;

import java.io.Serializable;

public final class VrModeSupplier extends AbstractFunction0<String> implements Serializable {


    @Override
    public final String apply() {
        return "vr";
    }


}
