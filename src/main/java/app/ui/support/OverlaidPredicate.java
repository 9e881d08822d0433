/*
 * Predicate for FragmentOverlays.anyOverlaid. A context counts as covering the fragment only if it
 * implements FragmentOverlay and its isOverlaid says so. Any other object, null included, gives
 * false.
 */
package app.ui.support;

import androidx.fragment.app.Fragment;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

public final class OverlaidPredicate extends AbstractFunction1<Object, Object> implements Serializable
{
  private final Fragment fragment;
  
  public final boolean test (Object ctx)
  {
    return (ctx instanceof FragmentOverlay) ? ((FragmentOverlay)ctx).isOverlaid(fragment) : false;
  }
  
  @Override
  public final Object apply (Object ctx)
  {
    return BoxesRunTime.boxToBoolean(test(ctx));
  }
  
  public OverlaidPredicate(Fragment fragment) {
    super();
    this.fragment = fragment;
  }
}
