/*
 * Section backed by a fixed Seq of items, searched in order.
 */
package app.fragment;

import scala.Option;
import scala.Predef$;

import scala.collection.Seq;

import scala.collection.immutable.StringOps;
import scala.runtime.BoxesRunTime;

public  class SectionBySeq implements Section {
    private final Seq<SectionItem> items;

    public Seq<SectionItem> getItems() {
        return items;
    }

    public SectionBySeq(Seq<SectionItem> items) {
        this.items = items;
    }

    @Override
    public Option<SectionItem> findById(final int id) {
        // find returns the first item whose id matches, so with duplicate ids the earliest one
        // wins; no match gives None.
        return getItems().find(new h6.l_2() {
            public final boolean apply(SectionItem item) {
                return item.id() == id;
            }

            @Override
            public final java.lang.Object apply_2(java.lang.Object v1) {
                return BoxesRunTime.boxToBoolean(apply((SectionItem) v1));
            }
        });
    }

    @Override
    public int size() { return getItems().size(); }

    @Override
    public String toString() {
        // Example: three items a, b and c print as Section.BySeq(3){a, b, c}, and an empty Seq
        // prints as Section.BySeq(0){}.
        return getItems().mkString(
                (new StringOps(Predef$.MODULE$.augmentString("Section.BySeq(%d){")))
                        .format(Predef$.MODULE$.genericWrapArray(new Object[] {BoxesRunTime.boxToInteger(size())})),
                ", ",
                "}");
    }
}
