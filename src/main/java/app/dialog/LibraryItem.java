/*
 * Builds the display data for one downloaded library entry, taking its values from the library
 * table row with the given _id, from the content manifest in that entry's storage directory, and
 * from WSDCF metadata or MPD license periods. All the work happens in the constructor: it reads
 * the row, resolves the content file and type, and fetches or creates a thumbnail, caching it in
 * BitmapCache. It then checks whether a completed download is really playable and sets the error
 * flags and status message. After that, the getters only return stored values; setShowCover
 * changes what getThumbnail and loadDefaultImage give back.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import common.BitmapCache;
import common.ContentManifest;
import common.DatabaseHelper;
import common.DownloadSizeReader;
import common.DownloadState;

import java.io.File;
import java.util.Date;
import java.util.UUID;

import jp.co.ixnerex.cencplayerlib.offline.DrawableResources;
import jp.co.ixnerex.cencplayerlib.offline.ObjectProgram;
import jp.co.ixnerex.cencplayerlib.offline.OfflineResourceIds;
import jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineUtils;
import jp.co.ixnerex.cencplayerlib.offline.core.PlaybackLauncher;

/**
 * ライブラリアイテムクラス
 */
public class LibraryItem {
    /**
     * Storage root for the row's location, then '/', then the row's path; empty if no row matched
     * the id.
     */
    private String contentPath;
    private int libraryId;
    private String title;
    private String subtitle;
    private String drmType;
    private String dateText;
    /**
     * Byte count from the downloaded_size column, boxed and set to 0L when no row is found.
     */
    private Long size;
    private String universalName;
    private String revision;
    /**
     * Holds the downloaded_date string from the row, not the numeric cause column; getCauseText
     * formats it as a date.
     */
    private String cause;
    private Bitmap thumbnail;
    /**
     * Shared placeholder bitmap cached under "no_thumbnail", so every item built after the first
     * reuses the same instance.
     */
    private Bitmap defaultThumbnail;
    /**
     * Zero selects the internal storage label; any other value selects the external storage label.
     */
    private int location;
    private String locationText;
    private String statusMessage;
    /**
     * When true, getThumbnail returns the placeholder and loadDefaultImage returns the cover icon.
     */
    private boolean showCover;
    /**
     * Set when the item must not be played: a failed or incomplete download, or an MPD license
     * that is expired or unavailable.
     */
    private boolean noPlayback;
    private OfflineUtils.ContentType contentType = OfflineUtils.ContentType.OTHER;
    /**
     * Stays empty unless the manifest loads, so the file-exists check on a completed download then
     * tests an empty path.
     */
    private String filePath = "";
    private boolean error;
    private boolean expired;
    private boolean blocked;

