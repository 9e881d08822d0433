package app.fragment;

import q5.e2_2;

/**
 * Names the registry section shown. SectionRegistry lookups are keyed by this name.
 */
public interface SectionNamed {
    e2_2 sectionName();
}
