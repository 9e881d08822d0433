package app.webmaster;

import android.content.res.Resources;

import app.fragment.SectionItem;

import java.util.HashMap;
import java.util.Map;

import scala.Option;

/** The WebMaster's homepages: the URL each new window page opens first, kept by page item. */
public class ContentRemover {
    private final Map<SectionItem, String> urls = new HashMap<SectionItem, String>();

    public synchronized void assign(SectionItem page, String url) {
        urls.put(page, url);
    }

    /** The homepage from a string resource. */
    public void assignResource(SectionItem page, int stringId, Resources resources) {
        assign(page, resources.getString(stringId));
    }

    public synchronized Option<String> forSection(SectionItem page) {
        return Option.apply(urls.get(page));
    }
}
