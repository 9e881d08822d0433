package z3;

/** A resource id typed by the view class it names (A); it holds the int id. */
public final class b_2<R, A> {
    public final int id;

    public b_2(int id) {
        this.id = id;
    }
}
