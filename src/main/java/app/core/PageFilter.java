/*
 * Keeps a page when any string in the allowed set equals its name, tested with a NameMatcher, so
 * an empty set rejects every page.
 */
package app.core;

import java.io.Serializable;

import h6.l_2;
import scala.runtime.BoxesRunTime;

import scala.collection.immutable.Set;

public final class PageFilter extends l_2 implements Serializable {
    private final Set allowed;

    public PageFilter(Set allowed) {
        super();
        this.allowed = allowed;
    }

    public final boolean matches(PageEntry page) {
        NameMatcher matcher = new NameMatcher(this, page);
        return allowed.exists(matcher);
    }

    @Override
    public final Object apply_2(Object v1) {
        return BoxesRunTime.boxToBoolean(matches((PageEntry) v1));
    }
}
