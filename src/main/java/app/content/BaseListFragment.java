/*
 * Scala enumeration singleton of the two stereo modes; isValid checks a name against their value
 * strings, so "top_bottom" passes and "topBottom" does not.
 */
package app.content;

/** Stereo layouts of an equirectangular movie: mono or top-bottom. */
public final class BaseListFragment extends scala.Enumeration {
    public static final BaseListFragment MODULE$ = new BaseListFragment();

    /**
     * Declared in this order, giving ids 0 and 1.
     */
    private final Value mono = Value("mono");
    private final Value topBottom = Value("top_bottom");

    private BaseListFragment() {
    }

    public Value Mono() { return mono; }
    public Value TopBottom() { return topBottom; }

    public boolean isValid(String name) {
        return nameOf(mono).equals(name) || nameOf(topBottom).equals(name);
    }

    public String nameOf(Value value) {
        return value.toString();
    }
}
