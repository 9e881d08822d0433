package app.fragment;

import j4.Registry;

import q5.e2_2;

/**
 * Section item that is also a registry member, so AutoSection can hold it.
 */
public interface SectionHub extends SectionItem, Registry.Member {
    void setSectionName(e2_2 sectionName);
}
