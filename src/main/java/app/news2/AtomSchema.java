/*
 * Defines the Atom element names as Scala enumeration values, along with the namespace URI and the
 * href attribute selector that FeedReader uses to walk a parsed feed. A single instance is built
 * in the static block and published through MODULE$. Every lookup reads that shared instance, and
 * FeedReader turns each value into a child-element name through toName.
 */
package app.news2;


public final class AtomSchema extends scala.Enumeration {
    public static AtomSchema MODULE$ = null;
    private final scala.Enumeration.Value updated;
    private final scala.Enumeration.Value id;
    private final scala.Enumeration.Value title;
    private final scala.Enumeration.Value link;
    private final scala.Enumeration.Value summary;
    private final scala.Enumeration.Value entry;
    private final scala.Enumeration.Value feed;
    private final String hrefAttribute;
    private final String atomNamespace;

    static {
        new AtomSchema();
    }

    private AtomSchema () {
        MODULE$ = this;
        // Value() numbers values from zero in call order, so updated gets 0, id gets 1, and so on
        // up to feed at 6. Reordering these lines changes those ids.
        this.updated = this.Value();
        this.id = this.Value();
        this.title = this.Value();
        this.link = this.Value();
        this.summary = this.Value();
        this.entry = this.Value();
        this.feed = this.Value();
        // Kept as an attribute selector, because scala.xml's backslash operator treats a leading @
        // as an attribute lookup, which getLink relies on.
        this.hrefAttribute = "@href";
        this.atomNamespace = "http://www.w3.org/2005/Atom";
        // the value names are used as element names, so they must match the Atom tags
        if (!"id".equals(this.id().toString())) throw new AssertionError("assertion failed");
    }

    public String getAtomNamespace () {
        return this.atomNamespace;
    }

    public String getHrefAttribute () {
        return this.hrefAttribute;
    }

    /**
     * Returns the value's name, which FeedReader uses as the element label it searches for. The
     * constructor's check confirms that id() yields "id".
     */
    public String toName (scala.Enumeration.Value value) {
        return value.toString();
    }

    public scala.Enumeration.Value entry () {
        return this.entry;
    }

    public scala.Enumeration.Value feed () {
        return this.feed;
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
}
