/*
 * Singleton whose static block builds the sole instance into MODULE$; it keeps ContainerHelper's
 * singleton and builds a FullscreenDialogFragment from a view and a close callback.
 */
package app.dialog2;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogFactory {
  public static DialogFactory MODULE$ = null;

  private final FullscreenDialogFragment.ContainerHelper helper;

  public FullscreenDialogFragment.ContainerHelper getHelper() { return helper; }

  public DialogFragment createFragment (final View view, final scala.Function0<scala.runtime.BoxedUnit> callback) {
    return new FullscreenDialogFragment(view, callback);
  }

  private DialogFactory () {
    super();

    MODULE$ = this;

    // Reading this field runs ContainerHelper's static block first if it has not run yet.
    helper = FullscreenDialogFragment.ContainerHelper.MODULE$;
  }

  static {
    new DialogFactory();
  }
}
