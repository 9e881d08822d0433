package summary;

/** How a preference's value is shown as its summary: the value's text as it is (empty for none). */
public class SummaryFormat {
    public static final SummaryFormat MODULE$ = new SummaryFormat();

    public CharSequence format(CharSequence value) {
        return value == null ? "" : value;
    }
}
