/*
 * Scala function that returns the fragment it is given unchanged, used by PrimaryTabMapper to map
 * an Option of a fragment; the constructor argument is accepted but not kept.
 */
package jp.co.ixnerex.toaster.navigation.tab;

import androidx.fragment.app.Fragment;

import scala.runtime.AbstractFunction1;

import java.io.Serializable;

/**
 * Maps a fragment to itself.
 */
public final class FragmentIdentity extends AbstractFunction1<Fragment, Fragment> implements Serializable {
    public FragmentIdentity(final PrimaryTabMapper mapper) {}

    @Override
    public final Fragment apply(final Fragment fragment) { return fragment; }
}
