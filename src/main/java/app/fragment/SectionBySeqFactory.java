package app.fragment;

import r5.l3_2;

/**
 * Singleton factory. `create` wraps the sequence it is given and does not copy it.
 */
public  class SectionBySeqFactory {
    public static SectionBySeqFactory MODULE$ = null;

    static {
        new SectionBySeqFactory();
    }

    public SectionBySeqFactory() {
        MODULE$ = this;
    }

    public SectionBySeq create(l3_2<SectionItem> items) {
        return new SectionBySeq(items);
    }
}
