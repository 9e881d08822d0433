/*
 * Function that adds the stored DialogFragment to a transaction inside ContainerHelper's container
 * view, tagged with the helper's tag, and returns the transaction from addToBackStack.
 */
package app.dialog2;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

public final class FragmentTransactionBinder extends scala.runtime.AbstractFunction1<FragmentTransaction, FragmentTransaction> implements Serializable {
  private final DialogFragment fragment;

  @Override
  public final FragmentTransaction apply (final FragmentTransaction transaction) {
    final FullscreenDialogFragment.ContainerHelper helper = FullscreenDialogFragment.ContainerHelper.MODULE$;

    transaction.add(helper.getContainerId(), fragment, helper.getTag());

    // The back stack entry reuses that tag, so the fragment and the entry share one name.
    return transaction.addToBackStack(helper.getTag());
  }

  public FragmentTransactionBinder (final DialogFragment fragment) {
    super();

    this.fragment = fragment;
  }
}
