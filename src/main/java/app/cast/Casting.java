package app.cast;

/** Another name of the safe-cast helper d4.d_2. */
public final class Casting {
    public static final Casting MODULE$ = new Casting();

    public d4.d_2.Fit wrap(Object value) {
        return d4.d_2.MODULE$.a(value);
    }
}
