package rx;

/** Another name of the safe cast helper's evidence (util.CastEvidence). */
public class Schedulers extends util.CastEvidence<Object> {
    public static final Schedulers INSTANCE = new Schedulers();

    public <B> util.CastEvidence<B> main() { return instance(); }
}
