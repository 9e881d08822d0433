/*
 * Holds a fragment and a bundle. When handed a web master, it stores the ids of the fragment
 * registry's entries in the bundle through saveOperator, which in WebMasterOps puts them under the
 * operator's key.
 */
package app.webmaster;

import android.os.Bundle;

import java.io.Serializable;

import scala.runtime.BoxedUnit;

public final class SaveOperator extends h6.l_2 implements Serializable {
    private final WebFragment operator;
    private final Bundle bundle;

    public SaveOperator(WebFragment webFragment, Bundle bundle) {
        this.operator = webFragment;
        this.bundle = bundle;
    }

    public final void save(WebMaster webMaster) {
        webMaster.saveOperator(this.operator.registry(), this.bundle);
    }

    @Override public final Object apply_2(Object object) {
        this.save((WebMaster) object); return BoxedUnit.UNIT;
    }
}
