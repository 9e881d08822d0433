/*
 * Writes a NewsFeed or a single NewsEntry into a SharedPreferences editor, using the key layout
 * NewsCache reads. It only stages changes: the caller clears the editor when needed and commits,
 * as NewsCache.save and writeItemAt do.
 */
package app.news2;

import scala.Option;
import android.content.SharedPreferences;

import scala.runtime.AbstractFunction2;
import scala.runtime.BoxesRunTime;

import scala.Predef$;

import scala.collection.mutable.StringBuilder;

public class NewsCacheWriter
{
    private final SharedPreferences.Editor editor;

    public NewsCacheWriter(SharedPreferences.Editor editor)
    {
        this.editor = editor;
    }

    /**
     * Stages six keys for entry i, each entryKeyPrefix(i) plus a field name; values already at
     * those keys are overwritten on commit.
     */
    public void writeItem(int i, NewsEntry entry)
    {
        final VisitedEntrySchema itemSchema = VisitedEntrySchema.MODULE$;
        String itemKeyPrefix = EnclosureSchema.MODULE$.entryKeyPrefix(i);

        // A None summary is staged as null through orNull, and NewsCache reads a null summary back
        // as None.
        editor.
                putLong((new StringBuilder()).append(itemKeyPrefix).append(itemSchema.updated()).toString(), entry.getUpdated()).

                putString((new StringBuilder()).append(itemKeyPrefix).append(itemSchema.id()).toString(), entry.getId()).

                putString((new StringBuilder()).append(itemKeyPrefix).append(itemSchema.title()).toString(), entry.getTitle()).

                putString((new StringBuilder()).append(itemKeyPrefix).append(itemSchema.link()).toString(), entry.getLink()).

                putString((new StringBuilder()).append(itemKeyPrefix).append(itemSchema.summary()).toString(),
                (String) ((Option) entry.getSummary()).orNull(Predef$.MODULE$.$conforms())).

                putLong((new StringBuilder()).append(itemKeyPrefix).append(itemSchema.visited()).toString(), entry.getVisited());
    }

    /**
     * Feed fields are staged first and the entry count last, after every entry has been written.
     */
    public void writeFeed(NewsFeed feed)
    {
        EnclosureSchema schema = EnclosureSchema.MODULE$;

        editor.putLong(schema.toName(schema.updated()), feed.getUpdated());

        editor.putString(schema.toName(schema.id()), feed.getIdText());

        editor.putString(schema.toName(schema.title()), feed.getTitleText());

        editor.putString(schema.toName(schema.link()), feed.getLinkText());

        // Writes every entry under its index and yields the number written
        int at = BoxesRunTime.unboxToInt(feed.getEntries().foldLeft(BoxesRunTime.boxToInteger(0), new AbstractFunction2() {

            // Each step writes item at pos and passes pos + 1 on; e.g. entries A and B put A at 0
            // and B at 1, and the fold ends with 2.
            public int writeAt(int pos, NewsEntry item)
            {
                writeItem(pos, item);
                return pos + 1;
            }

            @Override
            public Object apply(Object value, Object item)
            {
                return BoxesRunTime.boxToInteger(writeAt(BoxesRunTime.unboxToInt(value), (NewsEntry)item));
            }

        }));

        // The fold result equals the number of entries, so size() matches the indices just
        // written; an empty feed stores 0.
        editor.putInt(schema.getSizeKey(), at);

    }
}
