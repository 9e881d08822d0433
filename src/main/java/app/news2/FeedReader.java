/*
 * Reads Atom feed and entry data out of a scala.xml node tree into NewsFeed and NewsEntry values.
 * parseFeed and parseEntry each run a small builder inside attempt. attempt turns missing
 * elements, bad dates, label mismatches and failed requires into a Left. The feed builder reads
 * the header fields from its root, then calls parseEntries, which builds a fresh FeedReader for
 * every entry child and keeps the ones that parsed. The field getters take the first matching
 * direct child and throw when there is none, and those throws are what attempt converts.
 */
package app.news2;

import com.google.util.DateParser$;

import scala.runtime.AbstractPartialFunction;

import scala.util.Right;

import java.io.Serializable;
import java.text.ParseException;
import java.util.NoSuchElementException;

import scala.Option;
import scala.Option$;
import scala.Function1;
import scala.Predef$;
import scala.package$;

import scala.collection.IndexedSeq;
import scala.collection.TraversableOnce;

import scala.xml.Node;
import scala.xml.NodeSeq;

import scala.collection.immutable.Seq$;
import scala.collection.TraversableLike;
import scala.runtime.AbstractFunction0;

public class FeedReader {
    /**
     * The element being read. The constructor requires it to be in the Atom namespace, so a reader
     * only exists for such nodes.
     */
    public final Node root;

    public FeedReader (Node root) {
        this.root = root;
        Predef$.MODULE$.require(AtomSchema.MODULE$.getAtomNamespace().equals(this.root.namespace()));
    }

    /**
     * Within this class it is reached only through getUpdated from the builders, so a
     * ParseException thrown here becomes a Left in attempt.
     */
    private long parseDate (String s) {
        return DateParser$.MODULE$.parseDateOrDateTime(s).toDate().getTime();
    }

    // runs the builder and turns the expected parse failures into a Left
    private <T> scala.util.Either<Throwable, T> attempt (scala.Function0<T> f) {
        try {
            return package$.MODULE$.Right().apply(f.apply());
        } catch (Throwable thrown) {
            if (thrown instanceof NoSuchElementException) {
                NoSuchElementException missing = (NoSuchElementException)thrown;
                return package$.MODULE$.Left().apply(missing);
            } else {
                if (thrown instanceof ParseException) {
                    ParseException badDate = (ParseException)thrown;
                    return package$.MODULE$.Left().apply(badDate);
                } else {
                    if (thrown instanceof AssertionError) {
                        AssertionError failedCheck = (AssertionError)thrown;
                        return package$.MODULE$.Left().apply(failedCheck);
                    } else {
                        if (thrown instanceof IllegalArgumentException) {
                            IllegalArgumentException badArgument = (IllegalArgumentException)thrown;
                            return package$.MODULE$.Left().apply(badArgument);
                        } else {
                            // Anything else, such as a NullPointerException, is rethrown rather
                            // than folded into the result.
                            throw thrown;
                        }
                    }
                }
            }
        }
    }

    /**
     * Selects only the direct entry children of root and maps each through parseEntry. It keeps
     * the Right values in document order, so malformed entries are silently dropped, and a feed
     * with no entries yields an empty sequence.
     */
    public IndexedSeq<NewsEntry> parseEntries () {
        Seq$ builders = Seq$.MODULE$;
        final class EntryParser extends h6.l_2<Node, scala.util.Either<Throwable, NewsEntry>> implements Serializable {
            public EntryParser (FeedReader outer) {
            }

            @Override
            public final scala.util.Either<Throwable, NewsEntry> apply_2 (Node node) {
                // The new FeedReader is constructed outside parseEntry's attempt. An entry whose
                // namespace differs therefore throws IllegalArgumentException out of parseEntries,
                // and under parseFeed that turns the whole feed into a Left.
                return new FeedReader(node).parseEntry();
            }
        }
        // keeps only the entries that parsed successfully
        final class Unwrapper extends AbstractPartialFunction<scala.util.Either<Throwable, NewsEntry>, NewsEntry> implements Serializable {
            public Unwrapper (FeedReader outer) {
            }

            @Override
            public final <A1 extends scala.util.Either<Throwable, NewsEntry>, B1> B1 applyOrElse (A1 result, Function1<A1, B1> fallback) {
                if (result instanceof Right) {
                    return (B1)((Right)result).b();
                } else {
                    return fallback.apply(result);
                }
            }

            @Override
            public final boolean isDefinedAt (scala.util.Either<Throwable, NewsEntry> result) {
                return result instanceof Right;
            }
        }
        return ((TraversableOnce)((TraversableLike)((TraversableLike)((NodeSeq)this.root).$bslash(AtomSchema.MODULE$.toName(AtomSchema.MODULE$.entry()))).map(new EntryParser(this), builders.canBuildFrom())).collect(new Unwrapper(this), builders.canBuildFrom())).toIndexedSeq();
    }

