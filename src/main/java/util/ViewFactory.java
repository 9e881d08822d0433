package util;

import scala.Function1;

/**
 * Creates a view and applies its configuration before handing it out.
 */
public final class ViewFactory {
    public static final ViewFactory MODULE$ = new ViewFactory();

    private ViewFactory() {}

    public <T> T create(T view, Function1<T, ?> configure) {
        configure.apply(view);
        return view;
    }
}
