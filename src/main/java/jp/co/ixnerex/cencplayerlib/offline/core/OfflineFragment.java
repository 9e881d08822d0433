/*
 * Turns playback requests into actions for the offline library. Requests arrive by broadcast
 * intent or through handleParams, and each one is played, downloaded, re-licensed or first
 * confirmed with the user. Requests that wait on user input are parked in pendingParams or
 * pendingIds until a dialog callback or onActivityResult picks them up. Content rows come from the
 * library database opened in onAttach, and shared progress lives in static DownloadState fields.
 * Receivers are registered in onShown and released in onHidden, so service broadcasts are only
 * handled between those two calls.
 */
package jp.co.ixnerex.cencplayerlib.offline.core;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.AlertDialogFragment;
import app.dialog.DialogFactory;

import common.BitmapCache;
import common.BroadcastManager;
import common.ContentManifest;
import common.DatabaseHelper;
import common.DownloadSizeReader;
import common.DownloadState;
import common.LibraryCallbacks;
import common.LicenseCheckLoader;
import common.NetworkUtil;

import params.IntentReceiver;
import params.PlaybackInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import jp.co.ixnerex.cencplayerlib.offline.R;
import jp.co.ixnerex.cencplayerlib.offline.service.DeleteContentService;
import jp.co.ixnerex.cencplayerlib.offline.service.InitializeService;
import jp.co.ixnerex.cencplayerlib.offline.service.PrepareDownloadService;
import jp.co.ixnerex.cencplayerlib.offline.service.RetakeLicenseService;

public class OfflineFragment extends Fragment implements AlertDialogFragment.ButtonListener, LibraryCallbacks, HelperLifecycleObserver.HelperLifecycleListener {
    /**
     * Read from OfflineUtils in onAttach. shouldShowTermsCheck needs both flags to be true before
     * it will ask for the terms dialog.
     */
    public boolean isWifiOnly = false;
    public boolean isMeteredAllowed = false;

    public interface NavigationListener {
        void moveToLibrary();
        void moveToDownload();
        boolean alreadySelectedStorage();
        void serviceInitialized();
        void updateFragment();
        void openSettings();
    }

    /**
     * Broadcast keys registered with BroadcastRegistry in onShown. handleBroadcast also uses this
     * list to decide when to reset BroadcastManager, so keys it handles but that are absent here,
     * such as message_confirm_play, skip that reset.
     */
    private static final ArrayList<String> messageKeys = new ArrayList<>(Arrays.asList(
            "message_now_moving",
            "message_now_downloading",
            "message_error_no_network",
            "message_error_no_wifi",
            "message_error_out_of_disk_space",
            "message_pending_2gb_limit",
            "message_error_4gb_limit",
            "message_prepare_download_done",
            "message_retake_license_done",
            "message_system_error",
            "message_service_initialize_error"
    ));

    private SQLiteDatabase database = null;
    private DialogFactory notificationHelper;
    private NavigationListener listener;
    private IntentReceiver receiver;
    protected BroadcastRegistry offlineManager;
    private AlertDialogFragment confirmDialog = null;
    /**
     * Row ids offered in the overwrite-or-play dialog, indexed by the dialog's selectedIndex.
     * Callback 102 checks the index against this array's length before using it.
     */
    int[] pendingIds;

