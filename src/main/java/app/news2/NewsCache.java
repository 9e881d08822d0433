/*
 * Persists a news feed in SharedPreferences and reads it back as NewsFeed and NewsEntry values.
 * Feed fields and the entry count sit under EnclosureSchema keys; entry i's fields sit under
 * entryKeyPrefix(i) plus a VisitedEntrySchema field name, as NewsCacheWriter writes them. save
 * replaces everything, invalidate wipes everything except a zero update time, and refreshItem
 * rewrites one stored entry with a new visited time. Missing values read as 0, empty string or
 * None, so an empty store loads as a feed with no entries.
 */
package app.news2;

import scala.collection.TraversableLike;
import android.content.SharedPreferences;
import android.text.TextUtils;

import h6.l_2;
import scala.runtime.RichInt$;
import scala.runtime.BoxesRunTime;

import scala.Option;
import scala.Function1;
import scala.Predef$;
import scala.None$;
import scala.Some;

import scala.collection.IndexedSeq;

import scala.collection.immutable.IndexedSeq$;

import scala.collection.mutable.StringBuilder;

public class NewsCache
{
    private final SharedPreferences preferences;
    private final SharedPreferences backupPreferences;

    public NewsCache(SharedPreferences preferences)
    {
        this.preferences = preferences;
        this.backupPreferences = preferences;
    }

    public void invalidate()
    {
        // clear also removes the size key, so size() afterwards reads 0 and isEmpty() is true;
        // only the feed update time is written back, as 0.
        SharedPreferences.Editor editor = preferences.edit();

        editor.clear();
        editor.putLong(EnclosureSchema.MODULE$.toName(EnclosureSchema.MODULE$.updated()), 0L);
        editor.commit();
    }

    public int size()
    {
        // Reads the entry count written by NewsCacheWriter.writeFeed; 0 when nothing has been
        // saved.
        return preferences.getInt(EnclosureSchema.MODULE$.getSizeKey(), 0);
    }

    public NewsFeed load()
    {
        EnclosureSchema schema = EnclosureSchema.MODULE$;

        // E.g. count 3 loads indices 0, 1 and 2 in that order; count 0 gives an empty entry
        // sequence.
        final int count = size();

        // Entries are stored under indices 0 until count
        return new NewsFeed(
                preferences.getLong(schema.toName(schema.updated()), 0),
                getStringOrEmpty(schema.toName(schema.id())),
                getStringOrEmpty(schema.toName(schema.title())),
                getStringOrEmpty(schema.toName(schema.link())),
                (IndexedSeq) ((TraversableLike) RichInt$.MODULE$.until$extension0(Predef$.MODULE$.intWrapper(0), count)).map(
                        new l_2()
                        {
                            @Override
                            public Object apply_2(Object value)
                            {
                                return loadAt(BoxesRunTime.unboxToInt(value));
                            }

                            public NewsEntry loadAt(int at)
                            {
                                return loadItem(at);
                            }
                        }, IndexedSeq$.MODULE$.canBuildFrom()));
    }

    public String getFeedId()
    {
        EnclosureSchema schema = EnclosureSchema.MODULE$;
        return getStringOrEmpty(schema.toName(schema.id()));
    }

    public SharedPreferences getBackupPreferences()
    {
        return backupPreferences;
    }

    public boolean isEmpty()
    {
        return size() <= 0;
    }

    /**
     * Rebuilds the entry at _at from its six keys; an index never written yields 0 times, empty
     * strings and no summary.
     */
    public NewsEntry loadItem(int _at)
    {
        VisitedEntrySchema schema = VisitedEntrySchema.MODULE$;

        String storeKey = EnclosureSchema.MODULE$.entryKeyPrefix(_at);

        return new NewsEntry(
                preferences.getLong((new StringBuilder()).append(storeKey).append(schema.updated()).toString(), 0L),
                getStringOrEmpty((new StringBuilder()).append(storeKey).append(schema.id()).toString()),
                getStringOrEmpty((new StringBuilder()).append(storeKey).append(schema.title()).toString()),
                getStringOrEmpty((new StringBuilder()).append(storeKey).append(schema.link()).toString()),
                getOptionalString((new StringBuilder()).append(storeKey).append(schema.summary()).toString()),
                preferences.getLong((new StringBuilder()).append(storeKey).append(schema.visited()).toString(), 0L));
    }

