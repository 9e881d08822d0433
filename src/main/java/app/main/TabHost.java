package app.main;

import androidx.fragment.app.Fragment;

import scala.Option;

/** A main activity whose pages can be switched by tag. */
public interface TabHost {
    Option<Fragment> setCurrentTabByTag(TabTag tag);

    boolean isCurrentTab(Fragment fragment);
}
