package app.details;

import scala.collection.Seq;
import scala.collection.immutable.Nil$;

/**
 * The broadcast that tells the app its storage file list changed (MainActivity reloads on it), and
 * the titles of the sources the old-layout migration has already processed in this process.
 */
public final class ScanActions {
    public static final ScanActions MODULE$ = new ScanActions();

    private volatile Seq<String> processedTitles = (Seq) Nil$.MODULE$;

    private ScanActions() {
    }

    public String action() {
        return "jp.co.ixnerex.drm.intent.action.storage.LIST_UPDATED";
    }

    public Seq<String> processedTitles() {
        return processedTitles;
    }

    public void setProcessedTitles(Seq<String> titles) {
        processedTitles = titles;
    }
}
