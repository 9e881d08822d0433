package d4;

/** The implicit evidence passed to d_2's casts; it carries nothing. */
public final class b_2 {
    public static final b_2 MODULE$ = new b_2();

    public b_2 a() {
        return this;
    }
}
