/*
 * Function object that, applied to a Fragment, sets the fragment's arguments to the bundle that
 * SectionBundles encodes from the section item captured at construction, then returns Unit.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import h6.l_2;
import scala.runtime.BoxedUnit;

public final class SetArgumentsFunction extends l_2 implements Serializable {
    private final SectionItem section;

    public SetArgumentsFunction(SectionItem sectionItem) {
        this.section = sectionItem;
    }

    public final void applyArguments(Fragment fragment) {
        fragment.setArguments(SectionBundles.MODULE$.encode(this.section));
    }

    @Override // h6.l_2
    public final Object apply_2(Object v1) {
        applyArguments((Fragment) v1);
        return BoxedUnit.UNIT;
    }
}
