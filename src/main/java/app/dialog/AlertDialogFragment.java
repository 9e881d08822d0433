/*
 * Builds and shows a configurable alert dialog. Its title, icon, message, single-choice list,
 * check box, progress bar and buttons each appear only when the matching option was supplied.
 * Builder collects the options, and newInstance packs them into an argument Bundle. onCreateDialog
 * reads back either that Bundle or the saved state, which use the same keys, so newInstance,
 * onSaveInstanceState and the reads in onCreateDialog must stay in step. Button presses and
 * cancellation go to a ButtonListener that onAttach takes from the target fragment or the host
 * context. With progress enabled, a Handler loop polls DownloadState.progressRates every 100 ms
 * until onDetach clears progress.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import common.DownloadState;

import java.math.BigDecimal;
import java.math.RoundingMode;

import jp.co.ixnerex.cencplayerlib.offline.LayoutIds;
import jp.co.ixnerex.cencplayerlib.offline.ViewIds;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineUtils;

/**
 * アラートダイアログ。
 */
public class AlertDialogFragment extends DialogFragment {
	/**
	 * ダイアログのボタン押下を通知するインターフェース。
	 */
	public interface ButtonListener {
		/**
		 * Receives this fragment itself, so the implementer can read its public callbackId,
		 * selectedIndex and checked fields at that point.
		 */
		public void onClickOk(DialogFragment dialog);
		/**
		 * Called both for the negative button and for cancellation; on cancellation selectedIndex
		 * has been set to -1 and checked to null just before.
		 */
		public void onClickCancel(DialogFragment dialog);
	}
	/**
	 * 押下の通知を受けるオブジェクト。
	 */
	private ButtonListener listener = null;

	/**
	 * コールバックＩＤ。
	 */
	public int callbackId = -1;

	/**
	 * ＩＤ。選択リストの項目がクリックされると選択位置に更新される。
	 */
	public int selectedIndex = -1;

	/**
	 * ダイアログに表示するタイトル。
	 */
	private String title = null;

	/**
	 * ダイアログに表示するアイコン。
	 */
	private int icon = -1;

	/**
	 * ダイアログに表示するメッセージ。
	 */
	private String message = null;

	/**
	 * ダイアログに表示する選択リスト。
	 */
	private String[] choices = null;

	/**
	 * ダイアログに表示するチェックボックスの文字列。
	 */
	private String checkBoxText = null;

	/**
	 * ダイアログに表示するチェックボックスの状態。
	 */
	public Boolean checked = null;

	/**
	 * ダイアログに表示するローディング表示の有無。
	 */
	private boolean loading = false;

	/**
	 * ダイアログに表示する進行率。nullの場合は表示しない。
	 */
	private Integer progress = null;

	/**
	 * ダイアログに表示するＯＫボタンの文字列。null可。
	 */
	private String okLabel = null;

	/**
	 * ダイアログに表示するＮＧボタンの文字列。null可。
	 */
	private String negativeLabel = null;

	/**
	 * ダイアログをキャンセル可能か。
	 */
	private boolean cancelable = false;

	/**
	 * ダイアログに表示するメッセージのビュー。
	 */
	private TextView messageView = null;

	/**
	 * ダイアログに表示するプログレスバー。
	 */
	private ProgressBar progressBar = null;

	/**
	 * ダイアログに表示するＯＫボタンが押下されたときに、通知先のコールバックを呼び出す。
	 */
	private void onPositiveClick(final DialogInterface dialog, final int which) {
		// Nothing is reported when onAttach could not cast its source to ButtonListener, because
		// listener then stays null.
		if (null != this.listener) {
			this.listener.onClickOk(this);
		}
	}

	/**
	 * ダイアログに表示するＣＡＮＣＥＬボタンが押下されたときに、通知先のコールバックを呼び出す。
	 */
	private void onNegativeClick(final DialogInterface dialog, final int which) {
		if (null != this.listener) {
			this.listener.onClickCancel(this);
		}
	}

	/**
	 * ダイアログがキャンセルされたときに、通知先のコールバックを呼び出す。
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);

		// The reset comes before the callback, so a cancelled dialog reports no selection (-1) and
		// no check state (null), while the negative button leaves both as they were.
		if (null != this.listener) {
			selectedIndex = -1;
			checked = null;
			this.listener.onClickCancel(this);
		}
	}

	/**
	 * 選択リストの項目がクリックされたときに選択インデックスをセーブする。
	 */
	private void onChoiceSelected(final AdapterView a, final View view, final int position, final long id) {
		// position is the zero-based row in choices and overwrites the value loaded from the "id"
		// key.
		this.selectedIndex = position;
	}

