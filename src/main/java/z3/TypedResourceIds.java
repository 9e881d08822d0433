package z3;

/** Reads the boxed int id out of a typed resource id. */
public final class TypedResourceIds {
    public static final TypedResourceIds MODULE$ = new TypedResourceIds();

    public Object a(TypedResourceId<?, ?> id) {
        return Integer.valueOf(id.id);
    }
}
