/*
 * Shows a given view either as a full-window dialog or inside a fullscreen container added to the
 * activity, and runs a callback on close. ContainerHelper, a singleton, owns that container:
 * bindFragment ensures it exists before passing on a FragmentTransactionBinder for the fragment,
 * and applyLayout swaps container and main content visibility and, through ActionBarFlagsApplier,
 * sets the action bar and fullscreen flag. Shown inline, the fragment turns fullscreen layout on
 * in onActivityCreated; closing runs the callback, turns it off and requests focus for the main
 * content.
 */
package app.dialog2;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

import scala.Option$;
import scala.reflect.ClassTag$;
import scala.runtime.BoxedUnit;
import resources.Ids;
import resources.Layouts;
import app.resources.StyleIds;

public class FullscreenDialogFragment extends DialogFragment {
  public static class ContainerHelper implements Labeled {
    public static ContainerHelper MODULE$ = null;
    private String tag;

    @Override
    public String getTag() { return tag; }
    @Override
    public void setTag (final String v) { this.tag = v; }

    public ContainerHelper() {
      super();
      MODULE$ = this;
      ContainerSupport.init(this);

      containerId = Ids.fullscreenContainer;
    }

    private void ensureContainer (final Activity container) {
      // Inflates the container layout only when its id is missing, so repeated binds add it once;
      // -1 for both sizes is MATCH_PARENT.
      if (container.findViewById(getContainerId()) == null) {
        container.addContentView(
          container.getLayoutInflater().inflate(Layouts.fullscreenContainer, null),
          new ViewGroup.LayoutParams(-1, -1)
        );

        // If the inflated layout still lacks the id, binding stops with AssertionError.
        if (container.findViewById(getContainerId()) == null) throw new AssertionError("assertion failed");
      }
    }

    private final void applyVisibility (final int id, final boolean fullscreen, final FragmentActivity container) {
      // Option skips a view that findViewById could not find, instead of failing.
      Option$.MODULE$.apply(container.findViewById(id)).foreach(new FlaggedRethrower(fullscreen));
    }

    private final int containerId;
    public int getContainerId() { return containerId; }

    public void attachTo(FragmentActivity container) {
      ContainerSupport.attach(this, container);
    }

    public void clearOverlay (final Activity activity)  {
      // RethrowAction's apply requests focus on the main content view, if it exists.
      Option$.MODULE$.apply(activity.findViewById(Ids.mainContent)).foreach(new RethrowAction());
    }

    public void bindFragment (final DialogFragment fragment, final FragmentActivity container) {
      // Must come first: FragmentTransactionBinder adds the fragment into this container id.
      ensureContainer(container);
      y3.FragmentTransactions.MODULE$.b(container.getSupportFragmentManager()).d(
        new FragmentTransactionBinder(fragment)
      );
    }

    public void applyLayout (final FragmentActivity container, final boolean fullscreen) {
      final boolean showActionBar = !fullscreen;

      // The two views get opposite visibility: fullscreen true shows the container and makes main
      // content GONE, false does the reverse.
      applyVisibility(getContainerId(), fullscreen, container);
      applyVisibility(Ids.mainContent, showActionBar, container);

      d4.d_2.MODULE$.a(container).a(
        ClassTag$.MODULE$.apply(AppCompatActivity.class), d4.b_2.MODULE$.a()
      ).foreach(new ActionBarFlagsApplier(fullscreen, showActionBar));
    }

    static {
      new ContainerHelper();
    }
  }

  static public interface Labeled {
    String getTag();
    void setTag(String v);
  }

  private final View contentView;
  private final scala.Function0<scala.runtime.BoxedUnit> callback;

  public FullscreenDialogFragment() {
    // No-argument path used when the framework recreates the fragment; with no view, onResume
    // dismisses it at once.
    this(null, (scala.Function0) new NoOpAction());
  }

  public FullscreenDialogFragment (final View contentView, final scala.Function0<scala.runtime.BoxedUnit> callback) {
    super();

    this.contentView = contentView;
    this.callback = callback;
  }

  /**
   * Called from onDismiss when a dialog exists, and from dismiss otherwise, so it runs once per
   * close.
   */
  private void cleanupDialog () {
    callback.apply$mcV$sp();

    // Leaves fullscreen mode on the hosting activity, if there is one.
    final class DismissAction extends scala.runtime.AbstractFunction1 implements Serializable {
      @Override
      public final Object apply (final Object v1) {
        restore((FragmentActivity) v1);
        return BoxedUnit.UNIT;
      }

      public final void restore (final FragmentActivity activity) {
        final ContainerHelper helper = ContainerHelper.MODULE$;
        // false restores main content, shows the action bar and clears FLAG_FULLSCREEN.
        helper.applyLayout(activity, false);
        helper.clearOverlay(activity);
      }
    }

    // getActivity is null once detached, and Option then skips the restore.
    Option$.MODULE$.apply(getActivity()).foreach(new DismissAction());
  }

  private void fillScreen (final Window window) {
    final WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.width = -1;
    layoutParams.height = -1;
    window.setAttributes(layoutParams);
  }

  @Override
  public void dismiss () {
    // With a dialog, super.dismiss leads to onDismiss, which runs the cleanup.
    if (getDialog() == null)
      cleanupDialog();
    super.dismiss();
  }

  @Override
  public int getTheme() {
    super.getTheme();

    // The result of super.getTheme is ignored; every instance uses StyleIds.styleResource.
    return StyleIds.styleResource;
  }

  @Override
  public void onActivityCreated (final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // As a dialog the window is stretched; embedded in the container, the activity switches to
    // fullscreen layout instead.
    if (getShowsDialog())
      fillScreen(getDialog().getWindow());
    else
      ContainerHelper.MODULE$.applyLayout(getActivity(), true);
  }

  @Override
  public View onCreateView (final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    return contentView;
  }

  @Override
  public void onDismiss (final DialogInterface dialog) {
    // Cleanup runs before super.onDismiss tears the dialog down.
    cleanupDialog();
    super.onDismiss(dialog);
  }

  @Override
  public void onPause () {
    super.onPause();
    // Every pause closes the fragment and runs cleanup, so it never stays open in the background.
    dismiss();
  }

  @Override
  public void onResume () {
    super.onResume();
    if (contentView == null)
      dismiss();
  }
}
