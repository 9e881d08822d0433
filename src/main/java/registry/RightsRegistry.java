package registry;

/** Another name of the safe cast helper (util.SafeCast): get(x).observe(tag, evidence). */
public class RightsRegistry extends util.SafeCast {
    public static final RightsRegistry INSTANCE = new RightsRegistry();

    public Target get(Object value) { return of(value); }
}
