/*
 * Holds enumeration values for four entry fields, together with helpers that build string keys for
 * enclosure data: a fixed size key and a per-entry prefix. As with the other schema objects, its
 * one instance is made in the static block and reached through MODULE$.
 */
package app.news2;

import scala.runtime.BoxesRunTime;

import scala.collection.mutable.StringBuilder;

public final class EnclosureSchema extends scala.Enumeration {
    public static EnclosureSchema MODULE$ = null;
    private final scala.Enumeration.Value updated;
    private final scala.Enumeration.Value id;
    private final scala.Enumeration.Value title;
    private final scala.Enumeration.Value link;
    private final String sizeKey;

    static {
        new EnclosureSchema();
    }

    private EnclosureSchema () {
        MODULE$ = this;
        this.updated = this.Value();
        this.id = this.Value();
        this.title = this.Value();
        this.link = this.Value();
        this.sizeKey = "e.size";
    }

    public String getSizeKey () {
        return this.sizeKey;
    }

    /**
     * Builds the prefix from the index exactly as given, so idx 3 yields "e.3.". Negative indexes
     * are not rejected: -1 yields "e.-1.".
     */
    public String entryKeyPrefix (int idx) {
        return new StringBuilder().append("e.").append(BoxesRunTime.boxToInteger(idx)).append(".").toString();
    }

    public String toName (scala.Enumeration.Value value) {
        return value.toString();
    }

    public scala.Enumeration.Value id () {
        return this.id;
    }

    public scala.Enumeration.Value link () {
        return this.link;
    }

    public scala.Enumeration.Value title () {
        return this.title;
    }

    public scala.Enumeration.Value updated () {
        return this.updated;
    }
}