	/**
	 * チェックボックスがクリックされたときにチェック状態をセーブする。
	 */
	private void onCheckChanged(final CheckBox checkBox, final View view) {
		// Kept boxed so that null still carries its own meaning, as set by onCancel.
		this.checked = Boolean.valueOf(checkBox.isChecked());
	}

	/**
	 * ダイアログを作成する。
	 * @param args 保存された状態。
	 * @return ダイアログ。
	 */
	@Override
	public Dialog onCreateDialog(Bundle args) {
		// 保存された状態がない場合は引数を使う。
		if (null == args) {
			// On first creation the saved state is null and the arguments from newInstance are
			// used; after re-creation the Bundle written by onSaveInstanceState is read with the
			// same keys.
			args = getArguments();
		}
		if (null != args) {
			this.callbackId = args.getInt("callback_id");
			// The "id" value goes into selectedIndex, which refreshProgress also uses as its key
			// into DownloadState.progressRates.
			this.selectedIndex = args.getInt("id");
			// Optional keys are tested with get(), so absent ones keep the field defaults (null or
			// -1), and the view code below treats those defaults as hidden.
			if (null != args.get("title")) {
				this.title = args.getString("title");
			}
			if (null != args.get("icon")) {
				this.icon = args.getInt("icon");
			}
			if (null != args.get("message")) {
				this.message = args.getString("message");
			}
			if (null != args.get("single_choice_list")) {
				this.choices = args.getStringArray("single_choice_list");
			}
			if (null != args.get("check_box")) {
				this.checkBoxText = args.getString("check_box");
			}
			if (null != args.get("checked")) {
				this.checked = Boolean.valueOf(args.getBoolean("checked"));
			}
			// getBoolean returns false when the key is absent.
			this.loading = args.getBoolean("loading");
			// Only the presence of completionRate turns progress on; newInstance stores 0 and
			// onSaveInstanceState stores the bar's current value.
			if (null != args.get("completionRate")) {
				this.progress = Integer.valueOf(args.getInt("completionRate"));
			}
			if (null != args.get("ok")) {
				this.okLabel = args.getString("ok");
			}
			// The negative button label is stored under the "isPending" key.
			if (null != args.get("isPending")) {
				this.negativeLabel = args.getString("isPending");
			}
			this.cancelable = args.getBoolean("cancelable");
		}

		// コンテキストを取得する。
		final android.content.Context context = getContext();
		// getContext returns null when the fragment is not attached, and no views can be inflated
		// without a context.
		if (null == context) {
			throw new RuntimeException("getContext() is null");
		}

		// ダイアログを建てる準備。
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);

		// コンテントビューを作成する。
		final View contentView = View.inflate(context, LayoutIds.alertDialog, null);
		// Exactly one of titleSpace and noTitleSpace is made visible, depending on whether a title
		// is set.
		if (null != this.title) {
			builder.setTitle(this.title);

			final View title = contentView.findViewById(ViewIds.titleSpace);
			title.setVisibility(View.VISIBLE);
		}
		else {
			final View item = contentView.findViewById(ViewIds.noTitleSpace);
			item.setVisibility(View.VISIBLE);
		}
		// -1 means no icon; it matches the field default and the case where the "icon" key is
		// absent.
		if (-1 != this.icon) {
			builder.setIcon(this.icon);
		}

		// メッセージ要素を作成する。
		this.messageView = (TextView)contentView.findViewById(ViewIds.message);
		if (null != this.message) {
			// The message is converted by OfflineUtils.toSpanned and given LinkMovementMethod so
			// that links in the spanned text respond to taps.
			this.messageView.setText(OfflineUtils.toSpanned(this.message));
			this.messageView.setMovementMethod(LinkMovementMethod.getInstance());
		}
		else {
			// Hidden here, but setProgressValue makes it visible again to show the rate.
			this.messageView.setVisibility(View.GONE);
		}

