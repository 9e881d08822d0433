/*
 * Predicate used by CountMatching. It tries to move one listed entry into the outer object's
 * directory and counts it when transfer returns true, so evaluating the predicate performs the
 * move.
 */
package app.details;

import java.io.File;
import java.io.Serializable;

import scala.runtime.BoxesRunTime;

public final class MatchesDirectory extends h6.l_2 implements Serializable {

    public final boolean matches(File subdir) {
        return this.outer.getTransporter().transfer(subdir, this.outer.directory);
    }

    @Override
    public final Object apply_2(Object subdir) {
        return BoxesRunTime.boxToBoolean(matches((File) subdir));
    }

    public MatchesDirectory(final CountMatching outer) {
        this.outer = outer;
    }

    private final CountMatching outer;
}
