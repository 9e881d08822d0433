/*
 * Zero-argument fallback used by countSections when no section matches. Its primitive and boxed
 * forms both give the constant 0, and apply boxes it.
 */
package app.fragment;

import java.io.Serializable;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxesRunTime;

public final class ZeroIdFunction extends AbstractFunction0<Object> implements Serializable {
    public ZeroIdFunction(SectionNamed sectionNamed) {
    }

    public final int getZeroId() {
        return apply$mcI$sp();
    }

    @Override
    public final Object apply() {
        return BoxesRunTime.boxToInteger(getZeroId());
    }

    @Override // AbstractFunction0
    public int apply$mcI$sp() {
        return 0;
    }
}
