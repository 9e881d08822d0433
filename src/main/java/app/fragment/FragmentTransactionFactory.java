/*
 * Wraps a FragmentManager in a new SupportFragmentManagerHelper. The static initializer creates
 * the instance that the constructor stores in MODULE$, and wrapSupport does the same as wrap.
 */
package app.fragment;

import androidx.fragment.app.FragmentManager;

public final class FragmentTransactionFactory {
    public static FragmentTransactionFactory MODULE$ = null;

    static {
        new FragmentTransactionFactory();
    }

    private FragmentTransactionFactory() {
        MODULE$ = this;
    }

    public SupportFragmentManagerHelper wrapSupport(FragmentManager adapter) {
        return wrap(adapter);
    }

    public SupportFragmentManagerHelper wrap(FragmentManager fragmentManager) {
        return new SupportFragmentManagerHelper(fragmentManager);
    }
}
