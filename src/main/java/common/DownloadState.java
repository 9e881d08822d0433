package common;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide live state of the offline engine: written by the download services, read by the
 * library and download lists and by the dialogs. Several callers know one map under two names; the
 * second name is the same object.
 */
public final class DownloadState {
    private DownloadState() {}

    /** Content ids being downloaded now (value: the id). */
    public static final Map<Integer, Object> downloadingIds = new ConcurrentHashMap<>();
    public static final Map<Integer, Object> activeDownloads = downloadingIds;
    /** Content ids whose download is being prepared (manifest, licence). */
    public static final Map<Integer, Object> preparingIds = new ConcurrentHashMap<>();
    /** Content ids marked by the service for the user's attention (their list icon is the mark). */
    public static final Map<Integer, Object> markedIds = new ConcurrentHashMap<>();
    /** Progress 0..100 by content id (the progress dialog polls it by its dialog id). */
    public static final Map<Integer, Double> progressRates = new ConcurrentHashMap<>();
    public static final Map<Integer, Double> progressPercents = progressRates;
    /** (downloaded, total) bytes by content id. */
    public static final Map<Integer, Pair<Long, Long>> progressSizes = new ConcurrentHashMap<>();
    /** Whether a running download may already be played. */
    public static final Map<Integer, Boolean> playableFlags = new ConcurrentHashMap<>();
    /** Live status text by content id; it takes priority over the stored status. */
    public static final Map<Integer, String> statusMessages = new ConcurrentHashMap<>();
    /** Ids removed from the history before they were downloaded: the service cancels them. */
    public static final Collection<Integer> pendingIds = new CopyOnWriteArrayList<>();
    /** Ids held back by the 2 GB limit until the user answers. */
    public static final Collection<Integer> canceledIds = new CopyOnWriteArrayList<>();
    public static final Collection<Integer> pendingContentIds = canceledIds;
    /** Error texts collected by the services until a dialog shows them. */
    public static final List<String> errorMessages = Collections.synchronizedList(new ArrayList<>());

    public static volatile boolean serviceBusy = false;
    public static volatile boolean serviceInitialized = false;
    public static volatile boolean initialized = false;
    public static volatile boolean needsForceInitialize = false;
    public static volatile int downloadMode = 0;
    public static volatile int reservedContentId = -1;

    /** The collected errors, one a line. */
    public static String getErrorMessage() {
        synchronized (errorMessages) {
            return String.join("\n", errorMessages);
        }
    }

    public static void clearErrorMessages() {
        errorMessages.clear();
    }

    public static void addErrorMessage(String message) {
        errorMessages.add(message);
    }

    /** Marks the engine (not) initialised under both names the lists read. */
    public static void setInitialized(boolean value) {
        serviceInitialized = value;
        initialized = value;
    }
}