    public scala.util.Either<Throwable, NewsEntry> parseEntry () {
        final class EntryBuilder extends AbstractFunction0<NewsEntry> implements Serializable {
            public EntryBuilder (FeedReader outer) {
            }

            @Override
            public final NewsEntry apply () {
                // Stops an entry from being read off a node not labelled entry. The AssertionError
                // is caught by attempt.
                if (!AtomSchema.MODULE$.entry().toString().equals(FeedReader.this.root.label())) throw new AssertionError("assertion failed");
                // Fields are read in constructor order, and the first getter to throw decides the
                // Left. visited always starts at NewsEntryDefaults' value.
                return new NewsEntry(FeedReader.this.getUpdated(), FeedReader.this.getId(), FeedReader.this.getTitle(), FeedReader.this.getLink(), FeedReader.this.getSummary(), NewsEntryDefaults.MODULE$.defaultVisited());
            }
        }
        return this.<NewsEntry>attempt(new EntryBuilder(this));
    }

    public scala.util.Either<Throwable, NewsFeed> parseFeed () {
        final class FeedBuilder extends AbstractFunction0<NewsFeed> implements Serializable {
            public FeedBuilder (FeedReader outer) {
            }

            @Override
            public final NewsFeed apply () {
                if (!AtomSchema.MODULE$.feed().toString().equals(FeedReader.this.root.label())) throw new AssertionError("assertion failed");
                // Entries are parsed only after all four header fields succeed. A failing header
                // field skips entry parsing entirely.
                return new NewsFeed(FeedReader.this.getUpdated(), FeedReader.this.getId(), FeedReader.this.getTitle(), FeedReader.this.getLink(), FeedReader.this.parseEntries());
            }
        }
        return this.<NewsFeed>attempt(new FeedBuilder(this));
    }

    public String getId () {
        // head throws NoSuchElementException when the element has no id child, and attempt reports
        // that as a Left.
        return ((NodeSeq)this.root).$bslash(AtomSchema.MODULE$.toName(AtomSchema.MODULE$.id())).head().text();
    }

    public String getLink () {
        // Uses only the first link child. A missing link, or a first link without href, throws
        // NoSuchElementException.
        return ((NodeSeq)((NodeSeq)this.root).$bslash(AtomSchema.MODULE$.toName(AtomSchema.MODULE$.link())).head()).$bslash(AtomSchema.MODULE$.getHrefAttribute()).head().text();
    }

    public Option<String> getSummary () {
        final class SummaryMapper extends h6.l_2<Node, Option<String>> implements Serializable {
            public SummaryMapper (FeedReader outer) {
            }

            @Override
            public final Option<String> apply_2 (Node node) {
                return Option$.MODULE$.apply(node.text());
            }
        }
        // An absent summary gives None. An empty element such as <summary/> gives Some of the
        // empty string, since its text is non-null.
        return ((NodeSeq)this.root).$bslash(AtomSchema.MODULE$.toName(AtomSchema.MODULE$.summary())).headOption().flatMap(new SummaryMapper(this));
    }

    public String getTitle () {
        return ((NodeSeq)this.root).$bslash(AtomSchema.MODULE$.toName(AtomSchema.MODULE$.title())).head().text();
    }

    public long getUpdated () {
        return this.parseDate(((NodeSeq)this.root).$bslash(AtomSchema.MODULE$.toName(AtomSchema.MODULE$.updated())).head().text());
    }
}
