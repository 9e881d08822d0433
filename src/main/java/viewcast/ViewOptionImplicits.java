package viewcast;

/** Evidence for ViewOption's casts (d4.b_2). */
public final class ViewOptionImplicits {
    public static final ViewOptionImplicits MODULE$ = new ViewOptionImplicits();

    public d4.b_2 implicits() {
        return d4.b_2.MODULE$.a();
    }
}
