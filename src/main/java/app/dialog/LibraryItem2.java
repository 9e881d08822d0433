/*
 * Loads one row of the library table by id and turns it into display data: title, subtitle,
 * thumbnail, date, status text, size text and progress. All loading happens in the constructor. It
 * reads the row, loads the content manifest under the location path for statuses 1 to 4, and for
 * status 3 checks the file and manifest, moving the status to 4 with a cause when a check fails.
 * Status and cause then set the flag fields and the status string, and size and percent text come
 * from the row or from DownloadState.progressSizes. Getters return stored values, except getIcon
 * and getStatusText, which also read the shared DownloadState maps at call time.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Pair;

import common.BitmapCache;
import common.ContentManifest;
import common.DatabaseHelper;
import common.DownloadSizeReader;
import common.DownloadState;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import jp.co.ixnerex.cencplayerlib.offline.DrawableResources;
import jp.co.ixnerex.cencplayerlib.offline.ObjectProgram;
import jp.co.ixnerex.cencplayerlib.offline.OfflineResourceIds;
import jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineUtils;
import jp.co.ixnerex.cencplayerlib.offline.core.PlaybackLauncher;

/**
 * ライブラリのデータ。
 */
public class LibraryItem2 {
    /**
     * ＩＤ。
     */
    private int libraryId;

    /**
     * ユニバーサルネーム。
     */
    private String universalName = "";

    /**
     * リビジョン。
     */
    private String revision = "";

    /**
     * ステータス0。
     */
    private boolean pending = false;

    /**
     * ステータス3以上。
     */
    private boolean stopped = false;

    /**
     * ステータス4以上。
     */
    private boolean inactive = false;

    /**
     * ステータス5。
     */
    private boolean cancelled = false;

    /**
     * ステータス0かつ原因12。
     */
    private boolean licenseExpired = false;

    /**
     * 原因12。
     */
    private boolean unavailable = false;

    /**
     * 原因13。
     */
    private boolean locked = false;

    /**
     * タイトル。
     */
    private String title = "";

    /**
     * サブタイトル。
     */
    private String subtitle = "";

    /**
     * ダウンロード日付。
     */
    private String dateText = "";

    /**
     * ステータス文字列。
     */
    private String statusText = "";

    /**
     * サイズ。
     */
    private String sizeText = "";

    /**
     * ダウンロード済みのパーセンテージ。
     */
    private int percent = 0;

    /**
     * ダウンロード済みのテキスト。
     */
    private String percentText = "";

    /**
     * 長さが不明か。
     */
    private boolean sizeUnknown = false;

    /**
     * サムネイル。
     */
    private Bitmap thumbnail;

    /**
     * サムネイルなし。
     */
    private Bitmap noThumbnail;

    /**
     * 既定のサムネイルを使うか。
     */
    private boolean useDefaultThumbnail;

    /**
     * 種別。
     */
    private OfflineUtils.ContentType sourceType = OfflineUtils.ContentType.OTHER;

    /**
     * パス。
     */
    private String path = "";

    /**
     * バージョン。
     */
    private String version = "";