    private Option<String> getOptionalString(String key)
    {
        // A missing key and an empty string both give None, so an empty summary comes back from a
        // save and load as None, not Some("").
        String value = preferences.getString(key, null);

        return TextUtils.isEmpty(value) ? (Option<String>) (Option) None$.MODULE$ : new Some<>(value);
    }

    private String getStringOrEmpty(String key)
    {
        String value = preferences.getString(key, null);

        if (value == null)
        {
            value = "";
        }

        return value;
    }

    /**
     * Clearing first drops entries beyond the new count, so a feed that shrinks from 5 to 3
     * entries leaves no stale indices 3 and 4.
     */
    public void save(NewsFeed feed)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        new NewsCacheWriter(editor).writeFeed(feed);
        editor.commit();
    }

    /**
     * Acts only when the stored feed has the same id as feed. position indexes feed's own entries,
     * and IndexedSeq.apply throws if it is out of range. The matching stored entry is then stamped
     * with the current time as its visited value.
     */
    public void refreshItem(NewsFeed feed, int position)
    {
        final String cachedFeedId = getFeedId();

        if (cachedFeedId.equals(feed.getIdText()))
        {
            updateItem(feed.getEntries().apply(position), System.currentTimeMillis());
        }
    }

    private void updateItem(final NewsEntry value, long visitedTime)
    {
        // Entries are reloaded from storage, so the matched position is the stored index, which
        // need not equal position in the caller's feed.
        final IndexedSeq<NewsEntry> items = load().getEntries();

        // Look the entry up by value first, then fall back to its id
        final boolean byValue = replaceIfPresent(new l_2()
        {
            public boolean matches(NewsEntry entry)
            {
                return entry == null ? value == null : entry.equals(value);
            }

            @Override
            public Object apply_2(Object entry)
            {
                return BoxesRunTime.boxToBoolean(matches((NewsEntry) entry));
            }

        }, visitedTime, items);

        // The id match runs only when no stored entry equals value; if neither match finds an
        // entry, nothing is written.
        if (!byValue)
        {
            replaceIfPresent(new l_2()
            {
                public boolean matches(NewsEntry entry)
                {
                    final String left = entry.getId();
                    final String right = value.getId();

                    return left == null ? right == null : left.equals(right);
                }

                @Override
                public Object apply_2(Object entry)
                {
                    return BoxesRunTime.boxToBoolean(matches((NewsEntry) entry));
                }

            }, visitedTime, items);
        }
    }

    private final boolean replaceIfPresent(Function1 findItem, long visitedTime, IndexedSeq<NewsEntry> items)
    {
        // indexWhere returns the first match only, so with duplicates only the lowest index is
        // updated; -1 means no match.
        int pos = items.indexWhere(findItem);

        if (pos >= 0)
        {
            writeItemAt(pos, visitedTime, items);
            return true;
        }
        else
        {
            return false;
        }
    }

    private final void writeItemAt(int pos, long timestamp, IndexedSeq<NewsEntry> items)
    {
        // The editor is not cleared, so only this entry's keys are rewritten and the rest of the
        // cache stays as it was.
        final SharedPreferences.Editor editor = preferences.edit();

        final NewsCacheWriter writer = new NewsCacheWriter(editor);

        final NewsEntry source = items.apply(pos);

        // The copy keeps every other field of the stored entry and replaces only the visited time
        // with timestamp.
        writer.writeItem(pos, source.copy(source.getUpdatedMillis(), source.getIdText(), source.getTitleText(), source.getLinkText(), source.getSummaryText(), timestamp));

        editor.commit();
    }
}
