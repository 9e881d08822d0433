/*
 * Builds and shows preset alert dialogs. Each static method wraps the caller's AlertDialogFragment
 * in an AlertDialogFragment.Builder and fills the builder's fields with strings looked up through
 * the Context from OfflineResourceIds, and sometimes an icon from DrawableResources. It then sets
 * the target fragment and returns whatever builder.show(manager) returns. The methods share no
 * state and never call one another, so they can be called in any order; each builder lives for one
 * call only. The callbackId values assigned here differ between methods, and six methods also copy
 * a caller-supplied int into dialogId.
 */
package app.dialog;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import jp.co.ixnerex.cencplayerlib.offline.DrawableResources;
import jp.co.ixnerex.cencplayerlib.offline.OfflineResourceIds;

// Class representing a factory for building dialogs
public class DialogFactory2 {

	// Builds the dialog for request code 114: icon, formatted message, confirm and cancel buttons
	public static AlertDialogFragment buildFormattedDialog(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		// Every Context.getString call below throws Resources.NotFoundException if an
		// OfflineResourceIds id has no matching resource, and that happens before show is reached.
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.callbackId = 114;
		builder.title = context.getString(OfflineResourceIds.iconTitle);
		builder.icon = DrawableResources.alertIcon;
		// String.format fills the looked-up format string with the messageArgument string as its
		// only argument, using the default locale; a format needing a second argument would throw
		// MissingFormatArgumentException here.
		builder.message = String.format(context.getString(OfflineResourceIds.formattedMessage),
			context.getString(OfflineResourceIds.messageArgument));
		// Both a positive and a negative label are set, unlike the methods further down that set
		// only negativeLabel.
		builder.okLabel = context.getString(OfflineResourceIds.confirmLabel);
		builder.negativeLabel = context.getString(OfflineResourceIds.cancelLabel);
		builder.targetFragment = target;
		// show is the last call, made after every field, targetFragment included, has been
		// assigned; its result goes straight back to the caller.
		return builder.show(manager);
	}

