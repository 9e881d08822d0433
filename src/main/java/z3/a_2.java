package z3;

/** Reads the boxed int id out of a typed resource id. */
public final class a_2 {
    public static final a_2 MODULE$ = new a_2();

    public Object a(TypedResourceId<?, ?> id) {
        return Integer.valueOf(id.id);
    }
}
