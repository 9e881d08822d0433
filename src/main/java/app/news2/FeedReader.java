package app.news2;

import com.google.util.DateParser$;

import h6.s_2;

import util.result.n_2;

import java.io.Serializable;
import java.text.ParseException;
import java.util.NoSuchElementException;

import q5.a1_2;
import q5.b1_2;
import q5.g0_2;
import q5.g1_2;
import q5.m2_2;

import r5.u0_2;
import r5.w6_2;

import t6.q_2;
import t6.t_2;

import collection.stream.p0_2;
import collection.stream.r0_2;

public class FeedReader {
    public final q_2 root;

    public FeedReader (q_2 root) {
        this.root = root;
        g1_2.MODULE$.O(AtomSchema.MODULE$.getAtomNamespace().equals(this.root.h4()));
    }

    private long parseDate (String s) {
        return DateParser$.MODULE$.parseDateOrDateTime(s).toDate().getTime();
    }

    // runs the builder and turns the expected parse failures into a Left
    private <T> j6.c_2<Throwable, T> attempt (q5.q_2<T> f) {
        try {
            return m2_2.MODULE$.h().a(f.apply());
        } catch (Throwable thrown) {
            if (thrown instanceof NoSuchElementException) {
                NoSuchElementException missing = (NoSuchElementException)thrown;
                return m2_2.MODULE$.e().a(missing);
            } else {
                if (thrown instanceof ParseException) {
                    ParseException badDate = (ParseException)thrown;
                    return m2_2.MODULE$.e().a(badDate);
                } else {
                    if (thrown instanceof AssertionError) {
                        AssertionError failedCheck = (AssertionError)thrown;
                        return m2_2.MODULE$.e().a(failedCheck);
                    } else {
                        if (thrown instanceof IllegalArgumentException) {
                            IllegalArgumentException badArgument = (IllegalArgumentException)thrown;
                            return m2_2.MODULE$.e().a(badArgument);
                        } else {
                            throw thrown;
                        }
                    }
                }
            }
        }
    }

    public u0_2<NewsEntry> parseEntries () {
        p0_2 builders = p0_2.MODULE$;
        final class EntryParser extends h6.l_2<q_2, j6.c_2<Throwable, NewsEntry>> implements Serializable {
            public EntryParser (FeedReader outer) {
            }

            @Override
            public final j6.c_2<Throwable, NewsEntry> apply_2 (q_2 node) {
                return new FeedReader(node).parseEntry();
            }
        }
        // keeps only the entries that parsed successfully
        final class Unwrapper extends s_2<j6.c_2<Throwable, NewsEntry>, NewsEntry> implements Serializable {
            public Unwrapper (FeedReader outer) {
            }

            @Override
            public final <A1 extends j6.c_2<Throwable, NewsEntry>, B1> B1 applyOrElse (A1 result, g0_2<A1, B1> fallback) {
                if (result instanceof n_2) {
                    return (B1)((n_2)result).j();
                } else {
                    return fallback.apply_2(result);
                }
            }

            @Override
            public final boolean isDefinedAt (j6.c_2<Throwable, NewsEntry> result) {
                return result instanceof n_2;
            }
        }
        return ((w6_2)((r0_2)((t_2)this.root).N3(AtomSchema.MODULE$.toName(AtomSchema.MODULE$.entry())).map(new EntryParser(this), builders.g())).collect(new Unwrapper(this), builders.g())).toIndexedSeq();
    }

    public j6.c_2<Throwable, NewsEntry> parseEntry () {
        final class EntryBuilder extends h6.e_2<NewsEntry> implements Serializable {
            public EntryBuilder (FeedReader outer) {
            }

            @Override
            public final NewsEntry apply () {
                g1_2.MODULE$.v(AtomSchema.MODULE$.entry().toString().equals(FeedReader.this.root.f4()));
                return new NewsEntry(FeedReader.this.getUpdated(), FeedReader.this.getId(), FeedReader.this.getTitle(), FeedReader.this.getLink(), FeedReader.this.getSummary(), NewsEntryDefaults.MODULE$.defaultVisited());
            }
        }
        return this.<NewsEntry>attempt(new EntryBuilder(this));
    }

    public j6.c_2<Throwable, NewsFeed> parseFeed () {
        final class FeedBuilder extends h6.e_2<NewsFeed> implements Serializable {
            public FeedBuilder (FeedReader outer) {
            }

            @Override
            public final NewsFeed apply () {
                g1_2.MODULE$.v(AtomSchema.MODULE$.feed().toString().equals(FeedReader.this.root.f4()));
                return new NewsFeed(FeedReader.this.getUpdated(), FeedReader.this.getId(), FeedReader.this.getTitle(), FeedReader.this.getLink(), FeedReader.this.parseEntries());
            }
        }
        return this.<NewsFeed>attempt(new FeedBuilder(this));
    }

    public String getId () {
        return ((q_2)((t_2)this.root).N3(AtomSchema.MODULE$.toName(AtomSchema.MODULE$.id())).head()).T3();
    }

    public String getLink () {
        return ((q_2)((t_2)((t_2)this.root).N3(AtomSchema.MODULE$.toName(AtomSchema.MODULE$.link())).head()).N3(AtomSchema.MODULE$.getHrefAttribute()).head()).T3();
    }

    public a1_2<String> getSummary () {
        final class SummaryMapper extends h6.l_2<q_2, a1_2<String>> implements Serializable {
            public SummaryMapper (FeedReader outer) {
            }

            @Override
            public final a1_2<String> apply_2 (q_2 node) {
                return b1_2.MODULE$.a(node.T3());
            }
        }
        return ((t_2)this.root).N3(AtomSchema.MODULE$.toName(AtomSchema.MODULE$.summary())).headOption().m(new SummaryMapper(this));
    }

    public String getTitle () {
        return ((q_2)((t_2)this.root).N3(AtomSchema.MODULE$.toName(AtomSchema.MODULE$.title())).head()).T3();
    }

    public long getUpdated () {
        return this.parseDate(((q_2)((t_2)this.root).N3(AtomSchema.MODULE$.toName(AtomSchema.MODULE$.updated())).head()).T3());
    }
}
