/*
 * Declares what the action mode helpers need from an activity: calls into its superclass start and
 * finish callbacks, a getter and setter for the current mode held as a Scala Option, and a finish
 * hook.
 */
package app.ui.support;

import androidx.appcompat.view.ActionMode;

import scala.Option;

public abstract interface ActionModeActivity
{
  void jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$super$onSupportActionModeStarted(ActionMode paramActionMode);
  
  void jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$super$onSupportActionModeFinished(ActionMode paramActionMode);
  
  void jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$mActionMode_$eq(Option<ActionMode> paramOption);
  
  Option<ActionMode> jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$mActionMode();
  
  void finishActionMode();
}
