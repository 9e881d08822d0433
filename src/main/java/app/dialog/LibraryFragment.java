/*
 * Shows the downloaded library entries, optionally narrowed by storage location and a title
 * search, and sorted by the mode stored in LibrarySettings. reloadItems selects ids from the
 * library table, builds a LibraryItem per id, sorts them, restores the selection covers and
 * notifies the adapter. It runs every 10 seconds from a handler loop between onResume and onPause,
 * and also on search text, sort choices, broadcasts and dialog confirmations. Taps open a player
 * activity, while handleItemAction branches on download state and content type before playback.
 * Multi-select deletion keeps positions in checkedPositions from onPrepareActionMode until the
 * confirmation is handled in onClickOk.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import common.DownloadSizeReader;
import common.DownloadState;
import jp.co.ixnerex.cencplayerlib.offline.ViewIds;
import jp.co.ixnerex.cencplayerlib.offline.LayoutResources;
import jp.co.ixnerex.cencplayerlib.offline.OfflineResourceIds;
import jp.co.ixnerex.cencplayerlib.offline.OfflineTripleIds;
import jp.co.ixnerex.cencplayerlib.offline.core.BroadcastRegistry;
import jp.co.ixnerex.cencplayerlib.offline.core.ContentDeleter;
import jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineHelper;
import jp.co.ixnerex.cencplayerlib.offline.core.PlaybackLauncher;
import jp.co.ixnerex.cencplayerlib.offline.ui.MySortActionProvider;

/**
 * コンテンツライブラリUI
 * 注意：非Activity固有のライフサイクルコールバックにてnull発生の可能性あり(Fragment#getActivity等)
 */
public class LibraryFragment extends BaseListFragment {
    /**
     * ライブラリの保存先フィルタ
     */
    public enum StorageFilter {
        /** 全ての保存先 */
        All,
        /** 内部ストレージ */
        BuiltinStorage,
        /** 外部ストレージ */
        ExternalStorage;

        /**
         * 内部コード値からEnum値を返す
         *
         * @param code 内部コード値
         * @return {@link StorageFilter}。1, 2以外は{@link #All}
         */
        static StorageFilter fromCode(int code) {
            // Any other code, including the 0 that getInt returns for a missing argument, falls
            // through to All.
            if (code == 1) {
                return BuiltinStorage;
            }
            if (code == 2) {
                return ExternalStorage;
            }
            return All;
        }
    }

    /** リフレッシュ周期(ms) */
    private static final int REFRESH_CYCLE = 10000;

    /** @name    論理的なメソッド呼び出し先
     * @{
     */

    /** 設定されたソート順のComparatorを返す */
    private Comparator<LibraryItem> sortComparator(Context context) {
        // A mode outside the three cases leaves the comparator null, and reloadItems then keeps
        // the query's order.
        Comparator<LibraryItem> comparator = null;
        switch (LibrarySettings.getSortMode(context.getApplicationContext())) {
            case DATE:
                comparator = this::compareByDate;
                break;
            case TITLE:
                comparator = this::compareByTitle;
                break;
            case SIZE:
                comparator = LibraryFragment::compareBySize;
                break;
            default:
                break;
        }
        return comparator;
    }

    /** ファイルサイズによるソート(大きい順) */
    private static int compareBySize(LibraryItem a, LibraryItem b) {
        // The arguments are swapped, so larger sizes come first; for example, sizes 5 and 9 give 9
        // before 5.
        return b.getSize().compareTo(a.getSize());
    }

    /** リフレッシュ・タスク参照 */
    private Runnable refreshTask;

    /**
     * リフレッシュタスクの取得(未生成なら生成)
     *
     * @return インスタンス
     */
    private Runnable refreshRunnable() {
        // The Runnable is created once and then reused, so every post in the refresh loop hands
        // the handler the same instance.
        if (refreshTask == null) {
            refreshTask = this::refreshPeriodically;
        }
        return refreshTask;
    }

