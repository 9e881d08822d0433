/*
 * Maps an optional SectionItem to an int: the item's id when one is present, otherwise the default
 * id from DefaultCreatorId.
 */
package app.fragment;

import scala.Option;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxesRunTime;

public class PositionFinder {
    public static PositionFinder MODULE$ = null;

    static {
        new PositionFinder();
    }

    public PositionFinder() {
        MODULE$ = this;
    }

    public int positionOf(Option<SectionItem> data) {
        // Example: Some(item with id 7) gives 7, and None gives getDefaultId(). The result is an
        // id, not an index into any list, and the fallback runs only when data is empty.
        return BoxesRunTime.unboxToInt(
                data.map(new h6.l_2() {
                    public final int idOf(SectionItem item) {
                        return item.id();
                    }

                    @Override
                    public final Object apply_2(Object v1) {
                        return BoxesRunTime.boxToInteger(idOf((SectionItem) v1));
                    }
                })
                        .getOrElse(new AbstractFunction0<Object>() {
                            private int value() {
                                return apply$mcI$sp();
                            }

                            @Override
                            public int apply$mcI$sp() {
                                return DefaultCreatorId.MODULE$.getDefaultId();
                            }

                            @Override
                            public Object apply() {
                                return BoxesRunTime.boxToInteger(value());
                            }
                        })
        );
    }
}
