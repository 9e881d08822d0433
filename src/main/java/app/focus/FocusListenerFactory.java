/*
 * Singleton whose private constructor, run once from the static initializer, sets MODULE$.
 * createFocusListener wraps a Scala function in a FocusClickListener; MenuScreen uses it for its
 * three buttons.
 */
package app.focus;

import scala.runtime.BoxedUnit;

import scala.Function0;

public final class FocusListenerFactory {
    public static FocusListenerFactory MODULE$ = null;

    static {
        new FocusListenerFactory();
    }

    private FocusListenerFactory() {
        MODULE$ = this;
    }

    public app.license.FocusClickListener createFocusListener(Function0<?> action) {
        return new FocusClickListener(action);
    }
}
