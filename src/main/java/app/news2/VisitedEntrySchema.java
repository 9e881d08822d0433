/*
 * Enumeration of the six NewsEntry fields, built once in the static block and reached through
 * MODULE$.
 */
package app.news2;

public final class VisitedEntrySchema extends scala.Enumeration {
    public static VisitedEntrySchema MODULE$ = null;
    private final scala.Enumeration.Value updated;
    private final scala.Enumeration.Value id;
    private final scala.Enumeration.Value title;
    private final scala.Enumeration.Value link;
    private final scala.Enumeration.Value summary;
    private final scala.Enumeration.Value visited;

    static {
        new VisitedEntrySchema();
    }

    private VisitedEntrySchema () {
        MODULE$ = this;
        // Declared in the same order as NewsEntry's constructor. The value ids 0 to 5 therefore
        // match productElement's indexes, from updated at 0 through visited at 5, and reordering
        // these lines would break that match.
        this.updated = this.Value();
        this.id = this.Value();
        this.title = this.Value();
        this.link = this.Value();
        this.summary = this.Value();
        this.visited = this.Value();
    }

    public scala.Enumeration.Value id () {
        return this.id;
    }

    public scala.Enumeration.Value link () {
        return this.link;
    }

    public scala.Enumeration.Value summary () {
        return this.summary;
    }

    public scala.Enumeration.Value title () {
        return this.title;
    }

    public scala.Enumeration.Value updated () {
        return this.updated;
    }

    public scala.Enumeration.Value visited () {
        return this.visited;
    }
}
