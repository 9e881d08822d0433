/*
 * Binds download history rows to a recycled layout, filling title, status, location, date, cause
 * and an optional subtitle from each item, and passes action-button taps to the listener's
 * handleItemAction. A row that is downloading shows a downloading label, with its percentage in
 * front when DownloadState holds one. Child views are looked up once and kept in a holder stored
 * as the row view's tag.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import common.DownloadState;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import jp.co.ixnerex.cencplayerlib.offline.BoolResources;
import jp.co.ixnerex.cencplayerlib.offline.LayoutIds;
import jp.co.ixnerex.cencplayerlib.offline.OfflineResourceIds;
import jp.co.ixnerex.cencplayerlib.offline.ViewIds;

public class DownloadItemAdapter extends ArrayAdapter {

	/**
	 * Receives action-button taps together with the item and its position.
	 */
	private LibraryFragment listener;
	private ArrayList items;
	private LayoutInflater inflater;
	private Context context;

	/**
	 * Holds one row's child views so recycled rows skip findViewById.
	 */
	private static class ViewHolder {
		ImageView thumbnailView;
		ImageView actionButton;
		TextView titleView;
		TextView statusView;
		TextView expiredView;
		TextView dateView;
		TextView causeView;
		TextView subtitleView;
	}

	public DownloadItemAdapter(Context c, int id, ArrayList items, LibraryFragment listener) {

		super(c, id, items);
		this.context = c;
		this.listener = listener;
		this.items = items;
		inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/* アクションボタンがクリックされた */
	private void onThumbnailClick(LibraryItem item, int position, View view) {

		listener.handleItemAction(view, item, position);
	}


	/*
		TextViewに適切な文字列セット
		文字列が空のときは表示しない
		@param view View
		@param text 設定したい文字列
	*/
	private static void setTextOrHide(TextView view, CharSequence text) {
		final boolean empty = android.text.TextUtils.isEmpty(text);
		// Empty or null text hides the view with GONE so it takes no space; the text is set in
		// both cases.
		view.setVisibility(empty ? View.GONE : View.VISIBLE);
		view.setText(text);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only newly inflated rows look up their children; a recycled convertView reuses the
		// holder from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.downloadItem, parent, false);
			holder = new ViewHolder();
			holder.thumbnailView = (ImageView)convertView.findViewById(ViewIds.thumbnailView);
			holder.actionButton = (ImageView)convertView.findViewById(ViewIds.actionButton);
			holder.titleView = (TextView)convertView.findViewById(ViewIds.titleView);
			holder.statusView = (TextView)convertView.findViewById(ViewIds.statusView);
			holder.expiredView = (TextView)convertView.findViewById(ViewIds.expiredView);
			holder.dateView = (TextView)convertView.findViewById(ViewIds.dateView);
			holder.causeView = (TextView)convertView.findViewById(ViewIds.causeView);
			holder.subtitleView = (TextView)convertView.findViewById(ViewIds.subtitleView);
			convertView.setTag(holder);
		} else holder = (ViewHolder)convertView.getTag();

		final LibraryItem item = (LibraryItem)items.get(position);
		if (item != null) {
			holder.thumbnailView.setImageBitmap(item.getThumbnail());
			holder.actionButton.setImageBitmap(item.loadDefaultImage(context));
			// The click listener is replaced on every bind so a recycled row reports its current
			// item and position.
			holder.actionButton.setOnClickListener(v -> onThumbnailClick(item, position, v));

			/* タイトル */
			holder.titleView.setText(item.getTitle());

			/* ステータス */
			String progressState = item.getStatusMessage();
			/* 進行有無 */
			if (null != DownloadState.downloadingIds.get(item.getLibraryId())) {
				progressState = context.getString(OfflineResourceIds.resDownloading);
				if (null != DownloadState.progressPercents.get(item.getLibraryId())) {
					Double rate = DownloadState.progressPercents.get(item.getLibraryId());
					if (null != rate) {
						progressState = new BigDecimal(String.valueOf(rate))
						.setScale(1, RoundingMode.DOWN)
						.toPlainString() + "%" + " " + progressState;
					}
				}
			}
			holder.statusView.setText(progressState);

			setTextOrHide(holder.expiredView, item.getLocationText());
			holder.dateView.setText(item.getDateText());
			holder.causeView.setText(item.getCauseText());

			// When the showSubtitle resource is false, the subtitle is hidden on every row
			// whatever its text.
			if (!getContext().getResources().getBoolean(BoolResources.showSubtitle)) {
				holder.subtitleView.setVisibility(View.GONE);
			} else {
				setTextOrHide(holder.subtitleView, item.getSubtitle());
			}
		}

		return convertView;
	}
}
