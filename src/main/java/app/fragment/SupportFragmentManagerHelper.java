/*
 * Wraps a FragmentManager so that fragments can be looked up as typed Options and transaction code
 * can run inside a transaction that this class commits.
 */
package app.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import scala.Option;

import util.CastEvidence;
import util.SafeCast;

public  class SupportFragmentManagerHelper {
    private final FragmentManager fragmentManager;

    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public SupportFragmentManagerHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public <A extends androidx.fragment.app.Fragment>
    Option<A> findFragmentById(
            int id,
            scala.reflect.ClassTag<A> classTag,
            CastEvidence<A> creator
    ) {
        // findFragmentById returns null when no fragment has the id. The result, null or not, goes
        // to SafeCast with the caller's ClassTag and CastEvidence to become an Option of A.
        return SafeCast.MODULE$.of(
                getFragmentManager().findFragmentById(id)
        ).cast(classTag, creator);
    }

    public <A> A transact(
            scala.Function1<FragmentTransaction, A> block
    ) {
        // The block should only add operations, because this method commits after it returns and a
        // FragmentTransaction throws if it is committed twice. If the block throws, commit is
        // skipped and the exception propagates.
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        final A result = block.apply(transaction);
        transaction.commit();
        return result;
    }

    public <A extends androidx.fragment.app.Fragment>
    Option<A> findFragmentByTag(
            String tag,
            scala.reflect.ClassTag<A> classTag,
            CastEvidence<A> creator
    ) {
        // The lookup works as in findFragmentById, but matches on the tag.
        return SafeCast.MODULE$.of(
                getFragmentManager().findFragmentByTag(tag)
        ).cast(classTag, creator);
    }
}
