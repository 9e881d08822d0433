/*
 * Tracks the activity's running support action mode in its Option field. The start callback stores
 * the mode, the finish callback clears it to None, and finishActionMode ends whatever mode is
 * stored. Both callbacks call the superclass version before changing the field.
 */
package app.ui.support;

import androidx.appcompat.view.ActionMode;

import scala.Option$;

import scala.None$;
import scala.Option;

// Static bodies of the action mode trait: remembers the running support action mode.
public abstract class ActionModeSupport
{
  public static  void resetActionMode (ActionModeActivity $this) {
    $this.jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$mActionMode_$eq((Option) None$.MODULE$);
  }

  public static  void finishActionMode (ActionModeActivity $this) {
    // With None stored this does nothing; otherwise the stored mode is finished.
    $this.jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$mActionMode().foreach(new FinishActionModeFunction($this));
  }

  public static  void onActionModeFinished (ActionModeActivity $this, ActionMode mode) {
    $this.jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$super$onSupportActionModeFinished(mode);
    $this.jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$mActionMode_$eq((Option) None$.MODULE$);
  }

  public static  void onActionModeStarted (ActionModeActivity $this, ActionMode mode) {
    $this.jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$super$onSupportActionModeStarted(mode);
    // Option.apply turns a null mode into None rather than Some(null), so finishActionMode never
    // calls finish on null.
    $this.jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$mActionMode_$eq(Option$.MODULE$.apply(mode));
  }
}
