/*
 * Immutable record of a feed: update time, id, title, link and an indexed sequence of NewsEntry
 * values, with Product-style equality, hashing and copy over those five fields. merge combines
 * this feed with another snapshot of the same feed. It keeps this feed's header and entries and
 * pulls later visit times from the other through mergeEntry. resolveLink and resolveEntryLink turn
 * entry links that may be relative into absolute ones, using the feed's own link as base. The Text
 * getters read the fields, and the plain getters delegate to them.
 */
package app.news2;

import scala.collection.TraversableLike;
import scala.runtime.ScalaRunTime$;
import scala.runtime.Statics;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

import scala.Option;
import scala.Predef$;
import scala.Product$class;
import scala.Product;

import scala.collection.Iterator;
import scala.collection.IndexedSeq$;
import scala.collection.IndexedSeq;

import scala.collection.immutable.List$;
import scala.runtime.AbstractFunction0;

public class NewsFeed implements Product, Serializable {
    private final long updated;
    private final String id;
    private final String title;
    private final String link;
    private final IndexedSeq<NewsEntry> entries;

    /**
     * Every reference field, entries included, must be non-null or require throws
     * IllegalArgumentException. That is why merge and toString can use entries without checks.
     */
    public NewsFeed (long updated, String id, String title, String link, IndexedSeq<NewsEntry> entries) {
        this.updated = updated;
        this.id = id;
        this.title = title;
        this.link = link;
        this.entries = entries;
        Product$class.$init$(this);
        Predef$.MODULE$.require(id != null);
        Predef$.MODULE$.require(title != null);
        Predef$.MODULE$.require(link != null);
        Predef$.MODULE$.require(entries != null);
    }

    public long getUpdatedMillis () {
        return this.getUpdated();
    }

    public String getId () {
        return this.getIdText();
    }

    public String getTitle () {
        return this.getTitleText();
    }

    public String getLink () {
        return this.getLinkText();
    }

    // resolves a possibly relative link against the feed's link; returns it unchanged if that fails
    public String resolveLink (String linkPath) {
        String resolved;
        try {
            // The base is parsed first. A relative linkPath such as "item/7" is resolved against
            // the directory of the feed link, while an absolute one replaces it entirely. A
            // malformed feed link also lands in the catch, and the input comes back as is.
            resolved = (new URL(new URL(this.getLinkText()), linkPath)).toString();
        } catch (MalformedURLException e) {
            resolved = linkPath;
        }

        return resolved;
    }

    public String resolveEntryLink (int index) {
        // The index must lie inside entries, or the sequence's apply throws before any resolving
        // happens.
        return this.resolveLink(this.getEntries().apply(index).getLink());
    }

    public boolean canEqual (Object that) {
        return that instanceof NewsFeed;
    }

    /**
     * Compares the five fields in order and stops at the first difference. Entries compare element
     * by element through NewsEntry.equals, so a feed whose only change is one entry's visit time
     * is unequal.
     */
    public boolean equals (Object o) {
        boolean result;
        if (this != o) {
            if (o instanceof NewsFeed) {
                NewsFeed other = (NewsFeed)o;
                mismatch: {
                    if (this.getUpdated() == other.getUpdated()) {
                        String value = this.getIdText();
                        String otherId = other.getIdText();
                        if (value == null) {
                            if (otherId != null) {
                                break mismatch;
                            }
                        } else if (!value.equals(otherId)) {
                            break mismatch;
                        }

                        value = this.getTitleText();
                        String otherTitle = other.getTitleText();
                        if (value == null) {
                            if (otherTitle != null) {
                                break mismatch;
                            }
                        } else if (!value.equals(otherTitle)) {
                            break mismatch;
                        }

                        value = this.getLinkText();
                        String otherLink = other.getLinkText();
                        if (value == null) {
                            if (otherLink != null) {
                                break mismatch;
                            }
                        } else if (!value.equals(otherLink)) {
                            break mismatch;
                        }

                        IndexedSeq<NewsEntry> entryList = this.getEntries();
                        IndexedSeq<NewsEntry> otherEntries = other.getEntries();
                        if (entryList == null) {
                            if (otherEntries != null) {
                                break mismatch;
                            }
                        } else if (!entryList.equals(otherEntries)) {
                            break mismatch;
                        }

                        if (other.canEqual(this)) {
                            result = true;
                            return result;
                        }
                    }
                }
            }

            result = false;
            return result;
        }

        result = true;
        return result;
    }

    public int hashCode () {
        // Uses the same scheme as NewsEntry: five fields mixed in productElement order from a
        // fixed seed, then finalized with the field count.
        return Statics.finalizeHash(Statics.mix(Statics.mix(Statics.mix(Statics.mix(Statics.mix(-889275714, Statics.longHash(this.getUpdated())), Statics.anyHash(this.getIdText())), Statics.anyHash(this.getTitleText())), Statics.anyHash(this.getLinkText())), Statics.anyHash(this.getEntries())), 5);
    }

    public long getUpdated () {
        return this.updated;
    }

    public String getIdText () {
        return this.id;
    }

    public String getTitleText () {
        return this.title;
    }

    public String getLinkText () {
        return this.link;
    }

