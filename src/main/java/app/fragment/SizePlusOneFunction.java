/*
 * Function object used by countSections when a section is found: it maps the section to its size
 * plus one, boxed, so a section of 2 items gives 3.
 */
package app.fragment;

import h6.l_2;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

public final class SizePlusOneFunction extends l_2 implements Serializable {
    public SizePlusOneFunction(SectionNamed sectionNamed) {
    }

    public final int sizePlusOne(Section section) {
        return section.size() + 1;
    }

    @Override // h6.l_2
    public final Object apply_2(Object v1) {
        return BoxesRunTime.boxToInteger(sizePlusOne((Section) v1));
    }
}
