/*
 * Acts as a six-argument constructor function for NewsEntry and supplies the visit time that newly
 * parsed entries start with.
 */
package app.news2;

import scala.runtime.AbstractFunction6;

import java.io.Serializable;

import scala.Option;

public final class NewsEntryDefaults extends AbstractFunction6<Object, String, String, String, Option<String>, Object, NewsEntry> implements Serializable {
    public static NewsEntryDefaults MODULE$ = null;

    static {
        new NewsEntryDefaults();
    }

    private NewsEntryDefaults () {
        MODULE$ = this;
    }

    // a freshly parsed entry counts as never visited
    public long defaultVisited () {
        return 0L;
    }

    @Override
    public NewsEntry apply(Object updated, String id, String title, String link, Option<String> summary, Object visited) {
        // The two time arguments arrive boxed and are unboxed to long before the constructor's
        // non-null checks run.
        return new NewsEntry(scala.runtime.BoxesRunTime.unboxToLong(updated), id, title, link, summary, scala.runtime.BoxesRunTime.unboxToLong(visited));
    }

    @Override
    public final String toString () {
        return "NewsEntry";
    }
}