		// 選択肢要素を作成する。
		final ListView choicesListView = (ListView)contentView.findViewById(ViewIds.choiceList);
		if (null != this.choices) {
			// getView is overridden only to set each row's text to 14 sp; each row uses the
			// platform single-choice item layout.
			final ArrayAdapter adapter = new ArrayAdapter<String>(context,android.R.layout.simple_list_item_single_choice,this.choices) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					TextView textView = (TextView)super.getView(position, convertView, parent);
					textView.setTextSize(14);

					return textView;
				}
			};
			choicesListView.setAdapter(adapter);
			// Single choice mode lets the list draw the checked row, and the click listener also
			// copies the position into selectedIndex.
			choicesListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			choicesListView.setOnItemClickListener(
				(a,view,position,id) -> {
					this.onChoiceSelected(a,view,position,id);
				}
			);
		}
		else {
			choicesListView.setVisibility(View.GONE);
		}

		// チェックボックス要素を作成する。
		final CheckBox licenseCheckBox = (CheckBox)contentView.findViewById(ViewIds.checkBox);
		// Both text and state are required. Builder defaults checked to FALSE, so on that path the
		// box is hidden only by a null checkBoxText or an explicitly null checked.
		if (null != this.checkBoxText && null != this.checked) {
			licenseCheckBox.setText(this.checkBoxText);
			licenseCheckBox.setChecked(this.checked.booleanValue());
			licenseCheckBox.setOnClickListener(
				(view) -> {
					this.onCheckChanged(licenseCheckBox,view);
				}
			);
		}
		else {
			licenseCheckBox.setVisibility(View.GONE);
		}

		// ローディング要素を作成する。
		if (!this.loading) {
			final View progressContent = contentView.findViewById(ViewIds.loading);
			progressContent.setVisibility(View.GONE);
		}

		// プログレスバー要素を作成する。
		this.progressBar = (ProgressBar)contentView.findViewById(ViewIds.progressBar);
		if (null == this.progress) {
			this.progressBar.setVisibility(View.GONE);
		}
		else {
			// The bar runs from 0 to 100 to match the percentage given to setProgressValue; for
			// example, a rate of 37.8 sets it to 37.
			this.progressBar.setMax(100);
			this.progressBar.setProgress(this.progress.intValue());

			// 進行率を定期的に画面に反映する。
			Handler handler = new Handler();
			handler.postDelayed(createProgressRunnable(),100); // 100ミリ秒後に更新する。
		}

		builder.setView(contentView);

		if (null != this.okLabel) {
			// After the callback, AlertDialog's own button handling dismisses the dialog.
			builder.setPositiveButton(this.okLabel, (dialog,which) -> {
				this.onPositiveClick(dialog,which);
			});
		}
		if (null != this.negativeLabel) {
			builder.setNegativeButton(this.negativeLabel, (dialog,which) -> {
				this.onNegativeClick(dialog,which);
			});
		}
		// With neither label there are no buttons, so the dialog closes only by cancelling or by
		// dismissal from code.
		if (null == this.okLabel && null == this.negativeLabel) {
			// ボタンがない場合は余白を表示する。
			final View generalMarginTopOfThirds = contentView.findViewById(ViewIds.noButtonSpace);
			generalMarginTopOfThirds.setVisibility(View.VISIBLE);
		}

		// Set on the DialogFragment rather than the builder, because DialogFragment applies its
		// own cancelable flag to the dialog it shows.
		setCancelable(this.cancelable);

		return builder.create();
	}

	/**
	 * 進行率を更新するランナブルを作成する。
	 * @return ランナブル。
	 */
	private Runnable createProgressRunnable() {
		// Each call makes a new Runnable and none is kept, so the loop cannot be removed from the
		// Handler and ends only through the progress check in refreshProgress.
		return () -> refreshProgress();
	}

	/**
	 * 進行率を画面に反映し、次の更新を予約する。
	 */
	private void refreshProgress() {
		// onDetach sets progress to null, which ends the polling chain because no further post is
		// made.
		if (null != this.progress) {
			// The rate is looked up by selectedIndex, which holds the "id" argument unless a list
			// row was clicked; a missing entry skips the update but still reschedules.
			if (null != DownloadState.progressRates.get(this.selectedIndex)) {
				final Double completionRate = DownloadState.progressRates.get(this.selectedIndex);
				if (null != completionRate) {
					setProgressValue(completionRate.doubleValue());
				}
			}

			// Each pass posts the next, so the bar refreshes about ten times a second while
			// progress is non-null.
			final Handler handler = new Handler();
			handler.postDelayed(createProgressRunnable(),100); // 100ミリ秒後に更新する。
		}
	}

	/**
	 * フラグメントがアタッチされたとき。
	 */
	@Override
	public void onAttach(final android.content.Context context) {
		super.onAttach(context);

		// The target fragment takes priority; the host context is used only when
		// Builder.targetFragment was null.
		final Fragment targetFragment = getTargetFragment();
		try {
			// 通知先としてターゲットフラグメントかコンテキストを使う。
			this.listener = (null != targetFragment) ? (ButtonListener)targetFragment : (ButtonListener)context;
		}
		catch (ClassCastException e) {
			// After a failed cast the listener stays null and button presses are not reported.
			e.printStackTrace();
		}
		Log.d("LibFragment:attach?",null != this.listener ? this.listener.getClass().getSimpleName() : "null");
	}

	/**
	 * フラグメントがデタッチされたとき。
	 */
	@Override
	public void onDetach() {
		// リフレッシュをキャンセルする。
		this.progress = null;

		// Dropping the listener keeps callbacks from reaching the old host; onAttach sets it again
		// when the fragment re-attaches.
		this.listener = null;

		super.onDetach();
	}

	/**
	 * 状態を保存する。
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Each key written here is read back in onCreateDialog; keys for null fields are left out,
		// so they reload as null or -1.
		outState.putInt("callback_id",this.callbackId);
		outState.putInt("id",this.selectedIndex);
		if (null != this.title) {
			outState.putString("title",this.title);
		}
		if (-1 != this.icon) {
			outState.putInt("icon",this.icon);
		}
		if (null != this.message) {
			outState.putString("message",this.message);
		}
		if (null != this.choices) {
			outState.putStringArray("single_choice_list",this.choices);
		}
		if (null != this.checkBoxText) {
			outState.putString("check_box",this.checkBoxText);
		}
		if (null != this.checked) {
			outState.putBoolean("checked",this.checked.booleanValue());
		}
		outState.putBoolean("loading",this.loading);
		if (null != this.progress) {
			// The bar's current value is saved, so a recreated dialog starts from the last
			// percentage shown.
			outState.putInt("completionRate",this.progressBar.getProgress());
		}
		if (null != this.okLabel) {
			outState.putString("ok",this.okLabel);
		}
		if (null != this.negativeLabel) {
			outState.putString("isPending",this.negativeLabel);
		}
		outState.putBoolean("cancelable",this.cancelable);
	}

	/**
	 * ダイアログメッセージにローディング率を表示する。
	 * @param completionRate %単位の割合。
	 */
	public void setProgressValue(final double completionRate) {
		// Ignored when progress display is off or after onDetach.
		if (null != this.progress) {
			// The cast truncates toward zero, so 99.9 puts the bar at 99.
			this.progress = Integer.valueOf((int)completionRate);
			this.progressBar.setProgress(this.progress.intValue());

			// Going through Double.toString into BigDecimal rounds down on the printed digits,
			// e.g. 45.67 becomes 45.6% and 100.0 stays 100.0%.
			final String rate = new BigDecimal(Double.valueOf(completionRate).toString()).setScale(1,RoundingMode.DOWN).toPlainString() + "%"; // e.g., 0.001 → 0.0%, 1.0 → 1.0%
			this.messageView.setVisibility(View.VISIBLE);
			// The rate is placed in front of the message with a space between; when there is no
			// message, only the rate is shown.
			this.messageView.setText(OfflineUtils.toSpanned(null != this.message ? rate + " " + this.message : rate));
		}
	}

	/**
	 * ダイアログを作成するビルダー。
	 */
	public static class Builder {
		/**
		 * コンストラクタ。
		 * @param dialog 表示中のダイアログ。
		 */
		public Builder(final AlertDialogFragment dialog) {
			// Creating a Builder first dismisses the dialog passed in, so one instance can be
			// replaced by the next; null is allowed.
			dismissSafely(dialog);
		}

		/**
		 * ダイアログを破棄する。
		 * @param dialog ダイアログ。
		 */
		public static void dismissSafely(final AlertDialogFragment dialog) {
			// Only a fragment that shows as a dialog is dismissed, and any exception from dismiss
			// is printed and swallowed.
			if (null != dialog && dialog.getShowsDialog()) {
				try {
					dialog.dismiss();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * ダイアログを開く。
		 * @return ダイアログ。
		 * @param manager フラグメントマネージャ。
		 */
		public AlertDialogFragment show(final FragmentManager manager) {
			// Copies the Builder fields through newInstance into the argument Bundle; showProgress
			// becomes the presence of the "completionRate" key.
			final AlertDialogFragment dialog = newInstance(this.callbackId,this.dialogId,this.title,this.icon,this.message,this.choices,this.checkBoxText,this.checked,this.loading,this.showProgress,this.okLabel,this.negativeLabel,this.cancelable,this.targetFragment);
			Log.d("LibFragment:manager?",manager.getClass().getSimpleName());
			// The tag is the class's simple name, so every dialog shown this way shares one tag.
			dialog.show(manager,AlertDialogFragment.class.getSimpleName());

			return dialog;
		}

		/**
		 * Callers set these public fields before show(). Unlike the fragment fields, cancelable
		 * defaults to true and checked to FALSE.
		 */
		public int callbackId = -1;
		public int dialogId = -1;
		public String title = null;
		public Integer icon = null;
		public String message = null;
		public String[] choices = null;
		public String checkBoxText = null;
		public Boolean checked = Boolean.FALSE;
		public boolean loading = false;
		public boolean showProgress = false;
		public String okLabel = null;
		public String negativeLabel = null;
		public boolean cancelable = true;
		public Fragment targetFragment = null;
	}

	/**
	 * ダイアログを作成する。
	 * @param callbackId コールバックＩＤ。
	 * @param dialogId ＩＤ。
	 * @param title ダイアログに表示するタイトル。nullは表示しない。
	 * @param icon ダイアログに表示するアイコン。nullは表示しない。
	 * @param message ダイアログに表示するメッセージ。nullは表示しない。
	 * @param choices ダイアログに表示する選択肢。nullは表示しない。
	 * @param checkBoxText ダイアログに表示するチェックボックスの説明。nullは表示しない。
	 * @param checked ダイアログに表示するチェックボックスの状態。
	 * @param loading ダイアログにローディング表示をするか。
	 * @param showProgress ダイアログに進行率を表示するか。
	 * @param okLabel ダイアログに表示するＯＫのラベル。nullは表示しない。
	 * @param negativeLabel ダイアログに表示するＮＧのラベル。nullは表示しない。
	 * @param cancelable ダイアログのキャンセルを許可する。
	 * @param targetFragment 通知先のフラグメント。null可。
	 * @return ダイアログ。
	 */
	private static AlertDialogFragment newInstance(final int callbackId,final int dialogId,final String title,final Integer icon,final String message,final String[] choices,final String checkBoxText,final Boolean checked,final boolean loading,final boolean showProgress,final String okLabel,final String negativeLabel,final boolean cancelable,final Fragment targetFragment) {
		// Options travel in the argument Bundle so the framework can restore them when it
		// recreates the fragment.
		final AlertDialogFragment dialog = new AlertDialogFragment();

		final Bundle args = new Bundle();
		args.putInt("callback_id",callbackId);
		args.putInt("id",dialogId);
		if (null != title) {
			args.putString("title",title);
		}
		if (null != icon) {
			args.putInt("icon",icon.intValue());
		}
		if (null != message) {
			args.putString("message",message);
		}
		if (null != choices) {
			args.putStringArray("single_choice_list",choices);
		}
		if (null != checkBoxText) {
			args.putString("check_box",checkBoxText);
		}
		if (null != checked) {
			args.putBoolean("checked",checked.booleanValue());
		}
		args.putBoolean("loading",loading);
		if (showProgress) {
			// onCreateDialog only checks whether the key is present, so progress always starts at
			// 0.
			args.putInt("completionRate",0); // progressの有無だけがわかることに注意する。
		}
		if (null != okLabel) {
			args.putString("ok",okLabel);
		}
		if (null != negativeLabel) {
			args.putString("isPending",negativeLabel);
		}
		args.putBoolean("cancelable",cancelable);

		dialog.setArguments(args);

		if (null != targetFragment) {
			// This class does not use request code 0; onAttach reads the target back as the
			// listener.
			dialog.setTargetFragment(targetFragment,0);
		}

		return dialog;
	}
}
