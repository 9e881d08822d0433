/*
 * The static block builds the one instance, whose constructor stores itself in MODULE$.
 * anyOverlaid is true when any context in the sequence reports covering the fragment.
 */
package app.ui.support;

import androidx.fragment.app.Fragment;

import scala.collection.Seq;

public final class FragmentOverlays
{
  private FragmentOverlays() {
    MODULE$ = this;
  }

  public static FragmentOverlays MODULE$;
  static {
    new FragmentOverlays();
  }
  
  public  boolean anyOverlaid (Fragment fragment, Seq<Object> ctxs) {
    return ctxs.exists(new OverlaidPredicate(fragment));
  }
}
