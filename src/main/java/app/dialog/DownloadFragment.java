/*
 * Shows the download history as a list, which reloadItems builds from library rows whose history
 * flag is 1, newest first, and handles row taps, a multi-select delete mode, the network-policy
 * menu items and broadcast intents. Broadcasts drive most updates: a download count toggles the
 * downloading flag, progress and status messages patch row views found by tags ending in the id,
 * and the other messages trigger a full reload. Row taps pass item-state, network and
 * download-size checks before playback starts or the player activity opens. Dialog callbacks, told
 * apart by callbackId, remove history entries, restart preparation or reset a row.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import common.DownloadSizeReader;
import common.DownloadState;
import common.NetworkUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import jp.co.ixnerex.cencplayerlib.offline.LayoutIds;
import jp.co.ixnerex.cencplayerlib.offline.OfflineResourceIds;
import jp.co.ixnerex.cencplayerlib.offline.ViewIds;
import jp.co.ixnerex.cencplayerlib.offline.OfflineTripleIds;
import jp.co.ixnerex.cencplayerlib.offline.core.BroadcastRegistry;
import jp.co.ixnerex.cencplayerlib.offline.core.ContentDeleter;
import jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineFragment;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineUtils;
import jp.co.ixnerex.cencplayerlib.offline.service.PrepareDownloadService;

/**
 * downloading and metered hold the last state given to setDownloadState and decide which network
 * menu item is shown.
 */
public class DownloadFragment extends BaseListFragment {

	/* 状態 */
	private boolean downloading = false;
	/**
	 * True when NetworkUtil reports mobile data as allowed; setDownloadState compares it together
	 * with downloading to decide whether the options menu must be rebuilt.
	 */
	private boolean metered	= false;

	/*
	 * 履歴から削除する
	 * @param id コンテンツID
	 * @param downloaded ダウンロード済みならtrue
	 */
	private void removeFromHistory(int id, boolean downloaded) {

		/* status=0 かつ cause=12 の項目は履歴から外さない */
		database.execSQL(
			"update library set history=0 where not (status=0 and cause=12) and _id=?;",
				new String[] { String.valueOf(id) }
		);

		/* ダウンロード済みならストレージから削除 */
		if (downloaded) {
			// Without a context the row still leaves history, but its stored content is not
			// removed.
			if (getContext() != null) {
				/* ストレージから削除 */
				OfflineUtils.removeContent(getContext(), id);
			}
		} else {
			// Rows not yet downloaded keep their content and are queued in
			// DownloadState.pendingIds; their history flag was still cleared above.
			DownloadState.pendingIds.add(id);
		}
	}

	@Override
	ArrayAdapter createAdapter(ArrayList items) {

		// The adapter gets the fragment's items field, which reloadItems clears and refills before
		// calling notifyDataSetChanged.
		return new DownloadListAdapter(getContext(), LayoutIds.downloadRow, this.items, this);
	}

	/*
	 * アクションバーで複数選択が可能になった時のリスナ
	 * マルチチョイス状態になったときに呼ばれる
	 */
	@Override
	AbsListView.MultiChoiceModeListener createMultiChoiceListener() {
		// checkedPositions, actionMode and selectionRetained are kept in step here:
		// onPrepareActionMode creates them, check changes add or remove positions, and
		// onDestroyActionMode clears them unless a confirmed delete set selectionRetained.
		return new AbsListView.MultiChoiceModeListener() {
			/* アクションバーに表示するアクションが選択された */
			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				int id = item.getItemId();
				if (ViewIds.menuDelete == id) {
					actionHandler.deleteItems();
					return true;
				} else if (ViewIds.menuSelectAll == id) {
					// checkedPositions is emptied before every row is checked, so it holds only
					// positions reported back through onItemCheckedStateChanged.
					final int count = listView.getAdapter().getCount();
					checkedPositions.clear();
					for (int i = 0; i < count; ++i) {
						((LibraryItem2)listView.getItemAtPosition(i)).setUseDefaultThumbnail(true);
						listView.setItemChecked(i, true);
					}
					return true;
				}
				// Menu items other than delete and select-all are not handled here.
				return false;
			}

			/* ActionModeが生成された */
			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				MenuInflater inflater = mode.getMenuInflater();
				// Only menuDelete and menuSelectAll from this menu are acted on in
				// onActionItemClicked.
				inflater.inflate(OfflineTripleIds.resIdFirst, menu);
				return true;
			}

