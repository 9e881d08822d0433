package rx;

/** Another name of the safe cast helper (util.SafeCast): events(x).ofType(tag, evidence). */
public class ViewEvents extends util.SafeCast {
    public static final ViewEvents INSTANCE = new ViewEvents();

    public Target events(Object value) { return of(value); }
}
