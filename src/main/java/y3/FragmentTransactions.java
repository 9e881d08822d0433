/*
 * Wraps a fragment manager so that a Scala function can fill a freshly begun transaction, which is
 * then committed.
 */
package y3;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import scala.Function1;

/** The toolbox's fragment-transaction helper: b(manager).d(steps) begins, applies and commits. */
public final class FragmentTransactions {
    public static final FragmentTransactions MODULE$ = new FragmentTransactions();

    private FragmentTransactions() {}

    public Transaction b(FragmentManager manager) {
        return new Transaction(manager);
    }

    public static final class Transaction {
        private final FragmentManager manager;

        Transaction(FragmentManager manager) {
            this.manager = manager;
        }

        public int d(Function1<FragmentTransaction, FragmentTransaction> steps) {
            // Commits the transaction the function returns, so steps must return it, as chained
            // calls do; commit returns the back-stack id, or a negative number when nothing was
            // added to the back stack.
            return steps.apply(manager.beginTransaction()).commit();
        }
    }
}