    /**
     * コンストラクタ。
     * @param context コンテキスト。
     * @param libraryId ライブラリＩＤ。
     */
    public LibraryItem2(final Context context,int libraryId) {
        // The id is stored before any lookup, so getId works even when no row matches and every
        // other field keeps its default.
        this.libraryId = libraryId;
        // ダミーサムネイルを登録する。
        {
            // A shared placeholder serves as the thumbnail until a manifest supplies one, so rows
            // with other statuses or unreadable manifests still have an image.
            this.useDefaultThumbnail = false;
            // The placeholder is cached under "no_thumbnail" and built only when the cache lacks
            // it, sized to the smaller of the normal and maximum thumbnail dimensions.
            this.noThumbnail = BitmapCache.getInstance(context).get("no_thumbnail");
            if (null == this.noThumbnail) {
                // プレースホルダーもキャッシュする。
                final Resources resources = context.getResources();
                this.noThumbnail = LibrarySettings.createThumbnail(context,
                        Math.min(resources.getDimensionPixelSize(ObjectProgram.thumbnailWidth),resources.getDimensionPixelSize(ObjectProgram.thumbnailMaxWidth)),
                        Math.min(resources.getDimensionPixelSize(ObjectProgram.thumbnailHeight),resources.getDimensionPixelSize(ObjectProgram.thumbnailMaxHeight)),
                        "","",OfflineResourceIds.noThumbnailText);
                BitmapCache.getInstance(context).put("no_thumbnail",this.noThumbnail);
            }
            this.thumbnail = this.noThumbnail;
        }
        // ライブラリの情報を読み込む。
        final DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
        // The column order in this select must match the reads below, where columnIndex advances
        // by one per column.
        final Cursor cursor = databaseHelper.getDatabase().rawQuery("select universal_name, revision, path, status, location, title, total_size, downloaded_size, downloaded_date, cause from library where _id=?;",new String[] {String.valueOf(libraryId)});
        try {
        // When no row matches, all defaults stay in place: empty strings, false flags, the
        // placeholder thumbnail and type OTHER.
        if (cursor.moveToFirst()) {
            int columnIndex = 0;
            this.universalName = cursor.getString(columnIndex++);
            this.revision = cursor.getString(columnIndex++);
            String path = cursor.getString(columnIndex++); // ロケーションを基準とした相対パス。
            int status = cursor.getInt(columnIndex++);
            int location = cursor.getInt(columnIndex++);
            this.title = cursor.getString(columnIndex++);
            long totalSize = cursor.getLong(columnIndex++);
            long downloadedSize = cursor.getLong(columnIndex++);
            String downloadedDate = cursor.getString(columnIndex++);
            int cause = cursor.getInt(columnIndex++);

            // ロケーションのパスを前に付ける。
            path = LibrarySettings.getLocationPath(context,location) + "/" + path;

            // Only statuses 1 to 4 read the manifest; for 0 and 5 the title stays as stored in the
            // row, this.path stays empty, the type stays OTHER and dateText stays empty.
            if (1 <= status && status <= 4) {
                // マニフェストからタイトル、サブタイトル、サムネイルを読み込む。
                ContentManifest manifest = new ContentManifest();
                // If the manifest does not load, the row's title is kept and the thumbnail stays
                // the placeholder.
                if (manifest.load(path)) {
                    // this.path becomes the full path to the content file, while the local path
                    // stays the content directory and is passed on for the thumbnail.
                    this.path = OfflineUtils.normalizePath(path + "/" + manifest.getFileName());

                    this.sourceType = OfflineUtils.detectContentType(context,this.path,manifest.getFormat());
                    // Extra metadata is fetched only for WSDCF content and serves as a fallback
                    // for an empty title and thumbnail.
                    final PlaybackLauncher.WsdcfMetadataInfo content = (OfflineUtils.ContentType.WSDCF == this.sourceType) ? PlaybackLauncher.getMetadata(context,this.libraryId) : null;
                    this.version = manifest.getVersion();
                    // タイトル。
                    this.title = manifest.getString("title");
                    // The manifest title wins; the metadata title is used only when that is null
                    // or empty, and a null result becomes an empty string.
                    if (TextUtils.isEmpty(this.title) && null != content) {
                        this.title = content.getTitle();
                    }
                    if (null == this.title) {
                        this.title = "";
                    }
                    // サブタイトル。
                    this.subtitle = manifest.getString("subtitle");
                    if (null == this.subtitle) {
                        this.subtitle = "";
                    }
                    // サムネイル。
                    String displayImagePath = manifest.getString("thumbnail_url");
                    if (TextUtils.isEmpty(displayImagePath) && null != content) {
                        String[] playlist = content.getThumbnailEntry();
                        if (null != playlist && playlist.length > 1) {
                            // The second entry of the thumbnail entry is taken as a file under
                            // "images/", so it is used only when the array holds two elements.
                            displayImagePath = "images/" + playlist[1];
                        }
                    }
                    // Thumbnails are cached per universal name and revision, so a new revision
                    // gets a new image while later constructions reuse the cached one.
                    final String key = this.universalName + "_" + this.revision;
                    this.thumbnail = BitmapCache.getInstance(context).get(key);
                    if (null == this.thumbnail) {
                        final Resources resources = context.getResources();
                        this.thumbnail = LibrarySettings.createThumbnail(context,
                                Math.min(resources.getDimensionPixelSize(ObjectProgram.thumbnailWidth),resources.getDimensionPixelSize(ObjectProgram.thumbnailMaxWidth)),
                                Math.min(resources.getDimensionPixelSize(ObjectProgram.thumbnailHeight),resources.getDimensionPixelSize(ObjectProgram.thumbnailMaxHeight)),
                                path,displayImagePath,OfflineResourceIds.noThumbnailText);
                        BitmapCache.getInstance(context).put(key,this.thumbnail);
                    }
                }
                // An empty stored date is replaced with the current date formatted by
                // OfflineUtils.formatDate.
                if (downloadedDate.isEmpty()) {
                    this.dateText = OfflineUtils.formatDate(new Date());
                }
                else {
                    this.dateText = downloadedDate;
                }

                /**
                 * ステータス3のときはファイルとマニフェストを確認し、問題があればステータス4に補正する。
                 */
                if (3 == status) {
                    // The check needs a manifest file name and an existing file at this.path. A
                    // missing file gives cause 1 and an invalid manifest gives cause 2. Only the
                    // local status and cause change; the constructor writes nothing to the
                    // database.
                    if (!TextUtils.isEmpty(manifest.getFileName()) && new File(this.path).exists()) {
                        if (!manifest.isValid()) {
                            cause = 2;
                            status = 4;
                        }
                    }
                    else {
                        cause = 1;
                        status = 4;
                    }
                }
            }

            // The status sets the flags cumulatively: 0 sets only pending, 3 sets stopped, 4 and 5
            // also set inactive, and 5 also sets cancelled. Any value outside 0 to 3 and 5 is
            // handled like 4.
            if (0 == status) {
                this.pending = true;
                // Cause 12 gives the expired-license text for a pending row, but the unavailable
                // text for an inactive row.
                if (12 == cause) {
                    this.licenseExpired = true;
                    this.statusText = context.getString(OfflineResourceIds.statusLicenseExpired);
                }
                else {
                    this.statusText = context.getString(OfflineResourceIds.statusPending);
                }
            }
            else if (1 == status || 2 == status) {
                this.statusText = context.getString(OfflineResourceIds.statusDownloading);
            }
            else {
                this.stopped = true;
                if (3 == status) {
                    this.statusText = context.getString(OfflineResourceIds.statusDownloaded);
                }
                else {
                    this.inactive = true;
                    if (5 == status) {
                        this.cancelled = true;
                        this.statusText = context.getString(OfflineResourceIds.statusCancelled);
                    }
                    else if (1 == cause) {
                        this.statusText = context.getString(OfflineResourceIds.causeFileMissing);
                    }
                    else if (2 == cause) {
                        this.statusText = context.getString(OfflineResourceIds.causeInvalidContent);
                    }
                    else if (19 == cause) {
                        this.statusText = context.getString(OfflineResourceIds.causeIntegrityError);
                    }
                    else if (10 == cause) {
                        this.statusText = context.getString(OfflineResourceIds.causeNoResponse);
                    }
                    else if (11 == cause) {
                        this.statusText = context.getString(OfflineResourceIds.causeSecuredError);
                    }
                    else if (12 == cause) {
                        this.statusText = context.getString(OfflineResourceIds.causeUnavailable);
                        this.unavailable = true;
                    }
                    else if (13 == cause) {
                        this.statusText = context.getString(OfflineResourceIds.causeLocked);
                        this.locked = true;
                    }
                    else {
                        this.statusText = context.getString(OfflineResourceIds.causeOther);
                    }
                }
            }

            // 容量の表示データ。
            if (0 == status) {
                // Pending rows show no size and a fixed 0.0%, downloaded and cancelled rows show
                // the total only, and all other rows show the downloaded size, " / ", then the
                // total.
                this.sizeText = "";
                this.percentText = "0.0%";
            }
            else if (3 == status || 5 == status) {
                this.sizeText = OfflineUtils.formatSize(totalSize,2);
            }
            else {
                // ダウンロード中の進行状況があればそのサイズを使う。
                final Pair progressStatus = DownloadState.progressSizes.get(this.libraryId);
                if (null != progressStatus) {
                    // The pair's first element is cast to Long, so producers of progressSizes must
                    // store a Long there.
                    downloadedSize = (Long)progressStatus.first;
                }
                this.sizeText = OfflineUtils.formatSize(downloadedSize,2) + " / " + OfflineUtils.formatSize(totalSize,2);
            }

            // 進行率の表示データ。
            if (1 <= status && status <= 4) {
                // A zero total skips the percentage, leaving percent at 0 and percentText as the
                // empty default.
                if (0L != totalSize) {
                    double completionPercent = OfflineUtils.percentOf(downloadedSize,totalSize);
                    // percent is truncated, while the text keeps one decimal rounded down; for
                    // example, 33.36 gives 33 and "33.3%".
                    this.percent = (int)completionPercent;
                    this.percentText = new BigDecimal(Double.valueOf(completionPercent).toString()).setScale(1,RoundingMode.DOWN).toPlainString() + "%"; // e.g., 0.001 → 0.0%, 1.0 → 1.0%
                }
                if (OfflineUtils.ContentType.WSDCF == this.sourceType) {
                    // For WSDCF content, PlaybackLauncher's text for the file replaces the status
                    // and cause text chosen above, including for status 4.
                    this.statusText = PlaybackLauncher.getStatusText(context,this.path);
                    this.sizeUnknown = false;
                }
                else if (OfflineUtils.ContentType.MPD == this.sourceType) {
                    // For MPD content the size counts as unknown when the duration is zero or
                    // equals the fixed value tested here; getIcon then withholds the playable icon
                    // from stopped rows.
                    long durationUs = DownloadSizeReader.getDuration(context,this.universalName,this.revision);
                    this.sizeUnknown = 0L == durationUs || -9223372036854775807L == durationUs;
                }
            }
        }
        } finally {
            cursor.close();
        }
    }

