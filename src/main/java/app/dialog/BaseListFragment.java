/*
 * Provides the shared list screen for library pages. It wires a ListView with click, modal
 * multi-select and swipe-to-refresh handlers, creates the item list and adapter, and opens the
 * library database once the view exists. Subclasses supply the adapter, the listeners and
 * reloadItems, which the base calls on configuration changes, on page visibility and on refresh
 * pulls. A broadcast registration is made on attach or when the page becomes visible, and it is
 * dropped on detach or when the page is hidden. actionHandler is assigned only in onViewCreated,
 * so every path that shows a dialog depends on the view having been created.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import common.DatabaseHelper;
import common.LibraryCallbacks;

import java.util.ArrayList;
import java.util.List;

import jp.co.ixnerex.cencplayerlib.offline.ViewIds;
import jp.co.ixnerex.cencplayerlib.offline.core.BroadcastRegistry;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineFragment;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineHelper;

/*
 * コンテンツライブラリの一覧を表示するための基底Fragment
 *  このクラスをextendsすることで、一覧表示をするUIを作成することができる
 */
public abstract class BaseListFragment extends ListFragment implements AlertDialogFragment.ButtonListener {
    /** 表示用リスト */
    protected ArrayList items = null;
    /** リスト表示アダプタ */
    protected ArrayAdapter adapter = null;
    /** リスト表示 */
    protected ListView listView = null;
    /** 複数選択モード(ActionMode) */
    protected ActionMode actionMode = null;
    /** オフライン機能の有効状態 */
    protected boolean offlineEnabled = false;
    /** 複数選択モード終了時に選択状態を保持するか */
    protected boolean selectionRetained;
    /** 複数選択中のリスト位置 */
    protected List<Integer> checkedPositions;
    /** セキュアモード設定 */
    protected boolean secureMode = false;
    /** ライブラリDB */
    protected SQLiteDatabase database = null;
    /** 親Fragment/Activityへのコールバック */
    protected LibraryCallbacks listener;
    /** ダイアログ表示ハンドラ */
    DialogFactory actionHandler;
    /** ブロードキャスト受信登録 */
    protected BroadcastRegistry broadcastRegistration;
    /** リフレッシュ中のSwipeRefreshLayout */
    private SwipeRefreshLayout swipeLayout = null;

    /** 利用可否チェック。不可の場合はダイアログを表示してfalseを返す */
    protected boolean checkNetworkAvailable() {
        // A detached fragment has no context, so it reports unavailable without showing any
        // dialog.
        Context context = getContext();
        if (context == null) {
            return false;
        }
        // actionHandler is set only in onViewCreated, so this branch relies on the view already
        // existing.
        if (OfflineHelper.isUnavailable(context)) {
            actionHandler.showUnavailable();
            return false;
        }

        return true;
    }

    /**
     * 指定されたIDのアイテムをリスナに通知する
     *
     * @param libraryId アイテムID
     */
    protected void notifyItem(int libraryId) {
        // The listener is null before onAttach finds one and after onDetach, so notifications in
        // those windows are dropped.
        if (listener != null) {
            listener.onNotifyItem(libraryId);
        }
    }

    /**
     * リストの更新要求。派生クラスごとに実装する
     */
    public abstract void reloadItems();

    /* Callback-Overrides */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The fragment registered under OfflineFragment's simple class name is preferred as the
        // callback target. If it exists but is not a LibraryCallbacks, the listener is left
        // unchanged and the context is not tried.
        try {
            Fragment parent = requireFragmentManager().findFragmentByTag(OfflineFragment.class.getSimpleName());
            if (parent instanceof LibraryCallbacks) {
                listener = (LibraryCallbacks) parent;
            }
        } catch (Exception e) {
            // The context fallback runs only when the lookup throws, for example when
            // requireFragmentManager finds no manager.
            if (context instanceof LibraryCallbacks) {
                listener = (LibraryCallbacks) context;
            }
        }