    /**
     * Runs a database query, manifest and file checks and possibly bitmap creation on the calling
     * thread; isLocationNeed controls whether locationText is filled or left null.
     */
    public LibraryItem(
            Context context,
            int libraryId,
            boolean isLocationNeed) {

        this.libraryId = libraryId;
        this.title = "";
        this.universalName = "";
        this.revision = "";
        this.location = 0;
        this.locationText = null;
        this.error = false;
        this.expired = false;
        this.blocked = false;
        this.contentPath = "";
        this.statusMessage = "";
        this.dateText = "";
        this.size = 0L;
        this.cause = "";
        this.subtitle = "";
        this.drmType = "";

        showCover = false;
        // The cache is consulted first, so the placeholder is only drawn once for as long as the
        // cache holds it.
        defaultThumbnail = BitmapCache.getInstance(context).get("no_thumbnail");
        noPlayback = false;

        if (null == defaultThumbnail) {
            Resources resources = context.getResources();
            // Each dimension is capped by its limit resource, e.g. a width of 200px with a limit
            // of 160px gives 160px.
            defaultThumbnail = LibrarySettings.createThumbnail(
                context,
                Math.min(resources.getDimensionPixelSize(ObjectProgram.thumbnailWidth), resources.getDimensionPixelSize(ObjectProgram.thumbnailWidthLimit)),
                Math.min(resources.getDimensionPixelSize(ObjectProgram.thumbnailHeight), resources.getDimensionPixelSize(ObjectProgram.thumbnailHeightLimit)),
                "", "",
                OfflineResourceIds.noThumbnailText);
            BitmapCache.getInstance(context).put(
                "no_thumbnail", defaultThumbnail);
        }
        thumbnail = defaultThumbnail;

        // The getXxx indexes below depend on this column order: 0 universal_name through 8 cause.
        String assetQuery = "select universal_name, revision, path, status, " +
                "location, title, downloaded_size, downloaded_date, cause " +
                "from library where _id=?;";
        Cursor assetCursor = DatabaseHelper.getInstance(context).getDatabase().rawQuery(assetQuery,
            new String[]{
                String.valueOf(libraryId)
            });
        // If no row matches, moveToFirst is false and every field keeps the default set above; the
        // finally block still closes the cursor.
        try {
        if (assetCursor.moveToFirst()) {
            universalName = assetCursor.getString(0);
            revision = assetCursor.getString(1);
            int status = assetCursor.getInt(3);
            location = assetCursor.getInt(4);
            this.title = assetCursor.getString(5);
            long downloadSize = assetCursor.getLong(6);
            String downloadDateString = assetCursor.getString(7);
            int cause = assetCursor.getInt(8);

            String path = assetCursor.getString(2).trim();
            if (TextUtils.isEmpty(path)) {
                // An empty path is replaced by a random UUID, so contentPath never ends at the
                // bare storage root.
                path = UUID.randomUUID().toString();
            }

            contentPath = LibrarySettings.getStorageRoot(
                    context, location) + '/' + path;

            if (isLocationNeed) {
                // The label is followed by internal storage for location 0 and by external storage
                // for any other location.
                locationText =
                    context.getString(OfflineResourceIds.locationLabel) + " " +
                        context.getString(0 == location ? OfflineResourceIds.storageInternal : OfflineResourceIds.storageExternal);
            }

            // マニフェストファイルからコンテントタイプを取得
            ContentManifest manifest = new ContentManifest();
            // Type, DRM type, title, subtitle and the content thumbnail are resolved only when the
            // manifest loads; otherwise contentType stays OTHER and the item keeps the
            // placeholder.
            if (manifest.load(contentPath)) {
                // コンテントURI取得
                filePath = OfflineUtils.resolvePath(contentPath + '/' + manifest.getContentFileName());
                // コンテントタイプ取得
                contentType = OfflineUtils.detectContentType(
                        context, filePath, manifest.getContentFormat());
                // WSDCF metadata is loaded only for that type and is used only as a fallback for
                // the title and thumbnail.
                PlaybackLauncher.WsdcfMetadataInfo info = null;
                if (OfflineUtils.ContentType.WSDCF == contentType) {
                    info = PlaybackLauncher.loadWsdcfMetadata(
                            context, libraryId);
                }
                // DRMタイプ取得
                drmType = manifest.getDrmType();

                // タイトル取得
                this.title = manifest.getValue("title");
                // A manifest title that is empty or null falls back to the WSDCF title; if that is
                // null too, the next check turns it into "".
                if ((TextUtils.isEmpty(this.title) || (null == this.title)) && null != info) {
                    this.title = info.getTitle();
                }
                if (null == this.title) {
                    this.title = "";
                }
                // サブタイトル取得
                this.subtitle = manifest.getValue("subtitle");
                // サムネイル画像取得
                String thumbnailUrl = manifest.getValue("thumbnail_url");
                if (TextUtils.isEmpty(thumbnailUrl) && null != info) {
                    String[] coverImages = info.getCoverImages();
                    if (null != coverImages && coverImages.length > 1) {
                        // This takes the second cover image, so it is used only when the array
                        // holds at least two entries.
                        thumbnailUrl = "images/" + coverImages[1];
                    }
                }
                // The cache key joins the universal name and revision, so a new revision of the
                // same content gets a new thumbnail.
                String thumbnailKey = universalName + "_" + revision;
                thumbnail = BitmapCache.getInstance(context).get(thumbnailKey);
                if (null == thumbnail) {
                    Resources resources = context.getResources();
                    thumbnail = LibrarySettings.createThumbnail(
                        context,
                        Math.min(resources.getDimensionPixelSize(ObjectProgram.thumbnailWidth), resources.getDimensionPixelSize(ObjectProgram.thumbnailWidthLimit)),
                        Math.min(resources.getDimensionPixelSize(ObjectProgram.thumbnailHeight), resources.getDimensionPixelSize(ObjectProgram.thumbnailHeightLimit)),
                        contentPath, thumbnailUrl,
                            OfflineResourceIds.noThumbnailText);
                    BitmapCache.getInstance(context).put(
                        thumbnailKey, thumbnail);
                }
            }
            // dateText actually carries the downloaded-size label and the formatted size, not a
            // date.
            this.dateText = context.getString(OfflineResourceIds.downloadedSizeLabel) +
                " " + OfflineUtils.formatSize(downloadSize, 0);
            this.size = downloadSize;
            this.cause = downloadDateString;

            // ダウンロードステータスが完了であってもファイルが無ければ置き換える
            if (3 == status) {
                // Per the comment above, status 3 is the completed state; it is downgraded to 4
                // with cause 1 when the content file name is empty or the file is gone, or with
                // cause 2 when the manifest is invalid.
                if (TextUtils.isEmpty(manifest.getContentFileName()) ||
                    !new File(filePath).exists()) {
                    status = 4;
                    cause = 1;
                }
                else if (!manifest.isValid()) {
                    status = 4;
                    cause = 2;
                }
            }
            // Any status other than 3 blocks playback and marks an error; the cause code, from the
            // row or from the downgrade above, chooses the message, and unknown codes get the
            // generic one.
            if (!(3 == status)) {
                noPlayback = true;
                error = true;

                switch (cause)
                {
                    case 2:
                        statusMessage = context.getString(OfflineResourceIds.errorContentInvalid);
                        break;
                    case 19:
                        statusMessage = context.getString(OfflineResourceIds.errorTimeout);
                        break;
                    case 1:
                        statusMessage = context.getString(OfflineResourceIds.errorContentMissing);
                        break;
                    case 13:
                        statusMessage = context.getString(OfflineResourceIds.errorLicenseBlocked);
                        // Only cause 13 sets blocked and only cause 12 sets expired, so callers
                        // can tell these license failures apart from other errors.
                        blocked = true;
                        break;
                    case 12:
                        statusMessage = context.getString(OfflineResourceIds.errorLicenseExpired);
                        expired = true;
                        break;
                    case 11:
                        statusMessage = context.getString(OfflineResourceIds.errorPlaybackSize);
                        break;
                    case 10:
                        statusMessage = context.getString(OfflineResourceIds.errorPeriodSize);
                        break;
                    default:
                        statusMessage = context.getString(OfflineResourceIds.errorUnknown);
                        break;

                }
            }
            if (3 == status) {
                if (OfflineUtils.ContentType.WSDCF == contentType) {
                    // WSDCF status text comes from the content file itself, and playback stays
                    // allowed whatever that text says.
                    statusMessage = PlaybackLauncher.getStatusMessage(context, filePath);
                    noPlayback = false;
                } else if (OfflineUtils.ContentType.MPD == contentType) {
                    Pair<Long, Long> period = DownloadSizeReader.getLicensePeriods(
                            context, universalName, revision);
                    long availablePeriod = period.first;
                    long remainingPeriod = period.second;
                    // The period pair uses sentinel values: 0 in either slot means expired; MIN
                    // with MIN means unknown status but playable; MIN with MAX means unavailable;
                    // MAX with MAX means unlimited.
                    if ((0 == availablePeriod) || (0 == remainingPeriod)) {
                        noPlayback = true;
                        statusMessage =
                            context.getString(OfflineResourceIds.playbackPeriodLabel) + " " +
                                context.getString(OfflineResourceIds.periodExpired);
                    } else if ((Long.MIN_VALUE == availablePeriod) &&
                        (Long.MIN_VALUE == remainingPeriod)) {
                        statusMessage =
                            context.getString(OfflineResourceIds.licenseStatusLabel) + " " +
                                context.getString(OfflineResourceIds.licenseStatusUnknown);
                    } else if ((Long.MIN_VALUE == availablePeriod) &&
                        (Long.MAX_VALUE == remainingPeriod)) {
                        noPlayback = true;
                        statusMessage =
                            context.getString(OfflineResourceIds.licenseStatusLabel) + " " +
                                context.getString(OfflineResourceIds.licenseUnavailable);
                    } else if ((Long.MAX_VALUE == availablePeriod) &&
                        (Long.MAX_VALUE == remainingPeriod)) {
                        statusMessage =
                            context.getString(OfflineResourceIds.playbackPeriodLabel) + " " +
                                context.getString(OfflineResourceIds.periodUnlimited);
                    } else if (Long.MAX_VALUE == availablePeriod) {
                        // 有効期限無限
                        statusMessage =
                            context.getString(OfflineResourceIds.playbackPeriodLabel) + " " +
                                OfflineUtils.formatPeriod(context, remainingPeriod);
                    } else {
                        // A negative remaining period is negated before display, e.g. -100 becomes
                        // 100, and the landscape layout then shows both the end date and that
                        // period.
                        if (remainingPeriod < 0) {
                            remainingPeriod *= (-1);
                            // 再生可能期限の超過
                            Configuration config = context.getResources().getConfiguration();
                            boolean isInMultiWindow = false;
                            // On Android N and later the context is cast to Activity to ask about
                            // multi-window mode, so this path needs an Activity context there.
                            if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
                                isInMultiWindow =
                                    ((Activity) context).isInMultiWindowMode();
                            } else {
                                isInMultiWindow = false;
                            }
                            // Only a full-screen landscape layout has room for both the date and
                            // the bracketed period.
                            if (!isInMultiWindow &&
                                (Configuration.ORIENTATION_LANDSCAPE == config.orientation)) {
                                // availablePeriod is treated as seconds: 3600 gives a date one
                                // hour from now, and only the first 16 characters of the formatted
                                // date are kept.
                                statusMessage =
                                    context.getString(OfflineResourceIds.playbackPeriodLabel) + " " +
                                        OfflineUtils.formatDate(new Date(
                                            new Date().getTime() + (availablePeriod * 1000))).substring(0,
                                            16) + " (" +
                                        OfflineUtils.formatPeriod(context, remainingPeriod) + ")";
                            } else if (availablePeriod <= remainingPeriod) {
                                statusMessage =
                                    context.getString(OfflineResourceIds.playbackPeriodLabel) + " " +
                                        OfflineUtils.formatDate(new Date(
                                            new Date().getTime() + (availablePeriod * 1000))).substring(0,
                                            16);
                            } else {
                                statusMessage =
                                    context.getString(OfflineResourceIds.playbackPeriodLabel) + " " +
                                        OfflineUtils.formatPeriod(context, remainingPeriod);
                            }
                        } else {
                            // The shorter limit wins: available 3600 with remaining 7200 shows the
                            // end date, while available 7200 with remaining 3600 shows the
                            // remaining period.
                            if (availablePeriod <= remainingPeriod) {
                                statusMessage =
                                    context.getString(OfflineResourceIds.playbackPeriodLabel) + " " +
                                        OfflineUtils.formatDate(new Date(
                                            new Date().getTime() + (availablePeriod * 1000))).substring(0,
                                            16);
                            } else {
                                statusMessage =
                                    context.getString(OfflineResourceIds.playbackPeriodLabel) + " " +
                                        OfflineUtils.formatPeriod(context, remainingPeriod);
                            }
                        }
                    }
                }
            }
        }
        } finally {
            // Closing here releases the cursor whether or not a row was found and whatever the
            // code above throws.
            assetCursor.close();
        }
    }

    /**
     * Picks a status icon each time it is called and decodes a new bitmap from resources; an
     * active download overrides every other choice, then cover, then playable, and otherwise not
     * playable.
     */
    public Bitmap loadDefaultImage(Context context) {
        int drawable = DrawableResources.iconNotPlayable;
        if (showCover) {
            drawable = DrawableResources.iconCover;
        } else if (!error && !noPlayback) {
            drawable = DrawableResources.iconPlayable;
        }
        // DownloadState.activeDownloads is looked up by library id, so an item whose download is
        // running shows the downloading icon even if its row reports an error.
        Object value = DownloadState.activeDownloads.get(this.libraryId);
        if (null != value) {
            drawable = DrawableResources.iconDownloading;
        }
        return BitmapFactory.decodeResource(context.getResources(), drawable);
    }

    public String getCauseText() {
        // Formats the stored downloaded_date string held in cause for display.
        return OfflineUtils.formatDateString(cause);
    }

    public String getCause() {
        return cause;
    }

    public Long getSize() {
        return size;
    }

    public int getLibraryId() {
        return libraryId;
    }

    public String getContentPath() {
        return contentPath;
    }

    public String getDrmType() {
        return drmType;
    }

    public int getLocation() {
        return location;
    }

    public String getLocationText() {
        return locationText;
    }

    public OfflineUtils.ContentType getType() {
        return contentType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getRevision() {
        return revision;
    }

    public String getDateText() {
        return dateText;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Bitmap getThumbnail() {
        // The cover view always gets the shared placeholder, never the content thumbnail.
        return showCover ? defaultThumbnail : thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getUniversalName() {
        return universalName;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean hasError() {
        return error;
    }

    /**
     * Changes only what later calls to getThumbnail and loadDefaultImage return; the status fields
     * are not recomputed.
     */
    public void setShowCover(boolean showCover) {
        this.showCover = showCover;
    }
}