    /**
     * アイコンを返す。
     * @param context コンテキスト。
     * @return アイコン。
     */
    public Bitmap getIcon(final Context context) {
        // The icon is chosen in this order. Default-thumbnail mode comes first. Otherwise an
        // active row uses the live playable flag while downloading, and once stopped it shows
        // playable unless the size is unknown; inactive rows keep the default icon. A mark in
        // DownloadState.markedIds overrides every earlier choice.
        int icon = DrawableResources.iconDefault;
        if (this.useDefaultThumbnail) {
            icon = DrawableResources.iconDefaultThumbnail;
        }
        else if (!this.inactive) {
            if (!this.stopped) {
                // A missing flag counts as not playable.
                final Boolean state = DownloadState.playableFlags.get(this.libraryId);
                if (null != state && state.booleanValue()) {
                    icon = DrawableResources.iconPlayable;
                }
                else {
                    icon = DrawableResources.iconNotPlayable;
                }
            }
            else if (!sizeUnknown) {
                icon = DrawableResources.iconPlayable;
            }
        }

        if (null != DownloadState.markedIds.get(this.libraryId)) {
            icon = DrawableResources.iconMarked;
        }

        // A new bitmap is decoded from resources on every call; nothing is cached here.
        return BitmapFactory.decodeResource(context.getResources(),icon);
    }