	// Builds a dialog with a formatted message and a single close button
	public static AlertDialogFragment buildPlainFormattedDialog(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		// No callbackId or icon is assigned here, unlike buildFormattedDialog; the title and
		// format resources differ, but the argument is the same messageArgument string.
		builder.title = context.getString(OfflineResourceIds.plainFormattedTitle);
		builder.message = String.format(context.getString(OfflineResourceIds.plainFormattedMessage),
			context.getString(OfflineResourceIds.messageArgument));
		// negativeLabel is the only label set, so the close text is the single button label this
		// dialog gets.
		builder.negativeLabel = context.getString(OfflineResourceIds.closeLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds the dialog for request code 103 carrying the given dialog id
	public static AlertDialogFragment buildCodedFormattedDialog(int code, Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.callbackId = 103;
		// code is copied into dialogId unchanged; any int, zero or negative included, passes
		// through without a check.
		builder.dialogId = code;
		builder.title = context.getString(OfflineResourceIds.iconTitle);
		builder.icon = DrawableResources.alertIcon;
		// Same argument and same title, icon and labels as request code 114; only the format
		// resource and the dialogId differ.
		builder.message = String.format(context.getString(OfflineResourceIds.codedFormattedMessage),
			context.getString(OfflineResourceIds.messageArgument));
		builder.okLabel = context.getString(OfflineResourceIds.confirmLabel);
		builder.negativeLabel = context.getString(OfflineResourceIds.cancelLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds a dialog whose formatted message depends on the flag
	public static AlertDialogFragment buildConditionalDialog(boolean fairPlay, Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.title = context.getString(OfflineResourceIds.commonTitle);
		// The flag only selects the format resource: true formats conditionalMessageTrue with
		// messageArgument, false formats conditionalMessageFalse with the same argument.
		builder.message = fairPlay ? String.format(context.getString(OfflineResourceIds.conditionalMessageTrue),
			context.getString(OfflineResourceIds.messageArgument))
			: String.format(context.getString(OfflineResourceIds.conditionalMessageFalse),
			context.getString(OfflineResourceIds.messageArgument));
		builder.negativeLabel = context.getString(OfflineResourceIds.closeLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds the non-cancelable loading dialog for request code 116
	public static AlertDialogFragment buildNoticeDialog(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.callbackId = 116;
		// No title and no button label are set, so the message is the only text given to the
		// builder.
		builder.message = context.getString(OfflineResourceIds.noticeMessage);
		builder.loading = true;
		// cancelable is explicitly false here, together with loading set to true.
		builder.cancelable = false;
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds a non-cancelable loading dialog without a request code
	public static AlertDialogFragment buildDismissibleNotice(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		// The same flags as buildNoticeDialog, but with a different message resource and no
		// callbackId.
		builder.message = context.getString(OfflineResourceIds.dismissibleNoticeMessage);
		builder.loading = true;
		// cancelable is false here as well.
		builder.cancelable = false;
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds the dialog for request code 101 with the given title and dialog id
	public static AlertDialogFragment buildTitledCodeDialog(int code, String title, Context context, AlertDialogFragment dialog, FragmentManager manager,
		Fragment target) {

		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.callbackId = 101;
		builder.dialogId = code;
		// The title comes from the caller verbatim instead of from resources, so a null title
		// reaches the builder unchanged.
		builder.title = title;
		builder.message = context.getString(OfflineResourceIds.titledCodeMessage);
		// This method pairs acceptLabel with closeLabel, unlike the confirm and cancel pair used
		// for request codes 114 and 103.
		builder.okLabel = context.getString(OfflineResourceIds.acceptLabel);
		builder.negativeLabel = context.getString(OfflineResourceIds.closeLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds the dialog for request code 102; a single choice gets dialog id 0, several choices are listed
	public static AlertDialogFragment buildChoiceDialog(String title, String[] choices, Context context, AlertDialogFragment dialog, FragmentManager manager,
		Fragment target) {

		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.callbackId = 102;
		builder.title = title;
		builder.okLabel = context.getString(OfflineResourceIds.acceptLabel);
		// declineLabel is used only by this method.
		builder.negativeLabel = context.getString(OfflineResourceIds.declineLabel);

		// For example, {"A"} sets dialogId to 0 with singleChoiceMessage and leaves choices
		// unassigned, while {"A","B","C"} assigns choices and leaves dialogId unassigned. An empty
		// array also takes the else branch, and a null array throws NullPointerException here,
		// before show.
		if(1 == choices.length) {
			builder.dialogId = 0;
			builder.message = context.getString(OfflineResourceIds.singleChoiceMessage);
		} else {
			builder.message = context.getString(OfflineResourceIds.multipleChoiceMessage);
			// The caller's array reference is stored, not copied, so later changes to its elements
			// are visible through builder.choices.
			builder.choices = choices;
		}

		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Method to build an information message dialog
	public static AlertDialogFragment buildInfoDialog(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.title = context.getString(OfflineResourceIds.commonTitle);
		// No callbackId, only the shared commonTitle, an infoMessage body and a close label.
		builder.message = context.getString(OfflineResourceIds.infoMessage);
		builder.negativeLabel = context.getString(OfflineResourceIds.closeLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds the dialog for request code 113 with an icon and a single positive button
	public static AlertDialogFragment buildSourcedDialog(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		// Request code 113 has its own title and ok-label resources but the same alertIcon as 114,
		// 103 and 112.
		builder.callbackId = 113;
		builder.title = context.getString(OfflineResourceIds.sourcedTitle);
		builder.icon = DrawableResources.alertIcon;
		builder.message = context.getString(OfflineResourceIds.sourcedMessage);
		// Only okLabel is set and no negativeLabel, the reverse of the close-only dialogs.
		builder.okLabel = context.getString(OfflineResourceIds.sourcedOkLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds the dialog for request code 109
	public static AlertDialogFragment buildTypedNoticeDialog(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		// The promptOkLabel and cancelLabel pair is shared with request codes 110, 111, 108 and
		// 107.
		builder.callbackId = 109;
		builder.title = context.getString(OfflineResourceIds.typedNoticeTitle);
		builder.message = context.getString(OfflineResourceIds.typedNoticeMessage);
		builder.okLabel = context.getString(OfflineResourceIds.promptOkLabel);
		builder.negativeLabel = context.getString(OfflineResourceIds.cancelLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds the dialog for request code 110 carrying the given dialog id
	public static AlertDialogFragment buildCodedPromptDialog(int code, Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.callbackId = 110;
		// Request codes 110 and 111 have the same structure and differ only in callbackId and in
		// their title and message resources.
		builder.dialogId = code;
		builder.title = context.getString(OfflineResourceIds.codedPromptTitle);
		builder.message = context.getString(OfflineResourceIds.codedPromptMessage);
		builder.okLabel = context.getString(OfflineResourceIds.promptOkLabel);
		builder.negativeLabel = context.getString(OfflineResourceIds.cancelLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds the dialog for request code 111 carrying the given dialog id
	public static AlertDialogFragment buildCodedReportDialog(int code, Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.callbackId = 111;
		builder.dialogId = code;
		builder.title = context.getString(OfflineResourceIds.codedReportTitle);
		builder.message = context.getString(OfflineResourceIds.codedReportMessage);
		builder.okLabel = context.getString(OfflineResourceIds.promptOkLabel);
		builder.negativeLabel = context.getString(OfflineResourceIds.cancelLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds the dialog for request code 108
	public static AlertDialogFragment buildPromptDialog(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		// No dialogId is assigned here, which is the only difference from
		// buildCodedPromptAltDialog besides the callbackId.
		builder.callbackId = 108;
		builder.title = context.getString(OfflineResourceIds.promptTitle);
		builder.message = context.getString(OfflineResourceIds.promptMessage);
		builder.okLabel = context.getString(OfflineResourceIds.promptOkLabel);
		builder.negativeLabel = context.getString(OfflineResourceIds.cancelLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds the dialog for request code 107: same texts as request code 108, plus the given dialog id
	public static AlertDialogFragment buildCodedPromptAltDialog(int code, Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.callbackId = 107;
		// code is copied into dialogId unchanged, as in the other methods that take a code
		// parameter.
		builder.dialogId = code;
		builder.title = context.getString(OfflineResourceIds.promptTitle);
		builder.message = context.getString(OfflineResourceIds.promptMessage);
		builder.okLabel = context.getString(OfflineResourceIds.promptOkLabel);
		builder.negativeLabel = context.getString(OfflineResourceIds.cancelLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Method for creating an information message dialog with a single close button
	public static AlertDialogFragment buildSimpleInfoDialog(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.title = context.getString(OfflineResourceIds.commonTitle);
		// buildSimpleInfoDialog, buildInfoDialog, buildWarningDialog and buildStatusDialog differ
		// only in their message resource.
		builder.message = context.getString(OfflineResourceIds.simpleInfoMessage);
		builder.negativeLabel = context.getString(OfflineResourceIds.closeLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds a dialog showing the given message with a single close button
	public static AlertDialogFragment buildTextDialog(String message, Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.title = context.getString(OfflineResourceIds.commonTitle);
		// The caller's message is used as is, without String.format, so any '%' characters in it
		// are kept exactly as passed.
		builder.message = message;
		builder.negativeLabel = context.getString(OfflineResourceIds.closeLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds a message dialog with a single close button
	public static AlertDialogFragment buildWarningDialog(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.title = context.getString(OfflineResourceIds.commonTitle);
		builder.message = context.getString(OfflineResourceIds.warningMessage);
		builder.negativeLabel = context.getString(OfflineResourceIds.closeLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds the non-cancelable progress dialog for request code 115 carrying the given dialog id
	public static AlertDialogFragment buildCodedNoticeDialog(int code, Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.callbackId = 115;
		builder.dialogId = code;
		builder.message = context.getString(OfflineResourceIds.codedNoticeMessage);
		// showProgress is set here instead of loading, and a cancel label is given while
		// cancelable is still set to false.
		builder.showProgress = true;
		builder.negativeLabel = context.getString(OfflineResourceIds.cancelLabel);
		// cancelable is false even though a negative label is present.
		builder.cancelable = false;
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds a status message dialog with a single close button
	public static AlertDialogFragment buildStatusDialog(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.title = context.getString(OfflineResourceIds.commonTitle);
		// statusMessage is the only resource that sets this dialog apart from the other
		// commonTitle close-only dialogs.
		builder.message = context.getString(OfflineResourceIds.statusMessage);
		builder.negativeLabel = context.getString(OfflineResourceIds.closeLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds the dialog for request code 105 with an icon
	public static AlertDialogFragment buildSetupDialog(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.callbackId = 105;
		// Request codes 105 and 106 share this title, updateIcon, updateOkLabel and closeLabel;
		// only the callbackId and message resource differ.
		builder.title = context.getString(OfflineResourceIds.setupUpdateTitle);
		builder.icon = DrawableResources.updateIcon;
		builder.message = context.getString(OfflineResourceIds.setupMessage);
		builder.okLabel = context.getString(OfflineResourceIds.updateOkLabel);
		builder.negativeLabel = context.getString(OfflineResourceIds.closeLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds the dialog for request code 106 with an icon
	public static AlertDialogFragment buildUpdateDialog(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.callbackId = 106;
		builder.title = context.getString(OfflineResourceIds.setupUpdateTitle);
		builder.icon = DrawableResources.updateIcon;
		// updateMessage replaces the setupMessage used for request code 105; the other resources
		// are the same.
		builder.message = context.getString(OfflineResourceIds.updateMessage);
		builder.okLabel = context.getString(OfflineResourceIds.updateOkLabel);
		builder.negativeLabel = context.getString(OfflineResourceIds.closeLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds a dialog whose message depends on the flag, with a single close button
	public static AlertDialogFragment buildChoiceOutcomeDialog(boolean choice, Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.title = context.getString(OfflineResourceIds.commonTitle);
		// The flag picks the resource id before the single getString call, with no formatting:
		// true gives choiceOutcomeMessageTrue and false gives choiceOutcomeMessageFalse.
		builder.message = context.getString(choice ? OfflineResourceIds.choiceOutcomeMessageTrue
			: OfflineResourceIds.choiceOutcomeMessageFalse);
		builder.negativeLabel = context.getString(OfflineResourceIds.closeLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds a loading dialog without buttons
	public static AlertDialogFragment buildPersistentDialog(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.message = context.getString(OfflineResourceIds.persistentMessage);
		// loading is set to true but cancelable is never assigned, so unlike request code 116 the
		// builder keeps its own default for it; no button labels are set.
		builder.loading = true;
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds an untitled message dialog with a single close button
	public static AlertDialogFragment buildAlertDialog(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		// No title is assigned, unlike the other close-only dialogs, which use commonTitle.
		builder.message = context.getString(OfflineResourceIds.alertMessage);
		builder.negativeLabel = context.getString(OfflineResourceIds.closeLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

	// Builds the dialog for request code 112 with an unchecked check box
	public static AlertDialogFragment buildCheckedDialog(Context context, AlertDialogFragment dialog, FragmentManager manager, Fragment target) {
		AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(dialog);
		builder.callbackId = 112;
		builder.title = context.getString(OfflineResourceIds.iconTitle);
		builder.icon = DrawableResources.alertIcon;
		builder.message = String.format(context.getString(OfflineResourceIds.checkedMessageFormat),
			context.getString(OfflineResourceIds.messageArgument));
		// checkBoxText is set only in this method, and checked is set to Boolean.FALSE so the box
		// starts unchecked.
		builder.checkBoxText = context.getString(OfflineResourceIds.checkBoxText);
		builder.checked = Boolean.FALSE;
		builder.okLabel = context.getString(OfflineResourceIds.confirmLabel);
		builder.negativeLabel = context.getString(OfflineResourceIds.cancelLabel);
		builder.targetFragment = target;
		return builder.show(manager);
	}

}
