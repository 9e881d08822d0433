package app.fragment;

import q5.a1_2;

/**
 * Id-based lookup of SectionItems. SectionRegistry.findItem queries it after finding the section
 * by name.
 */
public abstract interface Section
{
    public abstract a1_2<SectionItem> findById(int id);

    public abstract int size();
}