    /**
     * 日付テキストを取得する。
     * @return 日付テキスト。
     */
    public String getDateText() {
        // Converted on every call from the stored text, which is either the database value or
        // formatDate output.
        return OfflineUtils.toDisplayDate(this.dateText);
    }

    /**
     * ＩＤを取得する。
     * @return ＩＤ。
     */
    public int getId() {
        return this.libraryId;
    }

    /**
     * バージョンを取得する。
     * @return バージョン。
     */
    public String getVersion() {
        // Empty unless the manifest loaded.
        return this.version;
    }

    /**
     * コンテンツタイプを取得する。
     * @return コンテンツタイプ。
     */
    public OfflineUtils.ContentType getType() {
        // OTHER unless the status was 1 to 4 and the manifest loaded.
        return this.sourceType;
    }

    /**
     * 進行率を取得する。
     * @return 進行率。
     */
    public int getPercent() {
        // Whole percent, truncated; 0 when the total size is zero or the status is 0 or 5.
        return this.percent;
    }

    /**
     * 進行率を取得する。
     * @return 進行率。
     */
    public String getPercentText() {
        // "0.0%" for pending rows, and empty for cancelled rows or a zero total.
        return this.percentText;
    }

    /**
     * リビジョンを取得する。
     * @return リビジョン。
     */
    public String getRevision() {
        return this.revision;
    }

