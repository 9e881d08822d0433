/*
 * Maps a page creator's id to its homepage URL, with reads and writes synchronized on the
 * instance.
 */
package app.webmaster;

import android.content.res.Resources;

import app.fragment.SectionItem;

import java.util.HashMap;

import scala.Option;

/**
 * The homepage of each page creator (WebMaster.homepages), by creator id.
 */
public class ContentRemover {
    private final HashMap<Integer, String> urls = new HashMap<>();

    public synchronized Option<String> forSection(SectionItem item) {
        // Option.apply turns a missing id, which the map returns as null, into None.
        return Option.apply(urls.get(item.id()));
    }

    public synchronized void assign(SectionItem item, String url) {
        // A later assignment for the same id replaces the earlier URL.
        urls.put(item.id(), url);
    }

    public void assignResource(SectionItem item, int stringRes, Resources resources) {
        assign(item, resources.getString(stringRes));
    }
}
