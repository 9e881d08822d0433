/*
 * Tests whether a value equals the name of a fixed page; a null name matches only null. PageFilter
 * applies it to each allowed string.
 */
package app.core;

import java.io.Serializable;

import h6.l_2;
import scala.runtime.BoxesRunTime;

public final class NameMatcher extends l_2<Object, Object> implements Serializable {
    private final PageEntry page;

    public NameMatcher(PageFilter filter, PageEntry page) {
        super();
        this.page = page;
    }

    public final boolean matches(Object obj) {
        String name = page.getName();

        if (name == null) {
            return obj == null;
        } else {
            return name.equals(obj);
        }
    }

    @Override
    public final Object apply_2(Object v1) {
        return BoxesRunTime.boxToBoolean(matches(v1));
    }
}