    /**
     * バイトサイズを取得する。
     * @return バイトサイズ文字列。
     */
    public String getSizeText() {
        return this.sizeText;
    }

    /**
     * ステータス文字列を取得する。
     * @return ステータス文字列。
     */
    public String getStatusText() {
        // A non-empty message in DownloadState.statusMessages for this id takes precedence over
        // the constructor's text, so messages set after construction show without rebuilding the
        // item.
        final String errorText = DownloadState.statusMessages.get(this.libraryId);
        return TextUtils.isEmpty(errorText) ? this.statusText : errorText;
    }

    /**
     * サブタイトルを取得する。
     * @return サブタイトル。
     */
    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * サムネイルを取得する。
     * @return サムネイル。
     */
    public Bitmap getThumbnail() {
        // The placeholder is returned while default mode is on, but the loaded thumbnail is kept,
        // so turning the mode off restores the real image.
        return this.useDefaultThumbnail ? this.noThumbnail : this.thumbnail;
    }

    /**
     * タイトルを取得する。
     * @return タイトル。
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * ユニバーサルネームを取得する。
     * @return ユニバーサルネーム。
     */
    public String getUniversalName() {
        return this.universalName;
    }

    /**
     * 利用できないか。
     * @return 結果。
     */
    public boolean isUnavailable() {
        // Set only for inactive rows, other than status 5, with cause 12.
        return this.unavailable;
    }

    /**
     * ライセンスが期限切れか。
     * @return 結果。
     */
    public boolean isLicenseExpired() {
        // Set only for pending rows with cause 12.
        return this.licenseExpired;
    }

    /**
     * ロックされているか。
     * @return 結果。
     */
    public boolean isLocked() {
        // Set only for inactive rows, other than status 5, with cause 13.
        return locked;
    }

    /**
     * 非アクティブ。
     * @return 結果。
     */
    public boolean isInactive() {
        // True for every status except 0, 1, 2 and a status 3 that passed the file check.
        return this.inactive;
    }

    /**
     * キャンセルされた。
     * @return 結果。
     */
    public boolean isCancelled() {
        // True only for status 5.
        return this.cancelled;
    }

    /**
     * 停止中。
     * @return 結果。
     */
    public boolean isStopped() {
        // True for every status except 0, 1 and 2.
        return this.stopped;
    }

    /**
     * ダウンロード待ち。
     * @return 結果。
     */
    public boolean isPending() {
        // True only for status 0.
        return this.pending;
    }

    /**
     * 既定のサムネイルを使うかを設定する。
     * @param required 既定のサムネイルを使うか。
     */
    public void setUseDefaultThumbnail(final boolean required) {
        // Affects only later calls to getThumbnail and getIcon; nothing is reloaded.
        this.useDefaultThumbnail = required;
    }
}