    /**
     * {@link AppCompatActivity#supportInvalidateOptionsMenu()}を呼び出す
     */
    private void invalidateOptionsMenu() {
        // getActivity can be null while the fragment is detached, and the menu is then left alone.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.supportInvalidateOptionsMenu();
        }
    }

    /** @} */ /* 論理的なメソッド呼び出し先 */

    /** @name    Comparatorデリゲート
     * @{
     */

    /** null安全な文字列比較(nullは小さい扱い) */
    private int compareNullSafe(String a, String b) {
        // Null sorts before any string: ("x", null) gives 1 and (null, "x") gives -1, while two
        // nulls are equal.
        if (a != null && b != null) {
            return a.compareTo(b);
        }
        if (a != null) {
            return 1;
        }
        if (b != null) {
            return -1;
        }
        return 0;
    }

    /** ファイルダウンロード日時によるソート(新しい順) */
    private int compareByDate(LibraryItem a, LibraryItem b) {
        // Negating the null-safe result reverses the order, so larger values come first and null
        // values go last. For example, (null, "x") gives -(-1) = 1, which places the null item
        // after "x".
        return -compareNullSafe(a.getCause(), b.getCause());
    }

    /**
     * タイトル文字列によるソート<br>
     * - タイトルが同じ場合はサブタイトルで比較
     */
    private int compareByTitle(LibraryItem a, LibraryItem b) {
        // Titles decide the order, and subtitles are compared only when the titles are equal (or
        // both null).
        int result = compareNullSafe(a.getTitle(), b.getTitle());
        if (result == 0) {
            result = compareNullSafe(a.getSubtitle(), b.getSubtitle());
        }
        return result;
    }

    /** @} */ /* Comparatorデリゲート */

    /**
     * リフレッシュのスケジューリングループ
     */
    private void refreshPeriodically() {
        // Each run reloads and then re-posts itself after REFRESH_CYCLE. onPause's
        // removeCallbacksAndMessages breaks the loop, and onResume starts it again.
        reloadItems();
        handler.postDelayed(refreshRunnable(), REFRESH_CYCLE);
    }

    /** ライブラリ項目のタップ */
    private void openItem(AdapterView parent, View view, int position, long id) {

        // Blocked, expired and error states are checked in that order. The first one that matches
        // shows its dialog and stops the tap.
        LibraryItem item = (LibraryItem) listView.getItemAtPosition(position);
        if (item.isBlocked()) {
            actionHandler.showBlocked();
            return;
        }

        if (item.isExpired()) {
            actionHandler.showExpired();
            return;
        }

        if (item.hasError()) {
            actionHandler.showError(item.getLibraryId());
            return;
        }

        try {
            // The player activity class is resolved by name from a string resource. Any failure,
            // including an unknown class name, is only printed, and nothing opens.
            Class<?> componentClass = Class.forName(getString(OfflineResourceIds.playerActivityClass));
            Intent intent = new Intent(getActivity(), componentClass);
            intent.putExtra("extra_item_id", item.getLibraryId());
            intent.putExtra("extra_is_library_fragment", true);
            requireActivity().startActivityForResult(intent, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** ブロードキャストメッセージの受信処理 */
    private void onBroadcastReceived(Context context, Intent intent) {
        // A service-initialized message stops any held refresh spinner and reloads.
        if (intent.hasExtra("message_broadcast")
                && intent.getStringExtra("message_broadcast")
                .equals("message_service_initialized")) {
            clearRefreshing();
            reloadItems();
        }
        // A download-finished message reloads the list. A canceled message deletes the download
        // with the id from the extra, which defaults to -1 when it is missing.
        if (intent.hasExtra("message_download_done")) {
            reloadItems();
        } else if (intent.hasExtra("message_download_canceled")) {
            int libraryId = intent.getIntExtra("message_download_canceled", -1);
            ContentDeleter.deleteDownload(context, libraryId);
        }
    }

    /** 中央の虫眼鏡アイコン押下 */
    private static void onSearchClick(SearchView searchView, View view) {
        // The query is cleared without submitting it, and the field takes focus.
        searchView.setQuery("", false);
        searchView.requestFocus();
    }

    /** 閉じるアイコン("✕")押下 */
    private boolean onSearchClose() {
        // Clearing the shared query and invalidating the menu makes onPrepareOptionsMenu rebuild
        // the search view. Returning false lets the SearchView apply its default close behaviour.
        searchQuery = null;
        invalidateOptionsMenu();
        return false;
    }

    /** 検索フィールドのフォーカス変化 */
    private static void onSearchFocusChange(SearchView searchView, View view, boolean hasFocus) {
        // A field that gains focus while empty collapses back to its icon.
        if (hasFocus && TextUtils.isEmpty(searchView.getQuery())) {
            searchView.setIconified(true);
        }
    }

    private void setupMenuItems(Menu menu) {
        // This runs from onPrepareOptionsMenu on every menu preparation, so a new sort action
        // provider and new search listeners are attached each time.
        MenuItem sortMenuItem = menu.findItem(ViewIds.actionSort);
        if (sortMenuItem != null) {
            MySortActionProvider actionProvider = new MySortActionProvider(getContext());
            MenuItemCompat.setActionProvider(sortMenuItem, actionProvider);
        }
        MenuItem searchMenuItem = menu.findItem(ViewIds.actionSearch);
        if (searchMenuItem != null) {
            setupSearchView((SearchView) searchMenuItem.getActionView());
        }
    }

    private void setupSearchView(SearchView searchView) {
        if (searchView != null) {
            // The IME flags keep the keyboard out of fullscreen or extract mode and show a search
            // action key.
            searchView.setIconifiedByDefault(false);
            searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI |
                    EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_SEARCH);
            searchView.setOnSearchClickListener(v -> onSearchClick(searchView, v));
            searchView.setOnCloseListener(this::onSearchClose);
            searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> onSearchFocusChange(searchView, v, hasFocus));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each keystroke stores the text in the static query and reloads, so filtering
                    // is live and no submit is needed; onQueryTextSubmit therefore returns false.
                    searchQuery = newText;
                    reloadItems();
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }
            });
        }
    }

    /** 保存先フィルタ */
    protected StorageFilter storageFilter = StorageFilter.All;
    /**
     * The handler is used only for the periodic refresh loop.
     */
    private Handler handler = new Handler();
    /** 検索クエリ(全インスタンス共通) */
    static String searchQuery;


    /** リストアイテムのアクション処理(ダウンロード中・選択モード・エラー・再生) */
    public void handleItemAction(View view, LibraryItem item, int position) {
        // An item with an active download only shows the downloading dialog. Otherwise, while
        // multi-select is active, a tap toggles the item's check.
        if (DownloadState.activeDownloads.get(item.getLibraryId()) != null) {
            actionHandler.showDownloading();
        } else {
            if (actionMode != null) {
                listView.setItemChecked(position, !listView.isItemChecked(position));
            } else if (item.hasError()) {
                actionHandler.showError(item.getLibraryId());
            } else if (checkNetworkAvailable()) {
                // Only the two shown content types can reach playback. Any other type shows the
                // unsupported toast.
                if (OfflineHelper.ContentType.WSDCF == item.getType()) {
                    PlaybackLauncher.launch(getContext(), item.getFilePath());
                } else if (OfflineHelper.ContentType.MPD == item.getType()) {
                    long downloadSize = DownloadSizeReader.readSize(getContext(), item.getUniversalName(), item.getRevision());
                    // The -9223372036854775807L sentinel is one above Long.MIN_VALUE and is
                    // handled separately from the MIN_VALUE branch below. For either 0 or that
                    // sentinel, an item with a DRM type opens the view intent
                    // "<package>:browse:<drmType>"; for example, package p and DRM type t give
                    // "p:browse:t".
                    if (0 == downloadSize || -9223372036854775807L == downloadSize) {
                        if (!TextUtils.isEmpty(item.getDrmType())) {
                            if (getActivity() == null) {
                                return;
                            }
                            String pkg = getActivity().getPackageName();
                            StringBuilder schemeBuilder = new StringBuilder(pkg + ":browse:");
                            schemeBuilder.append(item.getDrmType());
                            Uri uri = Uri.parse(schemeBuilder.toString());
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            return;
                        }

                        // Without a DRM type, a size of 0 shows the not-downloaded dialog, and the
                        // other sentinel shows the error dialog.
                        if (0 == downloadSize) {
                            actionHandler.showNotDownloaded(item.getLibraryId());
                        } else {
                            actionHandler.showError(item.getLibraryId());
                        }

                        return;
                    } else if (Long.MIN_VALUE == downloadSize) {
                        // Long.MIN_VALUE notifies the listener of the item instead of playing it.
                        // Any other size falls through to play.
                        notifyItem(item.getLibraryId());
                        return;
                    }

                } else {
                    Toast.makeText(getActivity(), getString(OfflineResourceIds.unsupportedContent), Toast.LENGTH_LONG).show();
                    return;
                }

                LibrarySettings.play(getActivity(), item.getLibraryId());
            }
        }
    }

    /* Parent Class */

    @Override
    public void onClickCancel(DialogFragment dialog) {
    }

    @Override
    public void onClickOk(DialogFragment dialog) {
        // The dialog's callbackId selects the action. Other ids return without reloading.
        int id = ((AlertDialogFragment) dialog).callbackId;
        int selected = ((AlertDialogFragment) dialog).selectedIndex;

        if (109 == id) {
            // 選択中アイテムのファイルを消去し、ライブラリからも削除
            int count = checkedPositions.size();
            // Files are removed for each checked position, and the library entry is deleted only
            // when deleting its files returned true.
            for (int i = 0; i < count; i++) {
                LibraryItem item = (LibraryItem) listView.getItemAtPosition(checkedPositions.get(i));
                boolean result = ContentDeleter.deleteFiles(item.getLocation(), item.getContentPath(), getContext());
                if (result) {
                    ContentDeleter.deleteEntry(getContext(), item.getLibraryId());
                }
            }

            // Setting this before finish makes onDestroyActionMode skip clearing covers and
            // positions. checkedPositions is then dropped here, and reloadItems rebuilds fresh
            // items.
            selectionRetained = true;
            actionMode.finish();
            checkedPositions = null;
        } else if ((110 == id) || (111 == id)) {
            Context context = getContext();
            if (null != context) {
                // The dialog's selectedIndex is passed as the id of the download to delete.
                ContentDeleter.deleteDownload(context.getApplicationContext(), selected);
            }
        } else {
            return;
        }

        reloadItems();
    }

    /**
     * @name    ライフサイクルコールバックハンドラ
     * @{
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance is retained, so fields such as storageFilter survive recreation of the
        // activity.
        setRetainInstance(true);

        if (getArguments() != null) {
            storageFilter = StorageFilter.fromCode(getArguments().getInt("storage_location"));
        }

        // Creating any LibraryFragment clears the search shared by all instances.
        searchQuery = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout has to provide the list, the empty view and the swipe-refresh view
        // that onViewCreated looks up.
        View view = inflater.inflate(LayoutResources.libraryFragment, container, false);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Context context;
        LibrarySettings.SortMode sortMode;
        // Each sort item stores its mode, and the reload re-sorts through sortComparator. The
        // method returns false even when it handled the item.
        if (id == ViewIds.sortDate) {
            context = getContext();
            sortMode = LibrarySettings.SortMode.DATE;
        } else if (id == ViewIds.sortTitle) {
            context = getContext();
            sortMode = LibrarySettings.SortMode.TITLE;
        } else if (id == ViewIds.sortSize) {
            context = getContext();
            sortMode = LibrarySettings.SortMode.SIZE;
        } else {
            return false;
        }

        LibrarySettings.setSortMode(context, sortMode);
        reloadItems();
        return false;
    }

    @Override
    public void onPause() {
        // Removing every callback and message ends the refresh loop while the fragment is paused.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        setupMenuItems(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posting without a delay makes the first reload happen right after resume, and the
        // 10-second cycle follows from there.
        handler.post(refreshRunnable());
    }

    /** @} */ /* ライフサイクルコールバックハンドラ */

    /* BaseListFragment */

    @Override
    ArrayAdapter createAdapter(ArrayList dataSource) {
        // Passing this gives the adapter access to the fragment, for example to handleItemAction.
        return new DownloadItemAdapter(getContext(), LayoutResources.libraryItem, dataSource, this);
    }

    @Override
    AbsListView.MultiChoiceModeListener createMultiChoiceListener() {
        return new AbsListView.MultiChoiceModeListener() {
            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                int id = item.getItemId();

                // Delete only opens the confirmation; the deletion itself runs in onClickOk with
                // id 109.
                if (ViewIds.actionDelete == id) {
                    actionHandler.showDeleteConfirm();
                    return true;
                }

                if (ViewIds.actionSelectAll == id) {
                    // The positions are cleared first, then each item without an active download
                    // is covered and checked. Each check feeds onItemCheckedStateChanged, which
                    // refills checkedPositions.
                    int count = listView.getAdapter().getCount();
                    checkedPositions.clear();
                    for (int i = 0; i < count; i++) {
                        LibraryItem item1 = (LibraryItem) listView.getItemAtPosition(i);

                        // ダウンロード中は除外
                        if (null == DownloadState.activeDownloads.get(item1.getLibraryId())) {
                            item1.setShowCover(true);
                            listView.setItemChecked(i, true);
                        }
                    }
                    return true;
                }

                return false;
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.getMenuInflater().inflate(OfflineTripleIds.libraryActionMode, menu);
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // listener is dereferenced without a null check here and in onPrepareActionMode,
                // so it must be set while selection is active.
                listener.setPagingEnabled(true);
                LibraryFragment.this.actionMode = null;
                // After a confirmed delete, covers and positions are handled by onClickOk and the
                // reload that follows.
                if (LibraryFragment.this.selectionRetained) {
                    return;
                }
                int count = listView.getAdapter().getCount();

                for (int i = 0; i < count; i++) {
                    ((LibraryItem) listView.getItemAtPosition(i)).setShowCover(false);

                }
                checkedPositions = null;
            }

            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                LibraryItem libraryItem = (LibraryItem) listView.getItemAtPosition(position);
                libraryItem.setShowCover(checked);
                // チェック状態を反映するため再描画
                listView.invalidateViews();

                if (checked) {
                    // remove takes an Integer object so the position is removed by value rather
                    // than by index. For example, with positions [4, 1], unchecking 1 removes the
                    // value 1, not the element at index 1.
                    checkedPositions.add(position);
                } else {
                    checkedPositions.remove(Integer.valueOf(position));
                }
                mode.setTitle(checkedPositions.size() + " " + getString(OfflineResourceIds.selectedCount));


                // Checking a downloading item unchecks it again. The resulting nested callback
                // sees the item unchecked, so it removes the position and shows the downloading
                // dialog.
                if (DownloadState.activeDownloads.get(libraryItem.getLibraryId()) != null) {
                    if (listView.isItemChecked(position)) {
                        listView.setItemChecked(position, false);
                    } else {
                        actionHandler.showDownloading();
                    }
                }
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // A new position list is made whenever the mode is prepared. Returning false tells
                // the framework the menu was not changed.
                checkedPositions = new ArrayList<>();

                selectionRetained = false;
                actionMode = mode;
                listener.setPagingEnabled(false);

                return false;

            }
        };
    }

    /** アイテムクリックリスナの取得 */
    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return this::openItem;
    }

    @Override
    public BroadcastRegistry.MessageListener createMessageListener() {
        return this::onBroadcastReceived;
    }

    @Override
    public void reloadItems() {
        // No reload happens until the download state is initialized, or before onViewCreated has
        // created items and the adapter.
        if (!DownloadState.initialized) {
            return;
        }

        Context context = getContext();
        if (null == context || null == items || null == adapter) {
            return;
        }

        // 保存先で絞り込むクエリ
        String query = "select _id from library where status in(3, 4)";
        switch (storageFilter) {
            case BuiltinStorage:
                query += " and location=0 ";
                break;
            case ExternalStorage:
                query += " and location=1 ";
                break;
            case All:
            default:
                query += " ";
                break;
        }

        if (!TextUtils.isEmpty(LibraryFragment.searchQuery)) {
            query += " and title like ";
            // % and _ in the query are escaped with a backslash, and the text is wrapped in %,
            // which the escape clause honours. For example, 50%_off becomes %50\%\_off%, and
            // sqlEscapeString then quotes it.
            String searchKeyword = '%' + LibraryFragment.searchQuery.replace("%", "\\%").replace("_", "\\_") + '%';
            query += DatabaseUtils.sqlEscapeString(searchKeyword);
            query += " escape'\\' ";
        }
        Cursor cursor = database.rawQuery(query, new String[]{});

        items.clear();
        while (cursor.moveToNext()) {
            // isAll tells each LibraryItem whether every storage location is being shown.
            boolean isAll = StorageFilter.All == storageFilter;
            LibraryItem item = new LibraryItem(context, cursor.getInt(0), isAll);
            items.add(item);
        }

        cursor.close();

        Comparator<LibraryItem> comp = sortComparator(context);
        if (comp != null) {
            Collections.sort(items, comp);
        }

        // 複数選択中の選択状態を復元
        if (checkedPositions != null) {
            int count = checkedPositions.size();
            for (int i = 0; i < count; i++) {
                if (checkedPositions.get(i) >= items.size()) {
                    continue;
                }
                LibraryItem item1 = (LibraryItem) listView.getItemAtPosition(checkedPositions.get(i));
                item1.setShowCover(true);
            }
        }

        adapter.notifyDataSetChanged();
    }
}
