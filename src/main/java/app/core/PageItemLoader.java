/*
 * Unboxes its argument to an int resource id and loads the PageEntry for it through
 * PageItemRepository.loadPageItem, using the Resources given at construction.
 */
package app.core;

import android.content.res.Resources;

import java.io.Serializable;

import h6.l_2;
import scala.runtime.BoxesRunTime;

public final class PageItemLoader extends l_2 implements Serializable {
    private final Resources resources;

    public PageItemLoader(Resources resources) {
        super();
        this.resources = resources;
    }

    public final PageEntry load(int itemId) {
        return PageItemRepository.MODULE$.loadPageItem(itemId, resources);
    }

    @Override
    public final Object apply_2(Object v1) {
        return load(BoxesRunTime.unboxToInt(v1));
    }
}
