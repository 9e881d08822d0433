/*
 * Scala function that ignores the tab entry it receives and returns the activity's current primary
 * fragment from the tab adapter, or None when the adapter has none; setCurrentTabByTag applies it
 * through flatMap after a successful selection.
 */
package jp.co.ixnerex.toaster.navigation.tab;

import androidx.fragment.app.Fragment;

import app.core.TabEntry;

import scala.runtime.AbstractFunction1;

import java.io.Serializable;

import scala.Option;

public final class PrimaryTabMapper extends AbstractFunction1<TabEntry, Option<Fragment>> implements Serializable {
    public PrimaryTabMapper(final BarTabActivity activity) {
        this.activity = activity;
    }
    private final BarTabActivity activity;

    @Override
    public final Option<Fragment> apply(final TabEntry tab) {
         return activity.getTabController().getAdapter().getCurrentPrimaryItem().map(new FragmentIdentity(this));
    }
}
