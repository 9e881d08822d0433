package viewcast;

/** Another name of the safe-cast helper d4.d_2. */
public final class ViewOption {
    public static final ViewOption MODULE$ = new ViewOption();

    public d4.d_2.Fit of(Object value) {
        return d4.d_2.MODULE$.a(value);
    }
}
