package app.news2;

public final class VisitedEntrySchema extends q5.e_2 {
    public static VisitedEntrySchema MODULE$ = null;
    private final q5.e_2.f_2 updated;
    private final q5.e_2.f_2 id;
    private final q5.e_2.f_2 title;
    private final q5.e_2.f_2 link;
    private final q5.e_2.f_2 summary;
    private final q5.e_2.f_2 visited;

    static {
        new VisitedEntrySchema();
    }

    private VisitedEntrySchema () {
        MODULE$ = this;
        this.updated = this.Value();
        this.id = this.Value();
        this.title = this.Value();
        this.link = this.Value();
        this.summary = this.Value();
        this.visited = this.Value();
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

    public q5.e_2.f_2 visited () {
        return this.visited;
    }
}
