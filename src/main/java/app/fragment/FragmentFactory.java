/*
 * Creates a fragment for a SectionItem by instantiating its fragment class through reflection. Any
 * throwable from that step, checked ones included, reaches the caller unwrapped by way of rethrow.
 */
package app.fragment;

import util.Tap;

public abstract class FragmentFactory {
    public static androidx.fragment.app.Fragment createFragment(SectionItem item) {
        try {
            // newInstance needs an accessible no-argument constructor on item.fragment(). The new
            // instance and a SetArgumentsFunction for the item go to Tap.tap, whose result is
            // returned.
            return Tap.MODULE$.tap(item.fragment().newInstance(), new SetArgumentsFunction(item));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void preload(SectionItem item) {
        return;
    }

    // Passes checked exceptions from newInstance() on without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
