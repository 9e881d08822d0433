/*
 * Scala one-argument function that applies one fullscreen choice to an activity: it shows or hides
 * the support action bar, then sets or clears the window's fullscreen flag.
 */
package app.dialog2;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

import scala.runtime.BoxedUnit;

public final class ActionBarFlagsApplier extends scala.runtime.AbstractFunction1 implements Serializable {
  private final boolean fullscreen;
  private final boolean showActionBar;

  @Override
  public final Object apply (final Object v1) {
    applyTo((AppCompatActivity) v1);

    return BoxedUnit.UNIT;
  }

  public final void applyTo (final AppCompatActivity activity) {
    if (showActionBar)
      activity.getSupportActionBar().show();
    else
      activity.getSupportActionBar().hide();

    final int enabled = fullscreen ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0;
    final int mask = WindowManager.LayoutParams.FLAG_FULLSCREEN;

    // With FLAG_FULLSCREEN as the mask only that bit changes: a value of FLAG_FULLSCREEN sets it,
    // 0 clears it, and other window flags stay as they were.
    activity.getWindow().setFlags(enabled, mask);
  }

  public ActionBarFlagsApplier (final boolean fullscreen, final boolean showActionBar) {
    super();

    this.fullscreen = fullscreen;
    this.showActionBar = showActionBar;
  }
}
