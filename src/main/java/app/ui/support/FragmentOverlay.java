/*
 * Lets an object report whether it covers a given fragment.
 */
package app.ui.support;

import androidx.fragment.app.Fragment;

public abstract interface FragmentOverlay
{
  boolean isOverlaid(Fragment paramFragment);
}
