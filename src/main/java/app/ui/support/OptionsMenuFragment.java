package app.ui.support;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import r5.l3_2;

/**
 * Implemented by Fragment subclasses; OptionsMenuSupport casts instances to Fragment.
 */
public abstract interface OptionsMenuFragment
{
  void callOnCreate(Bundle paramBundle);
  
  void callOnCreateOptionsMenu(Menu paramMenu, MenuInflater paramMenuInflater);
  
  /**
   * Elements are menu resource ids inflated in list order.
   */
  l3_2<Object> optionsMenuItems();
  
  boolean isMenuHidden(l3_2<Object> paramList);
}
