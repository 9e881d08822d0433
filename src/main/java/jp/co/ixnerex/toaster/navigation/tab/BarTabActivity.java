/*
 * Runs a tab-bar screen and hands each of its lifecycle, menu, dialog and action-mode callbacks to
 * a helper, passing the activity so the helper can reach back through its accessors and hook
 * methods. The constructor calls every helper's setup before any callback arrives. One
 * TabsController provides both the tab selection and the pager. That controller, the swipe
 * setting, the dialog hub and the command handler are each built on first use, guarded by its own
 * bit of a shared volatile bitmap and a lock on the activity. Hook methods whose names contain
 * $$super$ either call the framework's own callback or pass the call on to another helper.
 */
package jp.co.ixnerex.toaster.navigation.tab;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;

import app.bundle.BundleActivityOps;

import app.command.ActyCmdBridge;

import m2.DialogHub;
import app.main.TabTag;

import app.core.ActivityMixinOps;
import app.core.NavTabs;
import app.core.PagerBinder;
import app.core.SwipePageSetting;
import app.core.TabEntry;

import app.dialog2.WebMasterMixin;

import app.fragment.DialogHubOwnerKt;

import app.locator.DialogHubLocator;

import app.logging.FragmentLogger;

import app.navigation.ActyCmdHelper;
import app.navigation.MenuActivityKt;
import app.navigation.NavigationActivityKt;
import app.navigation.NavigationHost;

import app.news.NewsServiceKickMixin;

import orientation.ManagedOrientation;
import app.orientation.ManagedOrientationMixin;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;

import scala.Function1;
import scala.Option;
import scala.Some;

import app.ui.support.ActionModeSupport;

import app.webmaster.ActivityHelper;
import app.webmaster.WebMaster;

import java.io.Serializable;

import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

import tabs.TabsController;

public class BarTabActivity extends AppCompatActivity implements NavigationHost, SwipePageSetting.ActivityLifecycleHook {
    /**
     * Written only through the getUiHandler setter hook near the end of the class; null until that
     * runs.
     */
    private Option<Handler> uiHandler;

    /**
     * Calls each helper's setup with this partly built activity, ahead of every lifecycle
     * callback; no field below has an initializer, so all are null, false or zero while these
     * calls run.
     */
    public BarTabActivity() {
        ActionModeSupport.resetActionMode(this);
        MenuActivityKt.bindContext(this);
        ManagedOrientationMixin.init(this);
        BundleActivityOps.init(this);
        ActyCmdHelper.setup(this);
        DialogHubOwnerKt.initDialogOwner(this);
        WebMasterMixin.init(this);
        ActivityHelper.onCreateHook(this);
        NewsServiceKickMixin.init(this);
        NavigationActivityKt.initWebMaster(this);
        PagerBinder.onAttach(this);
        ActivityMixinOps.init(this);
    }

    @Override
    public Option<Handler> getUiHandler() {
        return this.uiHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the navigation handler first. The content view is then built by the tab controller:
        // the first access here creates it and sets bit 0x1, and the second call returns that same
        // instance.
        NavigationActivityKt.onCreateHandler(this, savedInstanceState);
        this.setContentView(getTabController().createView(getTabController().getContainerId()));
        // Runs after setContentView, so the controller's view is already the content view when the
        // action bar is set up.
        this.getTabController().setupActionBar();
    }

    @Override
    public void onResume() {
        // The framework's onResume is not called here; only the SwipePageSetting super hook below
        // calls it.
        ActivityMixinOps.onResume(this);
    }

