package z3;

/** A resource id typed by the view class it names (A); it holds the int id. */
public final class TypedResourceId<R, A> {
    public final int id;

    public TypedResourceId(int id) {
        this.id = id;
    }
}