    /**
     * Drives LicenseCheckLoader, which yields a content id to play or -1 on failure. Every
     * finished load also dismisses confirmDialog.
     */
    private final androidx.loader.app.LoaderManager.LoaderCallbacks<Integer> loaderCallbacks = new androidx.loader.app.LoaderManager.LoaderCallbacks<Integer>() {
        // Does nothing once the fragment is detached. Otherwise it hops to the UI thread, and from
        // there postDismiss queues the actual dismissal on a Handler.
        private void runOnUi() {
            if (null == getActivity()) return;
            getActivity().runOnUiThread(this::postDismiss);
        }

        private void dismissDialog() {
            AlertDialogFragment.Builder.dismissSafely(confirmDialog);
        }

        private void postDismiss() {
            new Handler().post(this::dismissDialog);
        }

        @Override
        public androidx.loader.content.Loader<Integer> onCreateLoader(int id, Bundle args) {
            // arg_id is whatever startLoader put in the bundle: the single requested content id,
            // or -1 when called with no id or several ids.
            return new LicenseCheckLoader(getContext(), args.getInt("arg_id"));
        }

        @Override
        public void onLoaderReset(androidx.loader.content.Loader<Integer> loader) {}

        @Override
        public void onLoadFinished(androidx.loader.content.Loader<Integer> loader, Integer data) {
            // Loader id 1 is reused by every startLoader call. initLoader would otherwise hand
            // back this finished loader and ignore new arguments, so it is destroyed before
            // anything else runs.
            androidx.loader.app.LoaderManager.getInstance(OfflineFragment.this)
                    .destroyLoader(loader.getId());
            runOnUi();

            // -1 from the loader means failure: the queued DownloadState error text is shown once
            // and then cleared. Any other value is the content id to play.
            if (-1 == data)
                new Handler().post(this::showResultMessage);
            else
                LibrarySettings.playContent(getContext(), data);
        }

        private void showResultMessage() {
            String log = DownloadState.getErrorMessage();
            DownloadState.clearErrorMessages();
            notificationHelper.showErrorMessage(log);
        }
    };

    private PlaybackInfo pendingParams = null;
    private void setPendingParams(PlaybackInfo params) { pendingParams = params; }

    private void initBroadcastReceiver() {
        // Listens under the offline_part key for intents that carry app_params. Released by
        // releaseReceiver in onHidden.
        receiver = IntentReceiver.register(getContext(), this::handleAppParams, "offline_part");
    }

    private void handleAppParams(Intent intent) {
        if (intent.hasExtra("app_params"))
            handleParams((PlaybackInfo)intent.getSerializableExtra("app_params"));
    }

    /**
     * Builds the title for the play confirmation from the content's manifest, falling back to
     * stored metadata. If the manifest fails to load, the dialog gets an empty title. If it loads
     * but neither source has a title, a single space is used.
     */
    private void updateTitle(int contentId) {
        String titleInManifest = "";

        {
            String contentPath = "";
            int location = 0;
            // The row's location selects the storage root, and path is relative to that root. An
            // unknown id leaves path empty and location 0.
            Cursor cursor = database.rawQuery("select path, location from library where _id=?;", new String[] {String.valueOf(contentId)});
            if (cursor.moveToFirst()) {
                contentPath = cursor.getString(0);
                location = cursor.getInt(1);
            }
            cursor.close();

            contentPath = LibrarySettings.getStorageDirectory(getContext(), location) + "/" + contentPath;

            ContentManifest mf = new ContentManifest();
            if (mf.load(contentPath)) {
                titleInManifest = mf.getValue("title");

                // manifestにタイトルがない場合は保存済みの情報を参照
                if (TextUtils.isEmpty(titleInManifest)) {
                    PlaybackLauncher.WsdcfMetadataInfo info = PlaybackLauncher.getMetadataInfo(getContext(), contentId);
                    if (null != info)
                        titleInManifest = info.getTitle();
                }

                if (null == titleInManifest)
                    titleInManifest = " ";
            }
        }

        notificationHelper.showConfirmPlay(contentId, titleInManifest);
    }

    /**
     * Titles shown here are the library path values. An id with no row gets an empty string, so
     * the titles stay aligned with ids by index.
     */
    private void showMultipleTitles(String passwords, int[] ids) {
        String[] titles = new String[ids.length];
        for (int i = 0; i < ids.length; ++i) {
            Cursor cursor = database.rawQuery("select path from library where _id=?", new String[] {String.valueOf(ids[i])});
            titles[i] = cursor.moveToFirst() ? cursor.getString(0) : "";
            cursor.close();
        }

        // Kept for onClickOk and onClickCancel with callback 102, which map the chosen index back
        // to a row id.
        pendingIds = ids;
        notificationHelper.showConfirmOverwriteOrPlay(passwords, titles);
    }

