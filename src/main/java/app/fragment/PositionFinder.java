package app.fragment;

import scala.Option;
import scala.runtime.AbstractFunction0;

/**
 * Singleton: the static initializer runs the constructor once, and the constructor stores the
 * instance in MODULE$.
 */
public class PositionFinder {
    public static PositionFinder MODULE$ = null;

    static {
        new PositionFinder();
    }

    public PositionFinder() {
        MODULE$ = this;
    }

    /**
     * Returns the id of the item in `data`. The fallback handed to `p` is TouchObject's default
     * id, used when there is no item to map.
     */
    public int positionOf(Option<SectionItem> data) {
        return h6.x_2.y(
                data.map(new h6.l_2() {
                    public final int idOf(SectionItem item) {
                        return item.id();
                    }

                    @Override
                    public final Object apply_2(Object v1) {
                        // The id is boxed because the generic function must return an Object.
                        return h6.x_2.f(idOf((SectionItem) v1));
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
                                return h6.x_2.f(value());
                            }
                        })
        );
    }
}
