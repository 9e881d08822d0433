package app.vr.view;

import runtime.Supplier;

import java.io.Serializable;

/**
 * Fallback mode name. It equals PlayerModes' vr name and so selects VrViewController2.
 */
public final class VrModeSupplier extends Supplier<String> implements Serializable {


    @Override
    public final String apply() {
        return "vr";
    }


}
