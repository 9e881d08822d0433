package app.fragment;

import java.io.Serializable;

/**
 * Always yields 0. countSections uses it as the alternative to the size-plus-one count.
 */
public final class ZeroIdFunction extends h6.b_2 implements Serializable {
    public ZeroIdFunction(SectionNamed sectionNamed) {
    }

    public final int getZeroId() {
        return apply$mcI$sp();
    }

    @Override
    public final Object apply() {
        return h6.x_2.f(getZeroId());
    }

    @Override // h6.b_2
    public int apply$mcI$sp() {
        return 0;
    }
}