    @Override
    public void onPause() {
        // The framework's onPause is reached only through the NavigationActivity hook; the
        // SwipePageSetting hook goes to the navigation pause handler instead.
        ActivityMixinOps.onPause(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        NewsServiceKickMixin.restoreState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The news mixin receives the bundle first; its super hook forwards to ActivityHelper, and
        // the WebMasterActivity hook is the one that calls the framework's onSaveInstanceState.
        NewsServiceKickMixin.saveState(this, outState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Among the post-create hooks, NewsServiceKickActy's forwards to WebMasterMixin,
        // ProgressChromeClient's to ActyCmdHelper, and only ActyCmdHandlerActivity's calls the
        // framework.
        NewsServiceKickMixin.postCreate(this, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        NavigationActivityKt.onActivityResultHandler(this, requestCode, resultCode, data);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        return DialogHubOwnerKt.onCreateDialogHub(this, id);
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        DialogHubOwnerKt.onPrepareDialogHub(this, id, dialog);
    }

    @Override
    public DialogHubLocator getDialogHub() {
        // The locator is returned straight from the helper and is not stored in a field here,
        // unlike the lazily cached dialogHub() below.
        return NavigationActivityKt.getDialogHubOf(this);
    }

    @Override
    public void finishActionMode() {
        ActionModeSupport.finishActionMode(this);
    }

    @Override
    public WebMaster getWebMaster() {
        // Null until the NavigationActivity setter hook stores a value.
        return this.webMaster;
    }

    /**
     * Assigned once by initTabController; read directly only after bit 0x1 of initiBitmap is set.
     */
    private TabsController tabController;

    public TabsController getTabController() {
        // This fast path reads the volatile bitmap without locking. The field is written before
        // its bit is set, so once this path sees the bit it also sees the controller. Example:
        // with only the dialog hub built the bitmap is 0x4, 0x4 & 0x1 = 0, so this call
        // initializes.
        if (((initiBitmap & 0x1) == 0)) {
            return this.initTabController();
        }
        else {
            return this.tabController;
        }
    }

    @Override
    public void onDestroy() {
        ManagedOrientationMixin.onDestroy(this);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        return MenuActivityKt.createOptionsMenu(this, menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        return MenuActivityKt.handlePrepareMenu(this, menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        return MenuActivityKt.handleOptionsItem(this, item);
    }

    @Override
    public Some<SwipelessViewPager> getSwipelessViewPager() {
        // Wraps the pager in a new Some on each call, so the result is never None.
        return new Some<>(getTabController().getPager());
    }

    @Override
    public boolean isCurrentTab(Fragment fragment) {
        // Matches the adapter's current primary item against the given fragment by identity.
        final class CurrentFragmentMatcher extends AbstractFunction1<Object, Object> implements Serializable {
            private final Fragment fragment;

            public CurrentFragmentMatcher(Fragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public final Object apply(Object item) {
                return BoxesRunTime.boxToBoolean(matches(item));
            }

            public final boolean matches(Object item) {
                // Reference equality: a different fragment instance that is equal by equals()
                // still does not match.
                return fragment == item;
            }
        }
        // exists yields false when the adapter has no current primary item, so in that case no
        // fragment counts as current.
        return getTabController().getAdapter().getCurrentPrimaryItem().exists((scala.Function1) new CurrentFragmentMatcher(fragment));
    }

    @Override
    public Option<Fragment> setCurrentTabByTag(TabTag tag) {
        // Keeps the entry only if the tab controller could select it.
        final class TabSelector extends AbstractFunction1 implements Serializable {
            @Override
            public final Object apply(Object entry) {
                return BoxesRunTime.boxToBoolean(select((TabEntry) entry));
            }

            public final boolean select(TabEntry entry) {
                // Selecting the tab happens as a side effect inside the filter, before any
                // mapping.
                return BarTabActivity.this.getTabController().selectEntry(entry);
            }
        }
        // The result is None in three cases: no tab exists for the tag, selectEntry returns false,
        // or the adapter reports no primary item afterwards. In the last case the tab has already
        // been switched.
        return NavTabs.MODULE$.tabFor(tag)
            .filter(new TabSelector())
            .flatMap(new PrimaryTabMapper(this));
    }

    private Option<SwipePageSetting> swipePageSetting;
    @Override
    public Option<SwipePageSetting> getSwipePageSetting() {
        if (((initiBitmap & 0x2) == 0)) {
            return this.initSwipePageSetting();
        }
        else {
            return this.swipePageSetting;
        }
    }
    /**
     * Rechecks bit 0x2 under the lock so that concurrent first calls bind the pager only once; the
     * field is written before the bit is set, so readers on the unlocked path that see the bit
     * also see the value.
     */
    private Option<SwipePageSetting> initSwipePageSetting() {
        // bit value for method mask.
        final byte mask = 0x2;
        synchronized(this) {
            if ((initiBitmap & mask) == 0) {
                // The Option is cached even when it is empty, so a None result is never retried.
                this.swipePageSetting = PagerBinder.bindPager(this);
                this.initiBitmap |= mask;
            }
        }
        return this.swipePageSetting;
    }

    @Override
    public void jp$co$ixnerex$toaster$model$SwipePageSetting$ActivityMixin$$super$onPause() {
        // Named as a super hook, but it goes to the navigation pause handler, not to the
        // framework.
        NavigationActivityKt.onPauseHandler(this);
    }

    @Override
    public void jp$co$ixnerex$toaster$model$SwipePageSetting$ActivityMixin$$super$onResume() {
        // The only call to the framework's onResume in this class.
        super.onResume();
    }

    private ActyCmdBridge tabTagBridge;
    @Override
    public ActyCmdBridge tabTagActivatorBridge() {
        return this.tabTagBridge;
    }
    @Override
    public void jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$_setter_$tabTagActivatorBridge_$eq(final app.bridge.ActivatorBridge bridge) {
        // The cast throws ClassCastException if the bridge passed in is not an ActyCmdBridge.
        this.tabTagBridge = (ActyCmdBridge) bridge;
    }
    @Override
    public ActyCmdBridge.Targets getActyCmdTargets() {
        // Nothing here stores the targets; each call asks the helper again.
        return NavigationActivityKt.createCmdTarget(this);
    }

    private Handler actyCmdHandler;
    @Override
    public Handler getActyCmdHandler() {
        if (((initiBitmap & 0x8) == 0)) {
            return this.initActyCmdHandler();
        }
        else {
            return this.actyCmdHandler;
        }
    }
    private Handler initActyCmdHandler() {
        // bit value for method mask.
        final byte mask = 0x8;
        synchronized(this) {
            if ((initiBitmap & mask) == 0) {
                // Obtained from ActyCmdHelper under the lock; later getActyCmdHandler calls return
                // this cached Handler.
                this.actyCmdHandler = ActyCmdHelper.getHandler(this);
                this.initiBitmap |= mask;
            }
        }
        return this.actyCmdHandler;
    }

    private WebMaster webMaster;
    @Override
    public void onMenuCommand_settings() {
        NavigationActivityKt.openSettings(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        ActyCmdHelper.handleNewIntent(this, intent);
    }

    @Override
    public void onMenuCommand_about() {
        MenuActivityKt.showInfo(this);
    }

    @Override
    public void onMenuCommand_help() {
        // The boolean from selectEntry is ignored, so a failed selection of the help tab goes
        // unreported.
        getTabController().selectEntry(NavTabs.MODULE$.getHelpTab());
    }

    @Override
    public void onMenuCommand_quit() {
        MenuActivityKt.finishActivity(this);
    }

    private DialogHub dialogHub;
    @Override
    public DialogHub dialogHub() {
        // Same lazy pattern with bit 0x4; the hub built by createDialogDelegate is kept for the
        // life of the activity.
        if (((initiBitmap & 0x4) == 0)) {
            return this.initDialogHub();
        }
        else {
            return this.dialogHub;
        }
    }
    private DialogHub initDialogHub() {
        // bit value for method mask.
        final byte mask = 0x4;
        synchronized(this) {
            if ((initiBitmap & mask) == 0) {
                this.dialogHub = NavigationActivityKt.createDialogDelegate(this);
                this.initiBitmap |= mask;
            }
        }
        return this.dialogHub;
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {
        ActionModeSupport.onActionModeStarted(this, mode);
    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
        ActionModeSupport.onActionModeFinished(this, mode);
    }

    /**
     * Set only through the NewsServiceKickActy setter hook near the end of the class; null before
     * that.
     */
    private java.lang.String StateKey;
    @Override
    public java.lang.String jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$StateKey() { return StateKey; }

    /**
     * Starts false and is read and written only through the NewsServiceKickActy accessor pair
     * below.
     */
    private boolean mKicked;
    @Override
    public boolean jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$mKicked() { return mKicked; }
    @Override
    public void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$mKicked_$eq(final boolean value) { this.mKicked = value; }

    private FragmentLogger mLog;
    @Override
    public FragmentLogger jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$mLog() { return mLog; }
    @Override
    public void jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$_setter_$jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$mLog_$eq(final FragmentLogger value) { this.mLog = value; }

    private Function1<Message, BoxedUnit> dispatch;
    @Override
    public Function1<Message, BoxedUnit> jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$dispatch() { return dispatch; }
    @Override
    public void jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$_setter_$jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$dispatch_$eq(final Function1 value) { this.dispatch = value; }

    /**
     * Null, not None, until the setter first runs, so readers of the accessor can see null.
     */
    private Option<ActionMode> mActionMode;
    @Override
    public Option<ActionMode> jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$mActionMode() { return mActionMode; }
    @Override
    public void jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$mActionMode_$eq(final Option<ActionMode> actionMode) {
        mActionMode = actionMode;
    }

    /**
     * These two hooks let the action-mode support reach AppCompatActivity's own callbacks, which
     * the overrides above do not call.
     */
    @Override
    public void jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$super$onSupportActionModeFinished(final ActionMode mode) { super.onSupportActionModeFinished(mode); }

    @Override
    public void jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$super$onSupportActionModeStarted(final ActionMode mode) { super.onSupportActionModeStarted(mode); }

    private Context context;
    @Override
    public void jp$co$ixnerex$toaster$navigation$BaseMenuActivity$_setter_$jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$context_$eq(final Context value) { this.context = value; }

    private ManagedOrientation.Listener listener;
    @Override
    public ManagedOrientation.Listener jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener() { return this.listener; }
    @Override
    public void jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$_setter_$jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener_$eq(final ManagedOrientation.Listener value) { this.listener = value; }

    /**
     * Among the onCreate hooks, only this one calls the framework's onCreate. The
     * WebMasterActivity, ProgressChromeClient and NavigationActivity hooks pass the bundle to
     * WebMasterMixin, ManagedOrientationMixin and ActivityHelper respectively.
     */
    @Override
    public void jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$super$onCreate(final Bundle bundle) { super.onCreate(bundle); }

    /**
     * onDestroy above goes to ManagedOrientationMixin; this hook is the route to the framework's
     * onDestroy.
     */
    @Override
    public void jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$super$onDestroy() { super.onDestroy(); }

    @Override
    public void jp$co$ixnerex$toaster$general$webwins$WebMasterActivity$$super$onCreate(final Bundle bundle) { WebMasterMixin.onCreate(this, bundle); }

    @Override
    public void jp$co$ixnerex$toaster$general$webwins$WebMasterActivity$$super$onSaveInstanceState(final Bundle bundle) { super.onSaveInstanceState(bundle); }

    @Override
    public void jp$co$ixnerex$toaster$general$webkit$ProgressChromeClient$ActionBarActivityMixin$$super$onCreate(final Bundle bundle) { ManagedOrientationMixin.onCreate(this, bundle); }

    @Override
    public void jp$co$ixnerex$toaster$general$webkit$ProgressChromeClient$ActionBarActivityMixin$$super$onPostCreate(final Bundle bundle) { ActyCmdHelper.handlePostCreate(this, bundle); }

    @Override
    public void jp$co$ixnerex$toaster$navigation$NavigationActivity$$super$onPause() { super.onPause(); }

    @Override
    public void jp$co$ixnerex$toaster$navigation$NavigationActivity$$super$onCreate(final Bundle bundle) { ActivityHelper.restoreOnCreate(this, bundle); }

    @Override
    public boolean jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$super$onCreateOptionsMenu(final Menu menu) { return super.onCreateOptionsMenu(menu); }

    @Override
    public boolean jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$super$onOptionsItemSelected(final MenuItem item) { return super.onOptionsItemSelected(item); }

    @Override
    public boolean jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$super$onPrepareOptionsMenu(final Menu menu) { return super.onPrepareOptionsMenu(menu); }

    @Override
    public void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$super$onSaveInstanceState(final Bundle bundle) { ActivityHelper.saveOnSaveInstanceState(this, bundle); }

    @Override
    public void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$super$onPostCreate(final Bundle bundle) { WebMasterMixin.onPostCreate(this, bundle); }

    @Override
    public void jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$super$onNewIntent(final Intent intent) { super.onNewIntent(intent); }

    @Override
    public void jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$super$onPostCreate(final Bundle bundle) { super.onPostCreate(bundle); }

    @Override
    public void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$super$onRestoreInstanceState(final Bundle bundle) { super.onRestoreInstanceState(bundle); }

    @Override
    public void jp$co$ixnerex$toaster$navigation$NavigationActivity$$super$onActivityResult(final int requestCode, final int resultCode, final Intent data) { super.onActivityResult(requestCode, resultCode, data); }

    /**
     * Stores the Option exactly as given; the parameter is a raw Option, so its element type is
     * not checked here.
     */
    @Override
    public void jp$co$ixnerex$toolbox$scala$os$UiHandler$Owner$_setter_$getUiHandler_$eq(final Option handler) { this.uiHandler = handler; }
    @Override
    public Dialog jp$co$ixnerex$toolbox$scala$app$DialogHubOwnerActivity$$super$onCreateDialog(final int id) { return super.onCreateDialog(id); }

    @Override
    public void jp$co$ixnerex$toolbox$scala$app$DialogHubOwnerActivity$$super$onPrepareDialog(final int id, final Dialog dialog) { super.onPrepareDialog(id, dialog); }

    @Override
    public void jp$co$ixnerex$toaster$navigation$NavigationActivity$_setter_$getWebMaster_$eq(final WebMaster value) { this.webMaster = value; }

    @Override
    public void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$_setter_$jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$StateKey_$eq(final String value) { this.StateKey = value; }
    /**
     * Same double-checked pattern with bit 0x1, so each activity instance gets exactly one
     * TabsController.
     */
    private TabsController initTabController() {
        // bit value for method mask.
        final byte mask = 0x1;
        synchronized(this) {
            if ((initiBitmap & mask) == 0) {
                this.tabController = new TabsController(this);
                this.initiBitmap |= mask;
            }
        }
        return tabController;
    }
    /**
     * Bits: 0x1 tab controller, 0x2 swipe setting, 0x4 dialog hub, 0x8 command handler; with all
     * four built the value is 0xF. The field is volatile so the unlocked getters see bits set
     * inside the locks, and it is written only under the lock because |= is a read then a write.
     */
    private volatile byte initiBitmap;
    @Override
    public void onSettingActivityResult() {
        // Called after the settings screen returns; the whole decision is left to
        // closeIfNotInstance.
        NavigationActivityKt.closeIfNotInstance(this);
    }
}
