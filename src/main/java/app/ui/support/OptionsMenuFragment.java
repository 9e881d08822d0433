/*
 * Declares what OptionsMenuSupport needs from a fragment: superclass create hooks, its menu
 * resource ids, and a hidden-menu check.
 */
package app.ui.support;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import scala.collection.Seq;

public abstract interface OptionsMenuFragment
{
  void callOnCreate(Bundle paramBundle);
  
  void callOnCreateOptionsMenu(Menu paramMenu, MenuInflater paramMenuInflater);
  
  Seq<Object> optionsMenuItems();
  
  boolean isMenuHidden(Seq<Object> paramList);
}
