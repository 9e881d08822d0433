package app.news2;

import h6.x_2;

import v5.p2_2;

public final class EnclosureSchema extends q5.e_2 {
    public static EnclosureSchema MODULE$ = null;
    private final q5.e_2.f_2 updated;
    private final q5.e_2.f_2 id;
    private final q5.e_2.f_2 title;
    private final q5.e_2.f_2 link;
    private final String sizeKey;

    static {
        new EnclosureSchema();
    }

    private EnclosureSchema () {
        MODULE$ = this;
        this.updated = this.Value();
        this.id = this.Value();
        this.title = this.Value();
        this.link = this.Value();
        this.sizeKey = "e.size";
    }

    public String getSizeKey () {
        return this.sizeKey;
    }

    public String entryKeyPrefix (int idx) {
        return new p2_2().R3("e.").R3(x_2.f(idx)).R3(".").toString();
    }

    public String toName (q5.e_2.f_2 value) {
        return value.toString();
    }

    public q5.e_2.f_2 id () {
        return this.id;
    }

    public q5.e_2.f_2 link () {
        return this.link;
    }

    public q5.e_2.f_2 title () {
        return this.title;
    }

    public q5.e_2.f_2 updated () {
        return this.updated;
    }
}
