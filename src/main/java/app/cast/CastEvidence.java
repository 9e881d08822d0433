package app.cast;

/** Evidence for Casting's casts (d4.b_2). */
public final class CastEvidence {
    public static final CastEvidence MODULE$ = new CastEvidence();

    public d4.b_2 instance() {
        return d4.b_2.MODULE$.a();
    }
}
