package util;

/**
 * The implicit token that SafeCast's {@code as} takes next to the ClassTag. It carries nothing;
 * the other names it is called under (d4.b_2, d4.FitOptions, app.common.TypeEvidence,
 * lang.Evidence, util.ImplicitDefaults, app.util.Evidence, app.util.CastEvidence,
 * app.cast.CastEvidence, viewcast.ViewOptionImplicits, util.ViewTypes) are subclasses, and every getter name is here.
 */
public class CastEvidence<A> {
    public static final CastEvidence<Object> MODULE$ = new CastEvidence<Object>();

    protected CastEvidence() {
    }

    @SuppressWarnings("unchecked")
    public <B> CastEvidence<B> instance() { return (CastEvidence<B>) this; }
    public <B> CastEvidence<B> value() { return instance(); }
    public <B> CastEvidence<B> defaults() { return instance(); }
    public <B> CastEvidence<B> a() { return instance(); }
    public <B> CastEvidence<B> implicits() { return instance(); }
    public <B> CastEvidence<B> evidence() { return instance(); }
}
