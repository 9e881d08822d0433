/*
 * One entry of a section: its id, its section name, an apply that returns a Fragment, and the
 * fragment class that FragmentFactory instantiates through reflection.
 */
package app.fragment;

import scala.Symbol;

public abstract interface SectionItem
{
    public abstract int id();

    public abstract Symbol sectionName();

    public abstract androidx.fragment.app.Fragment apply();

    public abstract Class<? extends androidx.fragment.app.Fragment> fragment();
}
