package app.news2;

import q5.g1_2;

public final class AtomSchema extends q5.e_2 {
    public static AtomSchema MODULE$ = null;
    private final q5.e_2.f_2 updated;
    private final q5.e_2.f_2 id;
    private final q5.e_2.f_2 title;
    private final q5.e_2.f_2 link;
    private final q5.e_2.f_2 summary;
    private final q5.e_2.f_2 entry;
    private final q5.e_2.f_2 feed;
    private final String hrefAttribute;
    private final String atomNamespace;

    static {
        new AtomSchema();
    }

    private AtomSchema () {
        MODULE$ = this;
        this.updated = this.Value();
        this.id = this.Value();
        this.title = this.Value();
        this.link = this.Value();
        this.summary = this.Value();
        this.entry = this.Value();
        this.feed = this.Value();
        this.hrefAttribute = "@href";
        this.atomNamespace = "http://www.w3.org/2005/Atom";
        // the value names are used as element names, so they must match the Atom tags
        g1_2.MODULE$.v("id".equals(this.id().toString()));
    }

    public String getAtomNamespace () {
        return this.atomNamespace;
    }

    public String getHrefAttribute () {
        return this.hrefAttribute;
    }

    public String toName (q5.e_2.f_2 value) {
        return value.toString();
    }

    public q5.e_2.f_2 entry () {
        return this.entry;
    }

    public q5.e_2.f_2 feed () {
        return this.feed;
    }

    public q5.e_2.f_2 id () {
        return this.id;
    }

    public q5.e_2.f_2 link () {
        return this.link;
    }

    public q5.e_2.f_2 summary () {
        return this.summary;
    }

    public q5.e_2.f_2 title () {
        return this.title;
    }

    public q5.e_2.f_2 updated () {
        return this.updated;
    }
}
