package app.content;

/**
 * Projections of a spherical movie, by the names used in its metadata and in the VR intent:
 * pass-through (flat), dome master (fisheye), equirectangular and VR180.
 */
public final class LayoutResources extends scala.Enumeration {
    public static final LayoutResources MODULE$ = new LayoutResources();

    private final Value passThrough = Value("pass_through");
    private final Value domeMaster = Value("dome_master");
    private final Value equirectangular = Value("equirectangular");
    private final Value vr180 = Value("vr180");

    private LayoutResources() {
    }

    public Value PassThrough() { return passThrough; }
    public Value DomeMaster() { return domeMaster; }
    public Value Equirectangular() { return equirectangular; }
    public Value Vr180() { return vr180; }

    /** True when the name is one of the projections above. */
    public boolean isValid(String name) {
        return nameOf(passThrough).equals(name) || nameOf(domeMaster).equals(name)
                || nameOf(equirectangular).equals(name) || nameOf(vr180).equals(name);
    }

    /** True when the player can show the projection (every one but pass-through). */
    public boolean isSupported(String name) {
        return isValid(name) && !nameOf(passThrough).equals(name);
    }

    public String nameOf(Value value) {
        return value.toString();
    }
}
