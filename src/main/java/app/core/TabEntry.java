/*
 * A section item that can act as a navigation tab, giving resource ids for its icon and title.
 */
package app.core;

import app.fragment.SectionItem;

public interface TabEntry extends SectionItem {
    int getIconResId();

    int getTitleResId();
}
