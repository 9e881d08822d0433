/*
 * Holds a fragment and a bundle. When handed a web master, it refills the fragment's registry from
 * the bundle through restoreOperator. In WebMasterOps, a null bundle there leads to an empty entry
 * list.
 */
package app.webmaster;

import android.os.Bundle;

import java.io.Serializable;

import scala.runtime.BoxedUnit;

public final class RestoreOperator extends h6.l_2 implements Serializable {
    private final WebFragment operator;
    private final Bundle bundle;

    public RestoreOperator(WebFragment webFragment, Bundle bundle) {
        this.operator = webFragment;
        this.bundle = bundle;
    }

    public final void restore(WebMaster webMaster) {
        webMaster.restoreOperator(this.operator.registry(), this.bundle);
    }

    @Override  public final Object apply_2(Object object) {
        this.restore((WebMaster) object);
        return BoxedUnit.UNIT;
    }
}
