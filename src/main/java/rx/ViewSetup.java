/*
 * Applies a configuration function to a view and returns that same view, by delegating to
 * ViewFactory.
 */
package rx;

import scala.Function1;

/** util.ViewFactory under another name. */
public final class ViewSetup {
    public static final ViewSetup INSTANCE = new ViewSetup();

    private ViewSetup() {}

    public <T> T setup(T view, Function1<T, ?> configure) {
        return util.ViewFactory.MODULE$.create(view, configure);
    }
}
