package app.core;

import java.io.Serializable;

import scala.runtime.ObjectRef;
import h6.l_2;
import scala.runtime.BoxedUnit;
import scala.runtime.IntRef;

import scala.Option;
import scala.Tuple2;
import scala.MatchError;
import scala.Some;

/**
 * Visits (page, position) pairs. When a page beats the held best, it replaces found and its
 * position goes into index. Both holders are shared with the caller, who reads index afterwards. A
 * null pair throws MatchError.
 */
public final class IndexFinder extends l_2 implements Serializable {
    private final IntRef index;
    private final ObjectRef found;

    public IndexFinder(IntRef index, ObjectRef found) {
        super();
        this.index = index;
        this.found = found;
    }

    public final void visit(Tuple2<PageEntry, Object> pair) {
        if (pair == null) {
            throw new MatchError(pair);
        }

        PageEntry page = pair._1();
        int pos = pair._2$mcI$sp();

        if (PageItemRepository.MODULE$.containsPage(page, (Option<PageEntry>) found.elem)) {
            found.elem = new Some<PageEntry>(page);
            index.elem = pos;
        }

        BoxedUnit unit = BoxedUnit.UNIT;
    }

    @Override
    public final Object apply_2(Object v1) {
        visit((Tuple2<PageEntry, Object>) v1);
        return BoxedUnit.UNIT;
    }
}