			/* ActionModeが消える */
			@Override
			public void onDestroyActionMode(ActionMode mode) {
				// List input is re-enabled and actionMode cleared in every case; thumbnails and
				// checkedPositions are left alone when onClickOk set selectionRetained before
				// finishing the mode.
				listener.setListEnabled(true);
				actionMode = null;
				if (selectionRetained) return;
				final int count = listView.getAdapter().getCount();
				for (int i = 0; i < count; ++i) {
					((LibraryItem2)listView.getItemAtPosition(i)).setUseDefaultThumbnail(false);
				}
				// A null list tells reloadItems that there is no selection to restore.
				checkedPositions = null;
			}

			/* アイテムの選択状態が変化した */
			@Override
			public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
				((LibraryItem2)listView.getItemAtPosition(position)).setUseDefaultThumbnail(checked);
				// Redraws the list so the row's changed thumbnail flag shows at once.
				listView.invalidateViews();

				if (checked) {
					checkedPositions.add(position);
				} else {
					// The Integer cast picks remove(Object), which removes the value and not the
					// element at that index; for example [3, 0] with row 3 unchecked leaves [0].
					checkedPositions.remove((Integer)position);
				}
				// The title is the count plus a suffix string; two checked rows show "2 " followed
				// by the suffix.
				mode.setTitle(checkedPositions.size() + " " + getString(OfflineResourceIds.resSelectedSuffix));
			}

			/* ActionModeが表示される直前に呼ばれる */
			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				// Selection state starts fresh each time the mode is prepared, and the list stays
				// disabled through the listener until onDestroyActionMode.
				checkedPositions = new ArrayList<Integer>();
				selectionRetained = false;
				actionMode = mode;
				listener.setListEnabled(false);
				// Returning false reports that the menu was not changed here.
				return false;
			}
		};
	}

	/* スクリーンが生成された */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View fragmentView = inflater.inflate(LayoutIds.downloadFragment, container, false);
		return fragmentView;
	}

	/* オプションメニュー初期化 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		super.onCreateOptionsMenu(menu, inflater);
	}

	/* オプションメニューの内容が選択された */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		final int id = item.getItemId();
		// The chosen policy is saved through NetworkUtil, then re-read, so setDownloadState
		// rebuilds the menu when the visible item has to swap.
		if (id == ViewIds.menuWifiOnly) {
			NetworkUtil.setWifiOnly(getContext(), true);
		}
		else if (id == ViewIds.menuAllowMobile) {
			NetworkUtil.setWifiOnly(getContext(), false);
		}
		setDownloadState(downloading, NetworkUtil.isMeteredAllowed(getContext()));

		return false;
	}

	/* オプションメニューを表示する直前に呼ばれる */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {

		// Either item may be missing from the menu; setItemEnabled ignores nulls.
		updateMenuItems(menu.findItem(ViewIds.menuWifiOnly), menu.findItem(ViewIds.menuAllowMobile));
	}

	/* 再開された */
	@Override
	public void onResume() {

		super.onResume();
		reloadItems();
	}

	/* 状態変更 */
	private void setDownloadState(boolean downloading, boolean metered) {

		// changed is true only when either flag differs, so repeated broadcasts with the same
		// state do not rebuild the menu.
		final boolean changed = !(this.downloading == downloading && this.metered == metered);
		this.downloading = downloading;
		this.metered = metered;

		if (changed) {
			final AppCompatActivity activity = (AppCompatActivity)getActivity();
			if (null != activity) {
				// Rebuilding the menu runs onPrepareOptionsMenu again, which reads the flags
				// stored above.
				activity.supportInvalidateOptionsMenu();
			}
		}
	}

	/* メニュー項目の表示と有効状態を設定 */
	private static void setItemEnabled(MenuItem item, boolean enabled) {

		if (null != item) {
			item.setVisible(enabled).setEnabled(enabled);
		}
	}

	/* メニューアイテム制御 */
	private void updateMenuItems(MenuItem menuItemWifiOnly, MenuItem menuItemAllowMobile) {

		// At most one item shows, and only while downloading: with mobile data allowed the
		// Wi-Fi-only choice appears, otherwise the allow-mobile choice; when not downloading, both
		// are hidden.
		setItemEnabled(menuItemWifiOnly, downloading && metered);
		setItemEnabled(menuItemAllowMobile, downloading && !metered);
	}

	/* MessageListener作成 */
	@Override
	public BroadcastRegistry.MessageListener createMessageListener() {

		return this::onBroadcastMessage;
	}

	/*
	 * ブロードキャストメッセージ受信
	 * @param context コンテキスト
	 * @param intent インテント
	 */
	private void onBroadcastMessage(Context context, Intent intent) {

		// Building the table needs getString, which needs the fragment to be attached; when it is
		// detached the table stays empty and the final branch does nothing.
		final Map<String, String> messageIdToString = new HashMap<String, String>();
		if (isAdded()) {
			messageIdToString.put("message_download_pending", getString(OfflineResourceIds.resDownloadPending));
			messageIdToString.put("message_download_retry_waiting", getString(OfflineResourceIds.resDownloadRetryWaiting));
			messageIdToString.put("message_download_no_network", getString(OfflineResourceIds.resDownloadNoNetwork));
			messageIdToString.put("message_download_no_wifi", getString(OfflineResourceIds.resDownloadNoWifi));
			messageIdToString.put("message_download_checking_license", getString(OfflineResourceIds.resCheckingLicense));
		}

		// reloadItems does nothing while DownloadState.serviceInitialized is false, so this
		// message ends the refresh and loads the list.
		if (intent.hasExtra("message_broadcast")) {
			String message = intent.getStringExtra("message_broadcast");
			if (message.equals("message_service_initialized")) {
				clearRefreshing(); // リフレッシュを解除
				reloadItems();
			}
		}

		// This chain is separate from the check above, so one intent can trigger both; only the
		// first matching extra in the chain is handled.
		if (intent.hasExtra("message_download_count")) {
			/* ダウンロード状態が変更された */
			final boolean metered = (null != context) ? NetworkUtil.isMeteredAllowed(context.getApplicationContext()) : true;
			// Without a context, mobile data counts as allowed; any non-zero count means
			// downloading, so a count of 3 sets downloading to true.
			setDownloadState(0 != intent.getIntExtra("message_download_count", 0), metered);
		} else if (intent.hasExtra("message_download_progress")) {
			/* ダウンロードプログレス */
			final int id = intent.getIntExtra("message_download_progress", -1);
			// Missing extras default to -1 and are passed on unchanged.
			final long progress = intent.getLongExtra("param_download_progress_current", -1);
			final long total = intent.getLongExtra("param_download_progress_total", -1);
			if (null != context) {
				// Only rows that are on screen are patched; other rows show fresh values when they
				// are bound again.
				updateProgress(context, id, progress, total);
			}
		} else if (
			intent.hasExtra("message_download_pending") ||
			intent.hasExtra("message_download_allow_playback") ||
			intent.hasExtra("message_download_done")
		) {
			/* ステータスを更新 */
			reloadItems();
		} else if (intent.hasExtra("message_download_canceled")) {
			/* ストレージから削除、ステータスを更新 */
			final int id = intent.getIntExtra("message_download_canceled", -1);
			// Stored content for the canceled id is deleted before the reload; a missing id extra
			// gives -1.
			ContentDeleter.delete(context, id);
			reloadItems();
		} else {
			// Each known key present in the intent sets that row's status text; an intent carrying
			// message_download_no_wifi=7 gives row 7 the localized no-Wi-Fi text.
			if (!messageIdToString.isEmpty()) {
				for (String key : messageIdToString.keySet()) {
					if (intent.hasExtra(key)) {
						final int id = intent.getIntExtra(key, -1);
						updateStatus(id, messageIdToString.get(key));
					}
				}
			}
		}
	}

	/* 項目クリックリスナ作成 */
	@Override
	AdapterView.OnItemClickListener createItemClickListener() {

		return this::handleItemClick;
	}

	/**
	 * Lock, availability and license are checked in that order, each showing its own message;
	 * after that, canceled or inactive rows are ignored and the rest open the player.
	 */
	private void handleItemClick(AdapterView parent, View view, int position, long id) {

		/* プレイヤーを起動 */
		LibraryItem2 item = (LibraryItem2)listView.getItemAtPosition(position);
		if (item.isLocked()) {
			actionHandler.showLocked();
		} else if (item.isUnavailable()) {
			actionHandler.showUnavailable();
		} else if (item.isLicenseExpired()) {
			actionHandler.showLicenseExpired(item.getId());
		} else {
			// Stopped rows skip the busy and network checks.
			if (!item.isStopped()) {
				/* サービス利用中なら実行しない */
				if (DownloadState.serviceBusy) {
					actionHandler.showServiceBusy();
					return;
				}
				/* ネットワーク状態を確認 */
				if (!NetworkUtil.checkStatus(getActivity(), item.getId()).allowed) {
					return;
				}
			}

			/* キャンセルまたは無効 */
			if (item.isCancelled() || item.isInactive()) {
				return;
			}

			/* 再生 */
			try {
				// The player activity class name comes from a string resource; any failure to load
				// or start it is only printed.
				Class extendedClass = Class.forName(getString(OfflineResourceIds.resPlayerActivityClass));
				Intent intent = new Intent(getActivity(), extendedClass);
				intent.putExtra("extra_item_id", item.getId());
				intent.putExtra("extra_is_library_fragment", false);
				getActivity().startActivityForResult(intent, 2000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/* 項目アクション */
	public void handleItemAction(View view, LibraryItem2 item, int position) {

		/* ダウンロード中 */
		if (null != DownloadState.downloadingIds.get(item.getId())) {
			// A row that is downloading only shows the in-progress message, even in selection
			// mode.
			actionHandler.showDownloading();
			return;
		}

		/* 選択状態を反転 */
		if (null != actionMode) {
			// In selection mode the action button toggles the row's check instead of acting on the
			// item.
			boolean checked = listView.isItemChecked(position);
			listView.setItemChecked(position, !checked);
			return;
		}

		/* 申し込み中は無視 */
		if (item.isPending()) {
			return;
		}

		// A false result from the base class's network check stops the action.
		if (!checkNetworkAvailable()) {
			return;
		}

		// Stopped rows need a readable download size before playback; other rows go through
		// license, network and preparing checks instead.
		if (item.isStopped()) {
			if (item.isCancelled() || item.isInactive()) {
				actionHandler.showNotPlayable(item.getId());
				return;
			} else {
				// WSDCF items are only logged and go on to playback without a size check.
				if (OfflineUtils.ContentType.WSDCF == item.getType()) {
					OfflineUtils.debugLog("DownloadFragment", "MediaType = WSDCF");
				} else if (OfflineUtils.ContentType.MPD == item.getType()) {
					Context context = getContext();
					if (null == context) {
						return;
					}
					long ciDownloadSize = DownloadSizeReader.readSize(context, item.getUniversalName(), item.getRevision());
					/* サイズが取得できない場合 */
					if (0L == ciDownloadSize || -9223372036854775807L == ciDownloadSize) {
						// Sizes of 0 or Long.MIN_VALUE + 1 count as unreadable: with a version,
						// the app's own URI built from the package name, ":browse:" and the
						// version is opened; without one, the item is reported as not playable.
						if (!TextUtils.isEmpty(item.getVersion())) {
							if (getActivity() == null) return;
							Uri uri = Uri.parse(getActivity().getPackageName() + ":browse:" + item.getVersion());
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
						} else {
							actionHandler.showNotPlayable(item.getId());
						}
						return;
					} else if (Long.MIN_VALUE == ciDownloadSize) {
						// Long.MIN_VALUE is handled apart from the other two values and only
						// notifies the item.
						notifyItem(item.getId());
						return;
					}
				} else {
					/* undetermined type */
					android.widget.Toast.makeText(getActivity(), getString(OfflineResourceIds.resUnsupportedMediaType), android.widget.Toast.LENGTH_LONG).show();
					return;
				}
			}
		} else {
			int id = item.getId();
			/* ライセンス期限切れは無視 */
			if (item.isLicenseExpired()) {
				return;
			}
			/* ネットワーク状態を確認 */
			if (!NetworkUtil.checkStatus(getActivity(), id).allowed) {
				return;
			}

			/* 準備中は無視 */
			if (null != DownloadState.preparingIds.get(id)) {
				// Items still being prepared are ignored until preparation ends.
				return;
			}

			if (OfflineUtils.ContentType.WSDCF == item.getType()) {
				OfflineUtils.debugLog("DownloadFragment", "MediaType = WSDCF");
			} else if (OfflineUtils.ContentType.MPD == item.getType()) {
				long ciDownloadSize = DownloadSizeReader.readSize(
					getActivity(),
					item.getUniversalName(),
					item.getRevision()
				);
				// In this branch all three values, 0, Long.MIN_VALUE and Long.MIN_VALUE + 1, lead
				// to notifyItem.
				if (0L == ciDownloadSize	||
					Long.MIN_VALUE == ciDownloadSize ||
					-9223372036854775807L == ciDownloadSize
				) {
					notifyItem(id);
					return;
				}
			} else {
				/* undetermined type */
				android.widget.Toast.makeText(getActivity(), getString(OfflineResourceIds.resUnsupportedMediaType), android.widget.Toast.LENGTH_LONG).show();
				return;
			}
		}

		// Reached only after the branch checks pass, for both stopped and active rows.
		LibrarySettings.startPlayback(getActivity(), item.getId());
	}

	/*
	 * ダウンロード進捗更新
	 * 項目に該当するダウンロードプログレス、ダウンロードサイズを更新する
	 */
	public void updateProgress(Context context, final int id, final long progress, final long total) {

		// Views are found by tags that end in the content id, such as tag_item_status42; rows not
		// on screen are not found, so nothing changes for them.
		TextView status = (TextView)listView.findViewWithTag("tag_item_status" + id);
		TextView size = (TextView)listView.findViewWithTag("tag_item_size" + id);		

		if (null != status && null != size) {
			status.setText(context.getString(OfflineResourceIds.resDownloadProgressStatus));
			// Shows downloaded over total, both formatted with 2 as formatSize's second argument.
			size.setText(OfflineUtils.formatSize(progress, 2) + " / " + OfflineUtils.formatSize(total, 2));
		}

		ProgressBar progressBar = (ProgressBar)listView.findViewWithTag("tag_item_progress" + id);
		TextView progressText = (TextView)listView.findViewWithTag("tag_item_rate" + id);

		if (null != progressBar && null != progressText) {			
			// The bar gets the whole part of the percent and the text gets it cut down, not
			// rounded, to one decimal: 57.68 gives a bar of 57 and "57.6%". String.valueOf keeps
			// the BigDecimal from showing the double's extra binary digits.
			double percent = OfflineUtils.calcPercent(progress, total);
			progressBar.setProgress((int)percent);
			progressText.setText(
				new BigDecimal(String.valueOf(percent))
				.setScale(1, RoundingMode.DOWN)
				.toPlainString() + "%"
			);
		}
	}

	/*
	 * ステータス更新
	 */
	public void updateStatus(final int id, final String status) {

		// Like updateProgress, a row that is not on screen is skipped.
		TextView statusView = (TextView)listView.findViewWithTag("tag_item_status" + id);

		if (null != statusView) {
			statusView.setText(status);
		}
	}

	@Override
	public void onClickOk(DialogFragment dialog) {

		final AlertDialogFragment r = (AlertDialogFragment)dialog;
		// selectedIndex is used as the content id the dialog was opened for.
		final int callbackId = r.callbackId;
		final int selectedId = r.selectedIndex;
		if (107 == callbackId) {
			// Removes the item from history and treats it as downloaded, so its stored content is
			// deleted.
			removeFromHistory(selectedId, true);
			reloadItems();
		} else if (108 == callbackId) {
			// Stopped rows count as downloaded and lose their stored content; the other rows are
			// queued in pendingIds.
			int delCount = checkedPositions.size();
			for (int i = 0; i < delCount; ++i) {
				LibraryItem2 item = (LibraryItem2)listView.getItemAtPosition(checkedPositions.get(i));
				removeFromHistory(item.getId(), item.isStopped());
			}
			// selectionRetained makes onDestroyActionMode, run by finish, keep the selection
			// state; checkedPositions is then dropped so reloadItems restores nothing.
			selectionRetained = true;
			actionMode.finish();
			checkedPositions = null;
			/* 履歴更新 */
			reloadItems();
		} else if (103 == callbackId) {
			// -1 means no item was chosen, so nothing happens.
			if (-1 == selectedId) return;
			/* エラーにならないように一度ステータスを変更 */
			database.execSQL(
				"update library set cause=0 where _id=?;",
				new String[] { String.valueOf(selectedId) }
			);
			// Preparation restarts only after the row's cause was reset above.
			PrepareDownloadService.start(getContext(), selectedId);

			/* ステータスを更新 */
			try {
				((OfflineFragment)listener).refreshFragment();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (105 == callbackId) {
			// Opening settings needs the listener to be an OfflineFragment; a failed cast is only
			// printed.
			try {
				((OfflineFragment)listener).goToSettings();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClickCancel(DialogFragment dialog) {

		/* キャンセル時の動作 */
		final AlertDialogFragment r = (AlertDialogFragment)dialog;
		final int callbackId = r.callbackId;
		final int selectedId = r.selectedIndex;
		if (103 == callbackId) {

			if (-1 == selectedId) return;
			// The row gets a random UUID as its path, status 4 and a downloaded date equal to its
			// create date; then the id is dropped from canceledIds.
			database.execSQL(
				"update library set path=?, status=4, downloaded_date=create_date where _id=?;",
				new String[] { UUID.randomUUID().toString(), String.valueOf(selectedId) }
			);
			DownloadState.canceledIds.remove(Integer.valueOf(selectedId));

			/* ステータスを更新 */
			try {
				((OfflineFragment)listener).refreshFragment();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/* 履歴一覧を読み直す */
	@Override
	public void reloadItems() {

		// Nothing loads until the service reports that it is ready; the service-initialized
		// broadcast calls this method again.
		if (!DownloadState.serviceInitialized) {
			return;
		}
		Context context = getContext();
		// Calls that come before the context, list and adapter exist are skipped.
		if (context != null && items != null && adapter != null) {
			Cursor cursor = database.rawQuery(
				"select _id from library where history=1 order by create_date desc;",
				new String[0]
			);
			items.clear();
			while (cursor.moveToNext()) {
				// Each item is built from its row id alone.
				LibraryItem2 item = new LibraryItem2(context, cursor.getInt(0));
				items.add(item);
			}
			cursor.close();

			/* 選択状態を復元 */
			if (checkedPositions != null) {
				// Checked positions are indexes, so after the reload they mark whatever rows now
				// sit at those indexes; those past the shorter list are skipped.
				final int size = checkedPositions.size();
				for (int i = 0; i < size; ++i) {
					if (checkedPositions.get(i) >= items.size()) {
						continue;
					}
					((LibraryItem2)listView.getItemAtPosition(checkedPositions.get(i))).setUseDefaultThumbnail(true);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
}