    public IndexedSeq<NewsEntry> getEntries () {
        return this.entries;
    }

    public int productArity () {
        return 5;
    }

    public Object productElement (int index) {
        switch(index) {
            case 0:
                return BoxesRunTime.boxToLong(this.getUpdated());
            case 1:
                return this.getIdText();
            case 2:
                return this.getTitleText();
            case 3:
                return this.getLinkText();
            case 4:
                return this.getEntries();
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
        }
    }

    public Iterator<Object> productIterator () {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    public String productPrefix () {
        return "NewsFeed";
    }

    public NewsFeed copy (long updated, String id, String title, String link, IndexedSeq<NewsEntry> entries) {
        return new NewsFeed(updated, id, title, link, entries);
    }

    // takes the visit time of the matching entry in aNew if that one was visited later
    public NewsEntry mergeEntry (NewsEntry aOld, NewsFeed aNew) {
        final class FixedEntry extends AbstractFunction0<NewsEntry> implements Serializable {
            private final NewsEntry entry;

            public FixedEntry (NewsFeed outer, NewsEntry entry) {
                this.entry = entry;
            }

            @Override
            public final NewsEntry apply () {
                // Fallback when no later visit exists: the old entry itself is returned, not a
                // copy.
                return this.entry;
            }
        }
        final class EntryCopier extends h6.l_2<NewsEntry, NewsEntry> implements Serializable {
            private final NewsEntry entry;

            public EntryCopier (NewsFeed outer, NewsEntry entry) {
                this.entry = entry;
            }

            @Override
            public final NewsEntry apply_2 (NewsEntry found) {
                // Only the visit time comes from the match; update time, title, link and summary
                // stay those of the old entry even if the new feed changed them. For example, old
                // visited 100 and match visited 300 yield the old fields with visited 300.
                long visited = found.getVisited();
                long updated = this.entry.getUpdatedMillis();
                String id = this.entry.getIdText();
                String title = this.entry.getTitleText();
                String link = this.entry.getLinkText();
                Option<String> summary = this.entry.getSummaryText();
                return this.entry.copy(updated, id, title, link, summary, visited);
            }
        }
        final class EntryMatcher extends h6.l_2 implements Serializable {
            private final NewsEntry entry;

            public EntryMatcher (NewsFeed outer, NewsEntry entry) {
                this.entry = entry;
            }

            @Override
            public final Object apply_2 (Object candidate) {
                return BoxesRunTime.boxToBoolean(this.matches((NewsEntry)candidate));
            }

            public final boolean matches (NewsEntry candidate) {
                String entryId = this.entry.getId();
                String candidateId = candidate.getId();
                // Requires the same id, compared null-safely, and a strictly later visit. A match
                // with visited 100 against an old entry's 100 is rejected, so the old entry is
                // kept.
                return (entryId == null ? candidateId == null : entryId.equals(candidateId)) && this.entry.getVisited() < candidate.getVisited();
            }
        }
        // find stops at the first entry of aNew that passes the matcher. With duplicate ids, only
        // the earliest qualifying one contributes its visit time.
        return (NewsEntry)aNew.getEntries().find(new EntryMatcher(this, aOld)).map(new EntryCopier(this, aOld)).getOrElse(new FixedEntry(this, aOld));
    }

    /**
     * If the ids differ, compared null-safely, this feed is returned unchanged. Otherwise every
     * entry of this feed is run through mergeEntry against other.
     */
    public NewsFeed merge (NewsFeed other) {
        NewsFeed result;
        differentFeed: {
            String thisId = this.getIdText();
            String otherId = other.getIdText();
            if (thisId == null) {
                if (otherId != null) {
                    break differentFeed;
                }
            } else if (!thisId.equals(otherId)) {
                break differentFeed;
            }

            final class EntryMerger extends h6.l_2<NewsEntry, NewsEntry> implements Serializable {
                private final NewsFeed source;

                public EntryMerger (NewsFeed source) {
                    this.source = source;
                }

                @Override
                public final NewsEntry apply_2 (NewsEntry entry) {
                    return NewsFeed.this.mergeEntry(entry, this.source);
                }
            }
            // The count and order of entries come from this feed only. Entries that exist only in
            // other are not added.
            IndexedSeq entries = (IndexedSeq) ((TraversableLike) this.getEntries()).map(new EntryMerger(other), IndexedSeq$.MODULE$.canBuildFrom());
            // The header fields are this feed's own, so a newer update time or title in other is
            // not taken over.
            result = this.copy(this.getUpdatedMillis(), this.getId(), this.getTitle(), this.getLink(), entries);
            return result;
        }

        result = this;
        return result;
    }

    public String toString () {
        // Prints the entries' runtime class name and size, then each entry's toString on its own
        // line between braces.
        String entriesExt = this.getEntries().getClass().getSimpleName() + "(" + BoxesRunTime.boxToInteger(this.getEntries().size()) + ")" + this.getEntries().mkString("{\n", "\n", "\n}") + ")";
        return List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new String[]{TimestampFormat.MODULE$.format2(this.getUpdated()), this.getIdText(), this.getTitleText(), this.getLinkText()})).mkString("NewsFeed(", ", ", ", ") + entriesExt;
    }
}
