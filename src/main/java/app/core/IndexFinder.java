package app.core;

import java.io.Serializable;

import h6.g0_2;
import h6.l_2;
import h6.w_2;
import h6.z_2;

import q5.a1_2;
import q5.i2_2;
import q5.x0_2;
import q5.z1_2;

/**
 * Visits (page, position) pairs. When a page beats the held best, it replaces found and its
 * position goes into index. Both holders are shared with the caller, who reads index afterwards. A
 * null pair throws x0_2.
 */
public final class IndexFinder extends l_2 implements Serializable {
    private final z_2 index;
    private final g0_2 found;

    public IndexFinder(z_2 index, g0_2 found) {
        super();
        this.index = index;
        this.found = found;
    }

    public final void visit(i2_2<PageEntry, Object> pair) {
        if (pair == null) {
            throw new x0_2(pair);
        }

        PageEntry page = pair.c();
        int pos = pair.k();

        if (PageItemRepository.MODULE$.containsPage(page, (a1_2<PageEntry>) found.b)) {
            found.b = new z1_2<PageEntry>(page);
            index.b = pos;
        }

        w_2 unit = w_2.b;
    }

    @Override
    public final Object apply_2(Object v1) {
        visit((i2_2<PageEntry, Object>) v1);
        return w_2.b;
    }
}
