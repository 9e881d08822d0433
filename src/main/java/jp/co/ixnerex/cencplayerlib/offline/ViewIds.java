/*
 * Gives the offline screens' resource ids short static names. Each field copies one R.id value,
 * and the private constructor keeps the class from being created, so it is used only through its
 * fields.
 */
package jp.co.ixnerex.cencplayerlib.offline;

/** View and menu-item ids of the offline screens (library, download history, alert dialog). */
public final class ViewIds {
    private ViewIds() {}
    /**
     * Ids of the dialog and page frame: title and button spaces, message, choice list, check box,
     * loading indicators and the swipe-to-refresh view.
     */
    public static final int titleSpace = R.id.titleSpace, noTitleSpace = R.id.noTitleSpace, message = R.id.message,
            choiceList = R.id.choiceList, checkBox = R.id.checkBox, loading = R.id.loading, progressBar = R.id.progressBar,
            noButtonSpace = R.id.noButtonSpace, swipeRefresh = R.id.swipeRefresh;
    /**
     * Ids of the views inside one list row.
     */
    public static final int thumbnailView = R.id.thumbnailView, actionButton = R.id.actionButton, titleView = R.id.titleView,
            statusView = R.id.statusView, expiredView = R.id.expiredView, dateView = R.id.dateView, causeView = R.id.causeView,
            subtitleView = R.id.subtitleView;
    /**
     * Menu and action-bar item ids, including the three sort choices.
     */
    public static final int menuDelete = R.id.menuDelete, menuSelectAll = R.id.menuSelectAll, menuWifiOnly = R.id.menuWifiOnly,
            menuAllowMobile = R.id.menuAllowMobile, actionDelete = R.id.actionDelete, actionSelectAll = R.id.actionSelectAll,
            actionSort = R.id.actionSort, actionSearch = R.id.actionSearch, sortDate = R.id.sortDate, sortTitle = R.id.sortTitle,
            sortSize = R.id.sortSize;
}
