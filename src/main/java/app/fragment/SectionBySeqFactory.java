/*
 * Builds a SectionBySeq over a given Seq. The static initializer creates the instance that the
 * constructor stores in MODULE$.
 */
package app.fragment;

import scala.collection.Seq;

public  class SectionBySeqFactory {
    public static SectionBySeqFactory MODULE$ = null;

    static {
        new SectionBySeqFactory();
    }

    public SectionBySeqFactory() {
        MODULE$ = this;
    }

    public SectionBySeq create(Seq<SectionItem> items) {
        return new SectionBySeq(items);
    }
}
