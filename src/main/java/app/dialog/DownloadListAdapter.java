/*
 * getView reuses the recycled row when there is one, otherwise inflates the layout given to the
 * constructor, and then fills every view from the LibraryItem2 at that position. The status, size,
 * progress and rate views get tags made of a fixed prefix plus the item id, so item id 7 gives
 * "tag_item_status7" and "tag_item_rate7". Tags are written again on each bind, so a recycled row
 * takes the tags of its new item. The action button's listener is also set on each bind and passes
 * the view, the item and the position to the fragment given at construction.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.ixnerex.cencplayerlib.offline.R;

/**
 * Rows of the download history (LibraryItem2). The status, size, progress bar and rate views
 * carry tags ("tag_item_status" + id, ...) by which DownloadFragment updates a row's progress
 * live; the action button hands the tap to DownloadFragment.handleItemAction.
 */
public class DownloadListAdapter extends ArrayAdapter<LibraryItem2> {
    private final int layout;
    private final DownloadFragment listener;

    public DownloadListAdapter(Context context, int layout, ArrayList items, DownloadFragment listener) {
        super(context, layout, items);
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycling convertView avoids inflating a row per call; every view below is reset, so
        // nothing from the row's previous item shows, except when the item is null.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        LibraryItem2 item = getItem(position);
        // A null item leaves the row as it came, which for a recycled row means the older contents
        // and tags stay.
        if (item == null) return row;
        int id = item.getId();
        ((ImageView) row.findViewById(R.id.thumbnailView)).setImageBitmap(item.getThumbnail());
        ImageView action = row.findViewById(R.id.actionButton);
        action.setImageBitmap(item.getIcon(getContext()));
        // The lambda captures this bind's item and position; rebinding a recycled row replaces it,
        // so taps always reach the current item.
        action.setOnClickListener(v -> listener.handleItemAction(v, item, position));
        ((TextView) row.findViewById(R.id.titleView)).setText(item.getTitle());
        TextView subtitle = row.findViewById(R.id.subtitleView);
        subtitle.setText(item.getSubtitle());
        // TextUtils.isEmpty treats null and "" alike, so a missing subtitle hides the view instead
        // of leaving a blank line.
        subtitle.setVisibility(android.text.TextUtils.isEmpty(item.getSubtitle()) ? View.GONE : View.VISIBLE);
        TextView status = row.findViewById(R.id.statusView);
        status.setText(item.getStatusText());
        status.setTag("tag_item_status" + id);
        TextView size = row.findViewById(R.id.sizeView);
        size.setText(item.getSizeText());
        size.setTag("tag_item_size" + id);
        ProgressBar progress = row.findViewById(R.id.progressBar);
        progress.setProgress(item.getPercent());
        progress.setTag("tag_item_progress" + id);
        // The bar is hidden for stopped or pending items, though its progress and tag are still
        // set above.
        progress.setVisibility(item.isStopped() || item.isPending() ? View.GONE : View.VISIBLE);
        TextView rate = row.findViewById(R.id.rateView);
        rate.setText(item.getPercentText());
        rate.setTag("tag_item_rate" + id);
        ((TextView) row.findViewById(R.id.dateView)).setText(item.getDateText());
        return row;
    }
}
