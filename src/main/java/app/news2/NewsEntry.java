/*
 * Immutable record of one feed entry: update and visit times as longs, plus id, title, link and an
 * optional summary. It follows the Scala Product contract, so equality, hashing, copy and
 * productElement all cover the same six fields in one fixed order. hasUpdate compares the two
 * times to tell whether the entry changed after it was last seen. toString renders both times
 * through TimestampFormat.
 */
package app.news2;

import scala.runtime.ScalaRunTime$;
import scala.runtime.Statics;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.Option;
import scala.Predef$;
import scala.Product$class;
import scala.Product;

import scala.collection.Iterator;

import scala.collection.immutable.List$;

public class NewsEntry implements Product, Serializable {
    private final long updated;
    private final String id;
    private final String title;
    private final String link;
    private final Option<String> summary;
    private final long visited;

    /**
     * Id, title and link must be non-null, or require throws IllegalArgumentException. Summary is
     * not checked, so null is accepted there, and the null-safe comparisons in equals handle it.
     */
    public NewsEntry (long updated, String id, String title, String link, Option<String> summary, long visited) {
        this.updated = updated;
        this.id = id;
        this.title = title;
        this.link = link;
        this.summary = summary;
        this.visited = visited;
        Product$class.$init$(this);
        Predef$.MODULE$.require(id != null);
        Predef$.MODULE$.require(title != null);
        Predef$.MODULE$.require(link != null);
    }

    /**
     * Runs the constructor again, so the same non-null requirements apply to the copied values.
     */
    public NewsEntry copy (long updated, String id, String title, String link, Option<String> summary, long visited) {
        return new NewsEntry(updated, id, title, link, summary, visited);
    }

    public long getUpdatedMillis () {
        return this.getUpdated();
    }

    public String getIdText () {
        return this.getId();
    }

    public String getTitleText () {
        return this.getTitle();
    }

    public String getLinkText () {
        return this.getLink();
    }

    public Option<String> getSummaryText () {
        return this.getSummary();
    }

    public boolean canEqual (Object that) {
        return that instanceof NewsEntry;
    }

    /**
     * Two entries are equal only if all six fields match, visited included, so the same entry
     * before and after a visit compares unequal. canEqual is asked of the other side so the
     * relation stays symmetric with subclasses.
     */
    public boolean equals (Object o) {
        boolean result;
        if (this != o) {
            if (o instanceof NewsEntry) {
                NewsEntry other = (NewsEntry)o;
                mismatch: {
                    if (this.getUpdated() == other.getUpdated()) {
                        String value = this.getId();
                        String otherId = other.getId();
                        if (value == null) {
                            if (otherId != null) {
                                break mismatch;
                            }
                        } else if (!value.equals(otherId)) {
                            break mismatch;
                        }

                        value = this.getTitle();
                        String otherTitle = other.getTitle();
                        if (value == null) {
                            if (otherTitle != null) {
                                break mismatch;
                            }
                        } else if (!value.equals(otherTitle)) {
                            break mismatch;
                        }

                        value = this.getLink();
                        String otherLink = other.getLink();
                        if (value == null) {
                            if (otherLink != null) {
                                break mismatch;
                            }
                        } else if (!value.equals(otherLink)) {
                            break mismatch;
                        }

                        Option<String> summaryValue = this.getSummary();
                        Option<String> otherSummary = other.getSummary();
                        if (summaryValue == null) {
                            if (otherSummary != null) {
                                break mismatch;
                            }
                        } else if (!summaryValue.equals(otherSummary)) {
                            break mismatch;
                        }

                        if (this.getVisited() == other.getVisited() && other.canEqual(this)) {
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
        // Mixes the six fields in productElement order from a fixed seed, then finalizes with the
        // field count, so equal entries get equal hashes.
        return Statics.finalizeHash(Statics.mix(Statics.mix(Statics.mix(Statics.mix(Statics.mix(Statics.mix(-889275714, Statics.longHash(this.getUpdated())), Statics.anyHash(this.getId())), Statics.anyHash(this.getTitle())), Statics.anyHash(this.getLink())), Statics.anyHash(this.getSummary())), Statics.longHash(this.getVisited())), 6);
    }

    public long getUpdated () {
        return this.updated;
    }

    public String getId () {
        return this.id;
    }

    public String getTitle () {
        return this.title;
    }

    public String getLink () {
        return this.link;
    }

    public Option<String> getSummary () {
        return this.summary;
    }

    public long getVisited () {
        return this.visited;
    }

    public int productArity () {
        return 6;
    }

    /**
     * Indexes follow the constructor order, and the two times come back boxed. Any index outside 0
     * to 5 throws IndexOutOfBoundsException.
     */
    public Object productElement (int index) {
        switch(index) {
            case 0:
                return BoxesRunTime.boxToLong(this.getUpdated());
            case 1:
                return this.getId();
            case 2:
                return this.getTitle();
            case 3:
                return this.getLink();
            case 4:
                return this.getSummary();
            case 5:
                return BoxesRunTime.boxToLong(this.getVisited());
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
        }
    }

    public Iterator<Object> productIterator () {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    public String productPrefix () {
        return "NewsEntry";
    }

    public String toString () {
        // Times print through format2, so a never-visited entry shows 0 for its visit time instead
        // of an epoch date.
        return List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Object[]{TimestampFormat.MODULE$.format2(this.getUpdated()), this.getId(), this.getTitle(), this.getLink(), this.getSummary(), TimestampFormat.MODULE$.format2(this.getVisited())})).mkString("NewsEntry(", ", ", ")");
    }

    /**
     * True when the update time is later than the visit time. For example, updated 2000 with
     * visited 0 gives true, and once visited becomes 2500 it gives false. Equal times count as
     * seen.
     */
    public boolean hasUpdate () {
        return this.getVisited() < this.getUpdated();
    }

}
