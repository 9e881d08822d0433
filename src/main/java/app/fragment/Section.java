/*
 * Lookup of section items by integer id, plus a count of the items.
 */
package app.fragment;

import scala.Option;

public abstract interface Section
{
    /**
     * None when no item has the id.
     */
    public abstract Option<SectionItem> findById(int id);

    public abstract int size();
}
