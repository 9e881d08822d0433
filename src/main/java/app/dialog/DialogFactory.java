/*
 * Each show method hands the context, fragment manager, target fragment and the dialog kept from
 * the last call to one DialogFactory2 builder, then stores the builder's result through keep, so
 * every call sees the dialog of the call before it. Some builders serve two methods that differ
 * only by a boolean flag passed first, and several methods are plain aliases of another show
 * method. The methods whose builder takes a content id, a title, a list of titles or a message
 * pass that value through unchanged. No method reads current except to pass it on, and getCurrent
 * exposes it.
 */
package app.dialog;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The dialogs of the offline pages by what they tell, built by DialogFactory2. The dialog shown
 * last is kept, so the next one replaces it. Answers go to the target fragment by callback id.
 */
public class DialogFactory {
    private final Context context;
    private final FragmentManager manager;
    private final Fragment target;
    /**
     * Null until the first show call, then whatever the last builder returned, null included,
     * since keep stores its argument without checking it.
     */
    private AlertDialogFragment current;

    public DialogFactory(Context context, FragmentManager manager, Fragment target) {
        this.context = context;
        this.manager = manager;
        this.target = target;
    }

    /**
     * Storing and returning in one step lets each show method be a single expression, and it keeps
     * current in step with every dialog built here.
     */
    private AlertDialogFragment keep(AlertDialogFragment dialog) {
        current = dialog;
        return dialog;
    }

    public AlertDialogFragment getCurrent() { return current; }

    /**
     * showBlocked and showExpired share buildConditionalDialog and differ only in the flag: false
     * here, true in showExpired.
     */
    public AlertDialogFragment showBlocked() { return keep(DialogFactory2.buildConditionalDialog(false, context, current, manager, target)); }
    /**
     * An alias, so a locked state gets exactly the blocked dialog and updates current the same
     * way.
     */
    public AlertDialogFragment showLocked() { return showBlocked(); }
    public AlertDialogFragment showExpired() { return keep(DialogFactory2.buildConditionalDialog(true, context, current, manager, target)); }
    /**
     * showDownloading and showUnavailable share buildChoiceOutcomeDialog, with false for
     * downloading and true for unavailable.
     */
    public AlertDialogFragment showDownloading() { return keep(DialogFactory2.buildChoiceOutcomeDialog(false, context, current, manager, target)); }
    public AlertDialogFragment showUnavailable() { return keep(DialogFactory2.buildChoiceOutcomeDialog(true, context, current, manager, target)); }
    public AlertDialogFragment showServiceBusy() { return keep(DialogFactory2.buildFormattedDialog(context, current, manager, target)); }
    /** 110: delete the content. */
    public AlertDialogFragment showError(int contentId) { return keep(DialogFactory2.buildCodedPromptDialog(contentId, context, current, manager, target)); }
    /**
     * Goes through showError, so the same builder gets the same contentId and the result is kept
     * there.
     */
    public AlertDialogFragment showLicenseExpired(int contentId) { return showError(contentId); }
    /** 111: delete the content that is no longer there. */
    public AlertDialogFragment showNotDownloaded(int contentId) { return keep(DialogFactory2.buildCodedReportDialog(contentId, context, current, manager, target)); }
    /**
     * Goes through showNotDownloaded, so an expired content gets the same dialog and the same
     * contentId.
     */
    public AlertDialogFragment showContentExpired(int contentId) { return showNotDownloaded(contentId); }
    /** 107: remove one item from the history. */
    public AlertDialogFragment showNotPlayable(int contentId) { return keep(DialogFactory2.buildCodedPromptAltDialog(contentId, context, current, manager, target)); }
    /** 108: remove the selected items from the history. */
    public AlertDialogFragment deleteItems() { return keep(DialogFactory2.buildPromptDialog(context, current, manager, target)); }
    /** 109: delete the selected library items. */
    public AlertDialogFragment showDeleteConfirm() { return keep(DialogFactory2.buildTypedNoticeDialog(context, current, manager, target)); }
    /** 101: play the content already downloaded. */
    public AlertDialogFragment showConfirmPlay(int contentId, String title) { return keep(DialogFactory2.buildTitledCodeDialog(contentId, title, context, current, manager, target)); }
    /** 102: play one of the contents, or download again. */
    public AlertDialogFragment showConfirmOverwriteOrPlay(String title, String[] titles) { return keep(DialogFactory2.buildChoiceDialog(title, titles, context, current, manager, target)); }
    /** 103: download over 2 GB to FAT storage, or not. */
    public AlertDialogFragment showPending2gbLimit(int contentId) { return keep(DialogFactory2.buildCodedFormattedDialog(contentId, context, current, manager, target)); }
    public AlertDialogFragment show4gbLimitError() { return keep(DialogFactory2.buildPlainFormattedDialog(context, current, manager, target)); }
    /** 112: the terms with a do-not-show-again box. */
    public AlertDialogFragment showTermsCheck() { return keep(DialogFactory2.buildCheckedDialog(context, current, manager, target)); }
    /** 113: open the date settings. */
    public AlertDialogFragment showDateTimeError() { return keep(DialogFactory2.buildSourcedDialog(context, current, manager, target)); }
    /** 116: loading. */
    public AlertDialogFragment showProgress() { return keep(DialogFactory2.buildNoticeDialog(context, current, manager, target)); }
    /**
     * The only show method that passes free text; the message goes to buildTextDialog as given.
     */
    public AlertDialogFragment showErrorMessage(String message) { return keep(DialogFactory2.buildTextDialog(message, context, current, manager, target)); }
    /** 106: open the settings. */
    public AlertDialogFragment showNoWifiError() { return keep(DialogFactory2.buildUpdateDialog(context, current, manager, target)); }
    /**
     * The remaining methods take no argument of their own and differ only in which DialogFactory2
     * builder they call.
     */
    public AlertDialogFragment showNoNetworkError() { return keep(DialogFactory2.buildWarningDialog(context, current, manager, target)); }
    public AlertDialogFragment showNowDownloading() { return keep(DialogFactory2.buildStatusDialog(context, current, manager, target)); }
    public AlertDialogFragment showNowMoving() { return keep(DialogFactory2.buildPersistentDialog(context, current, manager, target)); }
    public AlertDialogFragment showOutOfDiskSpaceError() { return keep(DialogFactory2.buildAlertDialog(context, current, manager, target)); }
    public AlertDialogFragment showPrepareDownloadDone() { return keep(DialogFactory2.buildInfoDialog(context, current, manager, target)); }
    public AlertDialogFragment showPreparingDownload() { return keep(DialogFactory2.buildDismissibleNotice(context, current, manager, target)); }
    public AlertDialogFragment showRetakeLicenseDone() { return keep(DialogFactory2.buildSimpleInfoDialog(context, current, manager, target)); }
}