    /**
     * Only a single argument is passed through. For example, startLoader(5) sends 5, while
     * startLoader() sends -1, which onShown uses to resume a pending license check.
     */
    private void startLoader(int ... arg_id) {
        Bundle args = new Bundle();
        args.putInt("arg_id", (1 == arg_id.length) ? arg_id[0] : -1);
        androidx.loader.app.LoaderManager.getInstance(this)
                .initLoader(1, args, loaderCallbacks);
    }

    private void releaseReceiver() {
        if (null != receiver)
            receiver.unregister();
    }

    /**
     * The check runs on a separate thread but is joined at once, so onShown blocks until it
     * finishes. That keeps it ahead of initializeService. An interrupt is only printed, and the
     * method simply returns.
     */
    private void checkOfflineDateTime() {
        try {
            if (OfflineUtils.hasInvalidDateTime(getContext())) {
                Thread thread = new Thread(new OfflineDateTimeCheckRunnable(getContext()));
                thread.start();
                thread.join();
            }
        } catch(InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void retakeLicense(PlaybackInfo params) {
        notificationHelper.showProgress();
        RetakeLicenseService.start(getContext(), params);
    }

    /**
     * Looks the fragment up by its simple class name and adds a new one under that tag if absent.
     * commit is asynchronous, so the new fragment is not attached when this returns.
     */
    public static OfflineFragment getInstance(FragmentManager fm) {
        String TAG = OfflineFragment.class.getSimpleName();
        OfflineFragment fragment = (OfflineFragment)fm.findFragmentByTag(TAG);
        if (null == fragment) {
            fragment = new OfflineFragment();
            fm.beginTransaction()
                    .add(fragment, TAG)
                    .commit();
        }
        return fragment;
    }

    /**
     * Hands out the parked request at most once. The slot is cleared so a later result or dialog
     * click cannot replay it.
     */
    private PlaybackInfo takePendingParams() {
        PlaybackInfo params = pendingParams;
        pendingParams = null;
        return params;
    }

    @Override
    public void onForceInitialize() {
        initializeIfForced();
    }

    @Override
    public void onCancelled() {}

    @Override
    public void onDownloadRequested(int contentId) {
        startLoader(contentId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1000 resumes a request that handleParams parked because no storage was
        // selected yet. If nothing was parked, handlePlayRequest gets null and returns.
        if (1000 == requestCode)
            handlePlayRequest(takePendingParams());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Dialog button clicks come back to this fragment through onClickOk and onClickCancel.
        notificationHelper = new DialogFactory(context, getFragmentManager(), this);

        // The host activity is optional. Every listener call below is null-checked, and onDestroy
        // drops the reference.
        if ((context instanceof NavigationListener))
            listener = (NavigationListener)context;

        isWifiOnly = OfflineUtils.isWifiOnly(context);
        isMeteredAllowed = OfflineUtils.isMeteredAllowed(context);

        // The shared database handle used by every query and update in this class. Later methods
        // assume onAttach has set it.
        database = DatabaseHelper.getInstance(context).getDatabase();

        // Only creates the cache singleton here. onServiceInitialized later clears it.
        BitmapCache.getInstance(context);

        // The observer calls back onShown, onHidden and onVisibilityChanged, which do the
        // registration work for this fragment.
        getLifecycle().addObserver(new HelperLifecycleObserver(this));
    }

    @Override
    public void onClickCancel(androidx.fragment.app.DialogFragment fragment) {
        AlertDialogFragment dialog = (AlertDialogFragment)fragment;

        int callbackId = dialog.callbackId;
        int selected = dialog.selectedIndex;
        Boolean checked = dialog.checked;

        // Cancel on the overwrite-or-play dialog reserves the chosen row and sets downloadMode 2.
        // With no valid choice, downloadMode returns to 0.
        if (102 == callbackId) {
            if ((-1 != selected) && (selected < pendingIds.length)) {
                DownloadState.reservedContentId = pendingIds[selected];
                DownloadState.downloadMode = 2;
            } else
                DownloadState.downloadMode = 0;
        }
        else if (103 == callbackId) {
            // Here selected is used directly as the row id. The row gets a fresh random path,
            // status 4 and downloaded_date copied from create_date. It is also dropped from the
            // pending list before the screen refreshes.
            if (-1 != selected) {
                database.execSQL("update library set path=?, status=4, downloaded_date=create_date where _id=?;", new String[]{
                        UUID.randomUUID().toString(), String.valueOf(selected)});
                DownloadState.pendingContentIds.remove(Integer.valueOf(selected));
                refreshFragment();
            }
        }
        else if (112 == callbackId) {
            // When the box is checked, the current date is written to the marker file that
            // shouldShowTermsCheck looks for, so the terms dialog is not shown again. A write
            // failure is only logged. Cancel leaves pendingParams in place.
            if ((null != checked) && checked && !OfflineUtils.writeDate(LibrarySettings.getStorageDirectory(getContext(), 1) +
                    "/.E4A3DD1C-5744-431C-A67E-33D5B17A6637", new Date()))
                OfflineUtils.log("Helper", ".E4A3DD1C-5744-431C-A67E-33D5B17A6637 Failed");
        }
    }

    @Override
    public void onClickOk(androidx.fragment.app.DialogFragment fragment) {
        AlertDialogFragment dialog = (AlertDialogFragment)fragment;

        int callbackId = dialog.callbackId;
        int selected = dialog.selectedIndex;
        Boolean checked = dialog.checked;

        // For 101, selected is passed straight to startDownload as a content id.
        if (101 == callbackId)
            startDownload(selected);
        else if (102 == callbackId) {
            // OK always ends the reserved mode set by cancel, even when the index is out of range
            // and nothing starts.
            DownloadState.downloadMode = 0;

            if ((-1 != selected) && (selected < pendingIds.length))
                startDownload(pendingIds[selected]);
        } else if (106 == callbackId)
            goToSettings();
        else if (103 == callbackId) {
            if (-1 != selected) {
                // Clears the row's cause and restarts preparation for that id. As with cancel,
                // selected is the row id itself.
                database.execSQL("update library set cause=0 where _id=?;", new String[]{String.valueOf(selected)});

                PrepareDownloadService.restart(getContext(), selected);

                refreshFragment();
            }
        }
        else if (112 == callbackId) {
            if ((null != checked) && checked && !OfflineUtils.writeDate(LibrarySettings.getStorageDirectory(getContext(), 1) +
                    "/.E4A3DD1C-5744-431C-A67E-33D5B17A6637", new Date()))
                OfflineUtils.log("Helper", ".E4A3DD1C-5744-431C-A67E-33D5B17A6637 Failed");

            // Unlike cancel, OK continues the parked request once the marker is handled.
            prepareDownload(takePendingParams());
        } else if (113 == callbackId) {
            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
            // NEW_TASK opens the system date settings in a separate task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if ((110 == callbackId) || (111 == callbackId)) {
            // Deletes the content selected in dialog 110 or 111, then returns the host to the
            // library view.
            ContentDeleter.delete(getContext(), selected);

            if (null != listener)
                listener.moveToLibrary();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        listener = null;
    }

    @Override
    public void onHidden() {
        // Leaving the screen ends any reserved download mode. It also unregisters both receivers
        // that onShown registered.
        if (DownloadState.downloadMode != 0)
            DownloadState.downloadMode = 0;

        releaseReceiver();

        if (null != offlineManager)
            offlineManager.unregister();
    }

    /**
     * Order matters here: the blocking date check runs first, then service initialization, then
     * receiver registration. A license check still marked pending is resumed last.
     */
    @Override
    public void onShown() {
        checkOfflineDateTime();

        initializeService();

        initBroadcastReceiver();

        offlineManager = BroadcastRegistry.register(getContext(), messageKeys, createBroadcastListener());

        if (LicenseCheckLoader.pending)
            startLoader();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {}

    /**
     * Refuses the request while the device date is invalid. If the host has not chosen storage
     * yet, the request is parked for onActivityResult instead of being handled now.
     */
    public void handleParams(PlaybackInfo params) {
        if (!ensureStorageReady()) return;

        boolean isSelected = (null != listener) && listener.alreadySelectedStorage();
        if (!isSelected)
            setPendingParams(params);
        else
            handlePlayRequest(params);
    }

    public void goToSettings() {
        if (null != listener)
            listener.openSettings();
    }

    /**
     * Picks an action from the row's status and the value DownloadSizeReader returns (msec).
     * Status 0 does nothing. For status 3 or more: a non-zero msec other than MIN_VALUE or
     * MIN_VALUE+1 plays the content. MIN_VALUE downloads again. Otherwise a browse key opens a
     * browse intent, msec 0 shows the license-expired dialog, and MIN_VALUE+1 shows the
     * content-expired dialog. For any other status, msec 0, MIN_VALUE or MIN_VALUE+1 downloads and
     * anything else plays. For example, status 1 with msec 0 downloads, and status 3 with msec
     * 60000 plays.
     */
    public void startDownload(int contentId) {
        if (null == getContext()) return;

        if (!ensureStorageReady()) return;

        Cursor cursor = database.rawQuery("select universal_name, revision, path, status, location from library where _id=?", new String[] {
                String.valueOf(contentId)});
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }

        String universalName = cursor.getString(0);
        String revision = cursor.getString(1);
        String contentPath = cursor.getString(2);
        int status = cursor.getInt(3);
        int location = cursor.getInt(4);
        cursor.close();

        contentPath = LibrarySettings.getStorageDirectory(getContext(), location) + "/" + contentPath;

        ContentManifest mf = new ContentManifest();
        // If the manifest cannot be loaded, the click is silently ignored.
        if (!mf.load(contentPath)) return;

        String fullPathToMediaFile = OfflineUtils.resolvePath(contentPath + "/" +
                mf.getMediaFileName());
        OfflineUtils.ContentType type = OfflineUtils.getContentType(getContext(), fullPathToMediaFile, mf.getContentFormat());
        // WSDCF content is played directly, whatever its status.
        if (OfflineUtils.ContentType.WSDCF == type) {
            OfflineUtils.log("Helper", "do nothing");
            LibrarySettings.playContent(getContext(), contentId);
        }
        else if (OfflineUtils.ContentType.MPD == type) {
            String browseKey = mf.getBrowseKey();
            long msec = DownloadSizeReader.read(getContext(), universalName, revision);

            if (status == 0) return;

            if (3 <= status) {
                // -9223372036854775807L is Long.MIN_VALUE + 1. Together with MIN_VALUE and 0, it
                // is one of three special msec values handled separately here.
                if ((0 != msec) && (-9223372036854775807L != msec)) {
                    if (Long.MIN_VALUE != msec) {
                        LibrarySettings.playContent(getContext(), contentId);
                        return;
                    }

                    checkWifiThenDownload(contentId);

                    return;
                }

                if (!TextUtils.isEmpty(browseKey)) {
                    // The URI scheme is this app's package name, followed by :browse: and the
                    // manifest's browse key.
                    Uri uri = Uri.parse(getContext().getPackageName() + ":browse:" + browseKey);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                    return;
                }

                if (0 == msec)
                    notificationHelper.showLicenseExpired(contentId);
                else {
                    notificationHelper.showContentExpired(contentId);
                }

                return;
            }

            if ((0 == msec) || (Long.MIN_VALUE == msec) || (-9223372036854775807L == msec)) {
                checkWifiThenDownload(contentId);

                return;
            }

            LibrarySettings.playContent(getContext(), contentId);
        } else
            Toast.makeText(getContext(), getString(R.string.unsupported_content), Toast.LENGTH_LONG).show();
    }

    /**
     * Three checks run before loading: no network shows an error, and a policy other than WIFI
     * while mobile data is disallowed shows the no-Wi-Fi error. The date check comes last. Only
     * then are the license loader and the progress dialog started.
     */
    public void checkWifiThenDownload(int contentId) {
        if (null == getContext()) return;

        OfflineUtils.NetworkPolicy policy = OfflineUtils.getNetworkPolicy(getContext());
        if (OfflineUtils.NetworkPolicy.OFF == policy) {
            notificationHelper.showNoNetworkError();
            return;
        }

        boolean wifiOnly = (!NetworkUtil.isMobileDataAllowed(getContext()) && (OfflineUtils.NetworkPolicy.WIFI != policy));
        if (wifiOnly) {
            notificationHelper.showNoWifiError();
            return;
        }

        if (!ensureStorageReady()) return;

        startLoader(contentId);
        notificationHelper.showProgress();
    }

    /**
     * Despite the name, only the device date/time validity is checked here.
     */
    public boolean ensureStorageReady() {
        if (OfflineUtils.hasInvalidDateTime(getContext())) {
            notificationHelper.showDateTimeError();
            return false;
        }

        return true;
    }

    /**
     * PLAIN content and download requests go to the terms check, then prepareDownload. Otherwise
     * CASTLE takes the same path, LICENSE retakes the license, and any other auth mode is ignored.
     */
    public void handlePlayRequest(PlaybackInfo params) {
        if (null == params) return;

        if ((PlaybackInfo.ContentKind.PLAIN == params.getContentKind()) ||
                (PlaybackInfo.RequestType.DOWNLOAD == params.getRequestType())) {
            // When the terms dialog is shown, the request is parked, and callback 112 resumes it
            // on OK.
            if (shouldShowTermsCheck()) {
                notificationHelper.showTermsCheck();
                setPendingParams(params);
            } else
                prepareDownload(params);

            return;
        }

        switch (params.getAuthMode()) {
            case CASTLE:
                if (shouldShowTermsCheck()) {
                    notificationHelper.showTermsCheck();
                    setPendingParams(params);
                } else
                    prepareDownload(params);
                break;
            case LICENSE:
                retakeLicense(params);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when both flags are set, the terms-check setting is non-zero and the
     * marker file under storage location 1 does not exist yet.
     */
    private boolean shouldShowTermsCheck() {
        if (!isWifiOnly || !isMeteredAllowed)
            return false;

        if (OfflineUtils.getTermsCheckSetting(getContext()) == 0)
            return false;

        final String termsCheckFile = LibrarySettings.getStorageDirectory(getContext(), 1) + "/.E4A3DD1C-5744-431C-A67E-33D5B17A6637";
        return !new File(termsCheckFile).exists();
    }

    /**
     * The broadcast path passes true and also starts content deletion. The direct path in
     * initializeService passes false.
     */
    private void onServiceInitialized(boolean shouldDeleteContent) {
        if (null != listener)
            listener.serviceInitialized();

        BitmapCache.getInstance(getContext()).clear();

        if (shouldDeleteContent)
            DeleteContentService.start(getContext());
    }

    private void prepareDownload(PlaybackInfo params) {
        notificationHelper.showPreparingDownload();

        PrepareDownloadService.start(getContext(), params);
    }

    /**
     * Starts a forced initialization only when DownloadState asks for one. The return value tells
     * the caller whether it did.
     */
    public boolean initializeIfForced() {
        if (DownloadState.needsForceInitialize) {
            InitializeService.start(getContext(), InitializeService.START_MODE.ACTION_FORCE_INITIALIZE);
            return true;
        }
        return false;
    }

    public BroadcastRegistry.MessageListener createBroadcastListener() {
        return this::handleBroadcast;
    }

    public void initializeService() {
        OfflineUtils.initialize(getContext());
        // When start returns false, the initialized steps run right away without deleting content.
        if (!InitializeService.start(getContext(), InitializeService.START_MODE.ACTION_NORMAL))
            onServiceInitialized(false);
    }

    public void refreshFragment() {
        if (null != listener)
            listener.updateFragment();
    }

    /**
     * Ignores intents without message_broadcast. Every handled intent, including unknown keys,
     * ends with a screen refresh.
     */
    private void handleBroadcast(Context context, Intent intent) {
        if (!intent.hasExtra("message_broadcast")) return;

        if (messageKeys.contains(intent.getStringExtra("message_broadcast")))
            BroadcastManager.getInstance().reset();

        switch (intent.getStringExtra("message_broadcast")) {
            case "message_prepare_download_done":
                notificationHelper.showPrepareDownloadDone();

                if (null != listener)
                    listener.moveToDownload();
                break;
            case "message_now_moving":
                if (null != listener)
                    listener.moveToLibrary();
                notificationHelper.showNowMoving();
                break;
            // Without a break, this case falls through: after the downloading notice, the host
            // also moves to the download page.
            case "message_now_downloading":
                notificationHelper.showNowDownloading();
            case "message_to_download_page":
                if (null != listener)
                    listener.moveToDownload();
                break;
            case "message_retake_license_done":
                notificationHelper.showRetakeLicenseDone();

                if (null != listener)
                    listener.moveToLibrary();
                break;
            case "message_error_no_network":
                notificationHelper.showNoNetworkError();
                break;
            case "message_error_no_wifi":
                notificationHelper.showNoWifiError();
                break;
            case "message_service_initialized":
                onServiceInitialized(true);
                break;
            case "message_system_error":
            case "message_service_initialize_error":
                // Errors are shown only when some were queued, prefixed with the system-error
                // text. The queue is cleared so the same text is not shown twice.
                if (!DownloadState.errorMessages.isEmpty()) {
                    String log = ((null == context) ? "System error" : context.getString(R.string.system_error)) + "\n" + DownloadState.getErrorMessage();
                    DownloadState.clearErrorMessages();
                    notificationHelper.showErrorMessage(log);
                }
                break;
            case "message_error_out_of_disk_space":
                notificationHelper.showOutOfDiskSpaceError();
                break;
            case "message_error_4gb_limit":
                notificationHelper.show4gbLimitError();
                break;
            case "message_pending_2gb_limit":
                // The id is passed on only when present, so the -1 default is never used here.
                if (intent.hasExtra("param_broadcast_id"))
                    notificationHelper.showPending2gbLimit(intent.getIntExtra("param_broadcast_id", -1));
                break;
            case "message_confirm_play":
                if (intent.hasExtra("param_broadcast_id")) {
                    if (null != listener)
                        listener.moveToLibrary();
                    updateTitle(intent.getIntExtra("param_broadcast_id", -1));
                }
                break;
            case "message_confirm_overwrite_or_play":
                // Moves the host to the library first, then shows one dialog listing every id. The
                // ids are stored in pendingIds for the choice callbacks.
                if (intent.hasExtra("param_broadcast_ids")) {
                    if (null != listener)
                        listener.moveToLibrary();
                    showMultipleTitles(intent.getStringExtra("param_broadcast_title"), intent.getIntArrayExtra("param_broadcast_ids"));
                }
                break;
            default:
        }

        refreshFragment();
    }
}