        // The guard prevents a second registration when setUserVisibleHint has already registered
        // one. createMessageListener is overridable, so a subclass's listener is the one
        // registered here.
        if (broadcastRegistration == null) {
            // ブロードキャスト受信を登録
            broadcastRegistration = BroadcastRegistry.register(context, createMessageListener());
        }
    }

    @Override
    public void onClickCancel(DialogFragment dialog) {
        Log.d("LibFragment:Base", dialog.toString());
        Log.d("LibFragment:Base", "onClickCancel");
    }

    @Override
    public void onClickOk(DialogFragment dialog) {
        Log.d("LibFragment:Base", dialog.toString());
        Log.d("LibFragment:Base", "onClickOK");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The list is rebuilt after a rotation or other configuration change, so the sort order
        // and search filter are applied again.
        reloadItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This enables the options-menu callbacks, which subclasses use for their sort and search
        // items.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener and the registration together means no broadcast or callback
        // reaches a detached fragment.
        listener = null;
        if (broadcastRegistration != null) {
            broadcastRegistration.unregister();
            broadcastRegistration = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These flags are read again each time a view is created, not once per instance.
        offlineEnabled = OfflineHelper.isOfflineEnabled(getContext());
        secureMode = OfflineHelper.isSecureMode(getContext());

        // Passing this as the button listener routes the dialog buttons back to onClickOk and
        // onClickCancel.
        actionHandler = new DialogFactory(getContext(), getFragmentManager(), this);

        listView = getListView();
        listView.setScrollingCacheEnabled(false);
        listView.setOnItemClickListener(createItemClickListener());
        listView.setEmptyView(view.findViewById(android.R.id.empty));
        // Modal multiple choice starts an ActionMode on long-press and reports each check change
        // to the listener from createMultiChoiceListener.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(createMultiChoiceListener());

        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(ViewIds.swipeRefresh);
        // The layout must contain a view with ViewIds.swipeRefresh, because it is used here
        // without a null check.
        swipeRefreshLayout.setOnRefreshListener(() -> onRefresh(swipeRefreshLayout));

        // A fresh list and adapter are made for every created view, so reloadItems (which returns
        // early while they are null) only fills the list once this has run.
        items = new ArrayList();
        adapter = createAdapter(items);
        setListAdapter(adapter);

        Context context = getContext();
        if (null != context) {
            // The database is opened last and only when a context exists.
            database = DatabaseHelper.getInstance(context).getDatabase();
        }
    }

    private void onRefresh(SwipeRefreshLayout swipeLayout) {
        setRefreshLayout(swipeLayout);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The local starts as null so that the field ends up null after the page is hidden. The
        // early return on the visible path keeps an existing registration untouched.
        BroadcastRegistry broadcastRegistration = null;

        if (isVisibleToUser) {
            reloadItems();

            if (listener != null) {
                listener.onPageVisible();
            }

            Context context = getContext();
            // Registration is skipped when there is no context or one already exists, which avoids
            // duplicate receivers when the page is shown repeatedly.
            if (null == context || this.broadcastRegistration != null) {
                return;
            }

            broadcastRegistration = BroadcastRegistry.register(context, createMessageListener());
        } else if (this.broadcastRegistration != null) {
            this.broadcastRegistration.unregister();
        }
        // When the page is hidden, the registration that was just unregistered is replaced by
        // null. When it is shown, the new registration is stored.
        this.broadcastRegistration = broadcastRegistration;
    }


    /**
     * @name    Subclass向けデリゲーター
     * @{
     */

    /** 項目選択リスナ */
    abstract AdapterView.OnItemClickListener createItemClickListener();

    /** 複数選択モードコールバックの実装 */
    abstract AbsListView.MultiChoiceModeListener createMultiChoiceListener();

    /** リスト表示用の`ArrayAdapter`を生成 */
    abstract ArrayAdapter createAdapter(ArrayList items);

    /** @} */ /* デリゲーター */

    /**
     * スワイプによるリフレッシュ要求。<br>
     * リフレッシュ中でなければリストを再読み込みし、リスナに通知する
     */
    public void setRefreshLayout(View refreshLayout) {
        // Only one refresh is tracked at a time. While a layout is held, later pulls just stop the
        // new spinner and do not reload or notify again. clearRefreshing releases the held layout.
        if (null != swipeLayout) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) refreshLayout;
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            // The first pull stores the layout so that clearRefreshing can stop its spinner later,
            // then reloads and tells the listener.
            swipeLayout = (SwipeRefreshLayout) refreshLayout;
            reloadItems();

            if (listener != null) {
                listener.onRefreshRequested();
            }
        }
    }

    /** ブロードキャストメッセージのリスナを生成 */
    public BroadcastRegistry.MessageListener createMessageListener() {
        // The base listener ignores every message; subclasses override this to react to
        // broadcasts.
        return BaseListFragment::onBroadcastMessage;
    }

    private static void onBroadcastMessage(Context context, Intent intent) {
        // 基底クラスでは何もしない
    }

    /** リフレッシュ表示を解除する */
    public void clearRefreshing() {
        // This stops the held spinner and forgets the layout, so the next pull goes through
        // setRefreshLayout's reload path again.
        if (null != swipeLayout) {
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
            swipeLayout = null;
        }
    }
}
