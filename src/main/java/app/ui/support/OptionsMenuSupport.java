/*
 * Gives a fragment an options menu built from its own list of menu resource ids. onFragmentCreated
 * asks for a menu only when that list is non-empty. onCreateOptionsMenu then inflates each id
 * unless the fragment reports the menu hidden for its host activity.
 */
package app.ui.support;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.fragment.app.Fragment;

import scala.Predef$;

import scala.collection.Seq;

public abstract class OptionsMenuSupport
{
  public static  void initOptionsMenu(OptionsMenuFragment $this) {}
  
  public static  boolean isOverlaid(OptionsMenuFragment $this, Seq ctxs)
  {
    // Precondition: the implementer must be a Fragment, or this cast throws ClassCastException;
    // the same holds for the casts below.
    return FragmentOverlays.MODULE$.anyOverlaid((Fragment) $this, ctxs);
  }
  
  public static  void onFragmentCreated(OptionsMenuFragment $this, Bundle state)
  {
    // The superclass create runs before the menu flag is set. With an empty item list the flag is
    // false, so the fragment does not take part in options menu creation.
    $this.callOnCreate(state);
    ((Fragment) $this).setHasOptionsMenu($this.optionsMenuItems().nonEmpty());
  }
  
  public static  void onCreateOptionsMenu(OptionsMenuFragment $this, Menu menu, MenuInflater inflater)
  {
	  // The superclass menu creation runs before this fragment's ids are inflated into the same
	  // menu.
	  $this.callOnCreateOptionsMenu(menu, inflater);
	  // The fragment's menu items are inflated only while the host activity does not hide them
	  if (!$this.isMenuHidden(Predef$.MODULE$.genericWrapArray(
			  new Object[] { ((Fragment) $this).getActivity() }))) {
		  // Each id in the list is inflated into the same menu in list order.
		  $this.optionsMenuItems().foreach(new MenuInflateFunction($this, menu, inflater));
	  }
  }
}
