/*
 * Runs the app's main screen: a drawer layout wrapped around a view pager of tabs, driven by a
 * DrawerPagerController (the "site") that most members reach through the site() accessor. Five
 * collaborators are built lazily on first use, guarded by bit flags in one volatile byte. Most
 * lifecycle callbacks do not call the platform directly but hand off to helper classes. Methods
 * whose names end in $$super$X give those helpers a way on; some of them reach the
 * AppCompatActivity superclass and others pass to yet another helper. Tab switching maps a TabTag
 * to a drawer destination, selects it through the drawer and returns the fragment the pager
 * adapter then reports as current.
 */
package app.drawer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import bundle.BundleHelper;

import m2.DialogHub;
import app.main.TabTag;

import app.core.ActivityMixinOps;
import app.core.PagerBinder;
import app.core.SwipePageSetting;
import app.core.UrlHelper;

import dialog.DialogRegistry;

import app.fragment.DialogHubOwnerKt;
import app.fragment.SectionItem;

import intents.ReceiverFactory;
import intents.ReceiverLifecycle;
import intents.UnitedBroadcastReceiver;

import java.io.Serializable;

import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

import app.logging.FragmentLogger;

import app.mixin.ActivityMixin;
import app.mixin.MixinHelper;

import app.navigation.ActyCmdHelper;
import app.navigation.MenuActivityKt;
import app.navigation.NavigationActivityKt;
import app.navigation.NavigationHost;

import news.NewsMixin;

import app.offline.OfflineServiceHelper;
import app.offline.OfflineServiceHost;

import orientation.ManagedOrientation;
import orientation.ManagedOrientationHelper;

import resources.R;

import scala.MatchError;
import scala.Option;
import scala.Option$;
import scala.PartialFunction;
import scala.Predef$;
import scala.Some;
import scala.Tuple2;
import scala.collection.immutable.StringOps;
import scala.runtime.AbstractFunction0$mcV$sp;
import scala.runtime.AbstractFunction1;
import scala.runtime.AbstractFunction1$mcZI$sp;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;
import scala.runtime.RichInt$;
import scala.runtime.AbstractFunction0;

import app.ui.support.ActionModeSupport;
import app.ui.support.ActivityDrawerToggle;
import app.ui.support.DrawerActivity;
import app.ui.support.DrawerSupport;

import tabs.TabTagBridge;

import web.WebActivityMixin;

import app.webmaster.ActivityHelper;
import app.webmaster.WebMaster;

public class MainActivity extends AppCompatActivity implements DrawerActivity, NavigationHost, SwipePageSetting.ActivityLifecycleHook, ActivityMixin, OfflineServiceHost, app.bundle.BaseListFragment
{
  /**
   * Built by computeDrawerToggle and read through drawerToggle(); once built it is always a Some
   * holding the site's toggle.
   */
  private Some<ActivityDrawerToggle> drawerToggle;
  /**
   * Built by computeSwipePageSetting under bit 4; PagerBinder may return None, and that None is
   * cached as well because the bit is set either way.
   */
  private Option<SwipePageSetting> swipePageSetting;
  /**
   * Built under bit 1 and read through site(); nearly every drawer, pager and adapter operation in
   * this class goes through it.
   */
  private DrawerPagerController drawerSite;
  /**
   * Set only by the UiHandler owner setter and null until that runs; PostSiteAction and onCreate
   * both read it through getUiHandler().
   */
  private Option<Handler> uiHandler;
  private Handler actyCmdHandler;
  /**
   * Current action mode, read and written through the ActionModeActivity accessor pair.
   */
  private Option<ActionMode> actionMode;
  private ManagedOrientation.Listener orientationListener;
  /**
   * Message dispatch function stored by its setter and handed back by the dispatch accessor; null
   * until set.
   */
  private scala.Function1<Message, BoxedUnit> msgCallbacks;
  private FragmentLogger fragmentLogger;

  /**
   * Locks on the activity and checks bit 1 again, so two first callers racing past the unlocked
   * check still build only one controller. The field is written before the bit is set, so a reader
   * that sees the bit through the volatile byte also sees the field.
   */
  synchronized private DrawerPagerController computeDrawerSite() {

    if ((byte)(bitmap$init$0 & 1) == (byte)0) {
      drawerSite = new DrawerPagerController(this);
      bitmap$init$0 |= (byte)1;
      return drawerSite;
    } else {

      return drawerSite;
    }}

  /**
   * Same locked recheck as the site builder, guarded by bit 4.
   */
  synchronized private Option<SwipePageSetting> computeSwipePageSetting() {
    if ((byte)(bitmap$init$0 & 4) == (byte)0) {
      swipePageSetting = PagerBinder.bindPager(this);
      bitmap$init$0 |= (byte)4;
      return swipePageSetting;
    } else {
      return swipePageSetting;
    }}

  /**
   * Builds through site(), so asking for the toggle first also builds the site. Example: with the
   * byte at 0, drawerToggle() sees bit 2 clear, the site is built (byte 1), then the toggle is
   * stored and the byte becomes 3.
   */
  synchronized private Some<ActivityDrawerToggle> computeDrawerToggle() {
    if ((byte)(bitmap$init$0 & 2) == (byte)0) {
      drawerToggle = new Some<ActivityDrawerToggle>(jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().getDrawerToggle());
      bitmap$init$0 |= (byte)2;
      return drawerToggle;
    } else {
      return drawerToggle;
    }}

  /**
   * Same locked recheck, guarded by bit 16.
   */
  synchronized private Handler computeActyCmdHandler() {
    if ((byte)(bitmap$init$0 & 16) == (byte)0) {
      actyCmdHandler = ActyCmdHelper.getHandler(this);
      bitmap$init$0 |= (byte)16;
      return actyCmdHandler;
    } else {
      return actyCmdHandler;
    }}

  /**
   * Context passed in through the BaseMenuActivity setter; null until that setter runs.
   */
  private Context baseMenuContext;

  /**
   * State key and kicked flag, stored and read only through the NewsServiceKickActy accessors
   * below.
   */
  private String stateKey;
  private boolean kicked;
  private TabTagBridge tabTagActivatorBridge;

  private WebMaster webMaster;
  private DialogHub dialogHub;

  /**
   * Final and assigned last in the constructor, after every helper init has run.
   */
  private final UnitedBroadcastReceiver unitedBroadcastReceiver;

  /**
   * Same locked recheck, guarded by bit 8, with the hub created by NavigationActivityKt.
   */
  synchronized private DialogHub computeDialogHub() {
    if ((byte)(bitmap$init$0 & 8) == (byte)0) {
      dialogHub = NavigationActivityKt.createDialogDelegate(this);
      bitmap$init$0 |= (byte)8;
      return dialogHub;
    } else {
      return dialogHub;
    }}

  /**
   * Lazy-init flags: 1 site, 2 drawer toggle, 4 swipe setting, 8 dialog hub, 16 command handler.
   * Bits are only ever set, never cleared, so each value is built at most once per instance.
   */
  private volatile byte bitmap$init$0;

  /**
   * Each helper is initialised in a fixed order before any lifecycle callback runs. The broadcast
   * receiver is created last, with a PostSiteAction bound to this activity as the action to run.
   */
  public MainActivity()
  {
      DrawerSupport.initDrawer(this);
      ActionModeSupport.resetActionMode(this);
      MenuActivityKt.bindContext(this);
      ManagedOrientationHelper.init(this);
      BundleHelper.init(this);
      ActyCmdHelper.setup(this);
      DialogHubOwnerKt.initDialogOwner(this);
      WebActivityMixin.init(this);
      ActivityHelper.onCreateHook(this);
      NewsMixin.init(this);
      NavigationActivityKt.initWebMaster(this);
      PagerBinder.onAttach(this);
      ActivityMixinOps.init(this);
      ReceiverLifecycle.init(this);
      MixinHelper.initMixin(this);
      OfflineServiceHelper.initHost(this);
      unitedBroadcastReceiver = ReceiverFactory.MODULE$.createReceiver("jp.co.ixnerex.drm.intent.action.storage.LIST_UPDATED", (scala.Function0) new PostSiteAction(this));
  }

  @Override
  public int REQUEST_CODE_SETTINGS()
  {
    return OfflineServiceHelper.getRequestCodeSettings(this);
  }

  @Override
  public int REQUEST_CODE_STORAGE_SELECT()
  {
    return OfflineServiceHelper.getRequestCodeStorage(this);
  }

  @Override
  public boolean alreadySelectedStorage()
  {
    return OfflineServiceHelper.requestStoragePermission(this);
  }

  @Override
  public DialogHub dialogHub()
  {
    // Reads the volatile byte without locking; only when bit 8 is clear does it enter the
    // synchronized builder, which checks the bit again.
    return ((byte)(bitmap$init$0 & 8) == (byte)0 ? computeDialogHub() : dialogHub);
  }

  @Override
  public Option drawerToggle()
  {
    // Same unlocked fast path for bit 2, returned as a raw Option.
    return ((byte)(bitmap$init$0 & 2) == (byte)0 ? computeDrawerToggle() : drawerToggle);
  }

  @Override
  public void finishActionMode()
  {
    ActionModeSupport.finishActionMode(this);
  }

  @Override
  public Handler getActyCmdHandler()
  {
    // Same unlocked fast path for bit 16.
    return ((byte)(bitmap$init$0 & 16) == (byte)0 ? computeActyCmdHandler() : actyCmdHandler);
  }

  @Override
  public TabTagBridge.Targets getActyCmdTargets()
  {
    return NavigationActivityKt.createCmdTarget(this);
  }

  @Override
  public DialogRegistry getDialogHub()
  {
    return NavigationActivityKt.getDialogHubOf(this);
  }

  @Override
  public Option<SwipePageSetting> getSwipePageSetting()
  {
    // Same unlocked fast path for bit 4; the result may be None.
    return ((byte)(bitmap$init$0 & 4) == (byte)0 ? computeSwipePageSetting() : swipePageSetting);
  }

  @Override
  public Some<SwipelessViewPager> getSwipelessViewPager()
  {
    // Wraps the site's pager in a new Some on every call instead of caching it, and builds the
    // site on first use.
    return new Some<SwipelessViewPager>(jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().getViewPager());
  }

  @Override
  public Option<Handler> getUiHandler() { return uiHandler;}

  @Override
  public WebMaster getWebMaster()
  {
      return webMaster;
  }

  /**
   * True only when the adapter has a current primary item and it is the very same instance as the
   * argument (reference equality); with no primary item, exists yields false.
   */
  @Override
  public boolean isCurrentTab(final Fragment fragment)
  {
    return jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().getPagerAdapter().getCurrentPrimaryItem().exists(new AbstractFunction1<Fragment, Object>()
    {
      @Override
      public Object apply(Fragment entry) {
        return BoxesRunTime.boxToBoolean(fragment == entry);
      }
    });
  }

  @Override
  public boolean isDrawerOpen()
  {
    // Looks only at the drawer on the start edge; a drawer on the other edge does not count as
    // open.
    return jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().getDrawerLayout().isDrawerOpen(GravityCompat.START);
  }

  @Override
  public boolean isOverlaid(final Fragment fragment)
  {
    return DrawerSupport.checkDrawerOpen(this, fragment);
  }

  /**
   * Another helper's onActivityResult step goes on into NavigationActivityKt here; only the
   * NavigationActivity bridge below reaches the platform's onActivityResult.
   */
  @Override
  public void jp$co$ixnerex$cenclib$OfflineServiceHelperListener$$super$onActivityResult(int requestCode, int resultCode, Intent data)
  {
    NavigationActivityKt.onActivityResultHandler(this, requestCode, resultCode, data);
  }

  @Override
  public ManagedOrientation.Listener jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener() {
    return orientationListener;
  }

  /**
   * Android requires super.onCreate to run. In this class only this bridge calls it, so the
   * onCreate chain must arrive here.
   */
  @Override
  public void jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$super$onCreate(Bundle state)
  {
    super.onCreate(state);
  }

  /**
   * The only path in this class to the platform's onDestroy; onDestroy itself hands off to
   * ManagedOrientationHelper.
   */
  @Override
  public void jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$super$onDestroy()
  {
    super.onDestroy();
  }

  @Override
  public void jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$_setter_$jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener_$eq(ManagedOrientation.Listener listener) {
    orientationListener = listener;
  }

  /**
   * Despite its name this does not call super.onResume; it goes to ActivityMixinOps, and the
   * SwipePageSetting bridge below is the one that reaches the platform.
   */
  @Override
  public void superOnResume()
  {
    ActivityMixinOps.onResume(this);
  }

  /**
   * A helper continuing onCreate through this bridge ends up in ManagedOrientationHelper, not in
   * the platform.
   */
  @Override
  public void jp$co$ixnerex$toaster$general$webkit$ProgressChromeClient$ActionBarActivityMixin$$super$onCreate(Bundle state)
  {
    ManagedOrientationHelper.onCreate(this, state);
  }

  /**
   * The post-create step here goes to ActyCmdHelper.
   */
  @Override
  public void jp$co$ixnerex$toaster$general$webkit$ProgressChromeClient$ActionBarActivityMixin$$super$onPostCreate(Bundle state)
  {
    ActyCmdHelper.handlePostCreate(this, state);
  }

  /**
   * This onCreate bridge goes to WebActivityMixin.
   */
  @Override
  public void jp$co$ixnerex$toaster$general$webwins$WebMasterActivity$$super$onCreate(Bundle state)
  {
    WebActivityMixin.onCreate(this, state);
  }

  @Override
  public void jp$co$ixnerex$toaster$general$webwins$WebMasterActivity$$super$onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
  }

  /**
   * This pause bridge goes to NavigationActivityKt; the NavigationActivity pause bridge is the one
   * that reaches the platform.
   */
  @Override
  public void jp$co$ixnerex$toaster$model$SwipePageSetting$ActivityMixin$$super$onPause()
  {
    NavigationActivityKt.onPauseHandler(this);
  }

  @Override
  public void jp$co$ixnerex$toaster$model$SwipePageSetting$ActivityMixin$$super$onResume()
  {
    super.onResume();
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public scala.Function1<Message, BoxedUnit> jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$dispatch() {
    return msgCallbacks;
  }

  @Override
  public FragmentLogger jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$mLog() {
    return fragmentLogger;
  }

  @Override
  public void jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$super$onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
  }

  /**
   * This post-create bridge goes to DrawerSupport; only the drawer-toggle bridge reaches the
   * platform's onPostCreate.
   */
  @Override
  public void jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$super$onPostCreate(Bundle state)
  {
    DrawerSupport.onPostCreate(this, state);
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public void jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$_setter_$jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$dispatch_$eq(scala.Function1 dispatch) {
    msgCallbacks = dispatch;
  }

  @Override
  public void jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$_setter_$jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$mLog_$eq(FragmentLogger logger) {
    fragmentLogger = logger;
  }

  /**
   * Casts the given bridge to TabTagBridge, so any other ActivatorBridge type throws
   * ClassCastException here.
   */
  @Override
  public void jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$_setter_$tabTagActivatorBridge_$eq(app.bridge.ActivatorBridge activatorBridge) {
    this.tabTagActivatorBridge = (TabTagBridge) activatorBridge;
  }

  public Context jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$context() {
    return baseMenuContext;
  }

  @Override
  public boolean jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$super$onCreateOptionsMenu(Menu menu)
  {
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * The menu step goes on into DrawerSupport; the drawer-toggle bridge is where the platform's
   * handling is reached.
   */
  @Override
  public boolean jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$super$onOptionsItemSelected(MenuItem item)
  {
    return DrawerSupport.onOptionsItemSelected(this, item);
  }

  @Override
  public boolean jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$super$onPrepareOptionsMenu(Menu menu)
  {
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void jp$co$ixnerex$toaster$navigation$BaseMenuActivity$_setter_$jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$context_$eq(Context context) {
    baseMenuContext = context;
  }

  @Override
  public void jp$co$ixnerex$toaster$navigation$NavigationActivity$$super$onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * The first onCreate bridge in the chain, going to ActivityHelper with the saved state.
   */
  @Override
  public void jp$co$ixnerex$toaster$navigation$NavigationActivity$$super$onCreate(Bundle state)
  {
    ActivityHelper.restoreOnCreate(this, state);
  }

  @Override
  public void jp$co$ixnerex$toaster$navigation$NavigationActivity$$super$onPause()
  {
    super.onPause();
  }

  @Override
  public void jp$co$ixnerex$toaster$navigation$NavigationActivity$_setter_$getWebMaster_$eq(WebMaster wm) {
    webMaster = wm;
  }

  /**
   * Same unlocked fast path for bit 1; the first call from anywhere, including the toggle builder,
   * creates the controller.
   */
  public DrawerPagerController jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site() {
    return ((byte)(bitmap$init$0 & 1) == (byte)0 ? computeDrawerSite() : drawerSite);
  }

  @Override
  public String jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$StateKey() {
    return stateKey;
  }

  @Override
  public boolean jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$mKicked() {
    return kicked;
  }

  @Override
  public void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$mKicked_$eq(boolean isKicked) {
    kicked = isKicked;
  }

  /**
   * This post-create bridge goes to WebActivityMixin.
   */
  @Override
  public void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$super$onPostCreate(Bundle state)
  {
    WebActivityMixin.onPostCreate(this, state);
  }

  /**
   * The empty onRestoreInstanceState override never calls super, so this bridge is the only route
   * to the platform's restore.
   */
  @Override
  public void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$super$onRestoreInstanceState(Bundle state)
  {
    super.onRestoreInstanceState(state);
  }

  /**
   * The save step goes to ActivityHelper; the WebMasterActivity bridge is the one that reaches the
   * platform.
   */
  @Override
  public void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$super$onSaveInstanceState(Bundle outState)
  {
    ActivityHelper.saveOnSaveInstanceState(this, outState);
  }

  @Override
  public void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$_setter_$jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$StateKey_$eq(String key) {
    stateKey = key;
  }

  @Override
  public Dialog jp$co$ixnerex$toolbox$scala$app$DialogHubOwnerActivity$$super$onCreateDialog(int id)
  {
    return super.onCreateDialog(id);
  }

  @Override
  public void jp$co$ixnerex$toolbox$scala$app$DialogHubOwnerActivity$$super$onPrepareDialog(int id, Dialog dialog)
  {
    super.onPrepareDialog(id, dialog);
  }

  /**
   * Start and stop reach the platform only through these two bridges, because onStart and onStop
   * hand off to ReceiverLifecycle.
   */
  @Override
  public void jp$co$ixnerex$toolbox$scala$content$UnitedBroadcastReceiver$ActivityMixin$$super$onStart()
  {
    super.onStart();
  }

  @Override
  public void jp$co$ixnerex$toolbox$scala$content$UnitedBroadcastReceiver$ActivityMixin$$super$onStop()
  {
    super.onStop();
  }

  /**
   * Stores the raw Option without checking its contents.
   */
  @Override
  @SuppressWarnings({"unchecked"})
  public void jp$co$ixnerex$toolbox$scala$os$UiHandler$Owner$_setter_$getUiHandler_$eq(Option uiHandler) {
    this.uiHandler = uiHandler;
  }

  @Override
  public void jp$co$ixnerex$toolbox$scala$support$v7$app$ActionBarActivity_withDrawerToggle$$super$onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public boolean jp$co$ixnerex$toolbox$scala$support$v7$app$ActionBarActivity_withDrawerToggle$$super$onOptionsItemSelected(MenuItem item)
  {
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void jp$co$ixnerex$toolbox$scala$support$v7$app$ActionBarActivity_withDrawerToggle$$super$onPostCreate(Bundle state)
  {
    super.onPostCreate(state);
  }

  @Override
  public Option<ActionMode> jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$mActionMode() {
    return actionMode;
  }

  @Override
  public void jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$mActionMode_$eq(Option<ActionMode> mode) {
    actionMode = mode;
  }

  @Override
  public void jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$super$onSupportActionModeFinished(ActionMode mode)
  {
    super.onSupportActionModeFinished(mode);
  }

  @Override
  public void jp$co$ixnerex$toolbox$scala$support$v7$app$ActionModeActivity$$super$onSupportActionModeStarted(ActionMode mode)
  {
    super.onSupportActionModeStarted(mode);
  }

  /**
   * Zero-argument callback given to the broadcast receiver. Each run posts the site's rebuild
   * action to the UI handler; when the handler Option is None, nothing is posted.
   */
  public final class PostSiteAction extends AbstractFunction0<Object> implements Serializable {
    private final MainActivity activity;

    public PostSiteAction(MainActivity activity)
    {
      this.activity = activity;
    }

    public MainActivity activity() { return activity; }

    /**
     * apply(), applyAction and apply$mcV$sp all end in the same post; apply returns BoxedUnit.UNIT
     * to the caller.
     */
    public final void applyAction() {
      apply$mcV$sp();
    }

    @Override
    public void apply$mcV$sp() {
      activity().getUiHandler().foreach(new HandlerPostFunction(this));
    }

    /**
     * Posts the rebuild action and returns Handler.post's result, which is false when the message
     * could not be queued.
     */
    public final class HandlerPostFunction extends AbstractFunction1 implements Serializable {
      private final PostSiteAction postSite;
      public HandlerPostFunction(final PostSiteAction postSite) {
        this.postSite = postSite;
      }

      @Override
      public final Object apply(final Object handler) {
        return BoxesRunTime.boxToBoolean(apply((Handler) handler));
      }

      public final boolean apply(final Handler handler) {
        // Reads the site on every call, so the action comes from the controller current at that
        // moment.
        return handler.post(postSite.activity().jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().getRebuildAction());
      }
    }

    @Override
    public final Object apply() {
      applyAction();
      return BoxedUnit.UNIT;
    }
  }

  /**
   * Maps a drawer section to a fragment: it looks up the section's pager index, switches through
   * the drawer if that index is not already shown, then returns the adapter's current primary
   * item. The result is None when the section has no index, selection fails, or no primary item
   * exists.
   */
  public final class TabFragmentLookup extends AbstractFunction1<SectionItem, Option<Fragment>> implements
      Serializable
  {
    private final MainActivity activity;

    public TabFragmentLookup(MainActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public final Option<Fragment> apply(SectionItem tabItem)
    {
      // optIndexOf yields None for a section not in the adapter, which makes the whole result None
      // without touching the drawer.
      Option<Object> tabIndex = activity.jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().getPagerAdapter().optIndexOf(tabItem);
      // Switch to the tab if needed, then take the fragment now shown
      return tabIndex.withFilter(new TabSwitchPredicate(this, tabItem)).flatMap(new CurrentFragmentLookup(this));
    }

    public MainActivity activity()
    {return activity;}

    /**
     * Keeps an index only if the pager already shows it or the drawer selection succeeds. Example:
     * section at index 2 while page 0 is shown opens the drawer, schedules its close after
     * getDelay, and keeps 2 only if selectEntry returns true.
     */
    public final class TabSwitchPredicate extends AbstractFunction1$mcZI$sp implements Serializable
    {
      private final TabFragmentLookup $outer;
      private final SectionItem tabItem;

      public TabSwitchPredicate(TabFragmentLookup $outer, SectionItem tabItem)
      {
        this.$outer = $outer;
        this.tabItem = tabItem;
      }

      @Override
      public final Object apply(Object idx)
      {
        return BoxesRunTime.boxToBoolean(test(BoxesRunTime.unboxToInt(idx)));
      }

      @Override
      public boolean apply$mcZI$sp(int idx)
      {
        // When the index already equals the pager's current item, it returns true at once with no
        // drawer movement.
        if (idx != $outer.activity().jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().getViewPager().getCurrentItem()) {
          $outer.activity().jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().getDrawerLayout().openDrawer(8388611);
          $outer.activity().jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().scheduleCloseDrawer($outer.activity().jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().getDelay());
          // A failed selection drops the index, so flatMap never runs and the lookup returns None.
          if (!$outer.activity().jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().selectEntry(tabItem)) {
            return false;
          }
        }
        return true;
      }

      public boolean apply(int idx)
      {
        return apply$mcZI$sp(idx);
      }

      public final boolean test(int idx)
      {
        return apply$mcZI$sp(idx);
      }
    }

    /**
     * Ignores the index it is given and returns whatever the adapter reports as its current
     * primary item when called.
     */
    public final class CurrentFragmentLookup extends AbstractFunction1 implements Serializable
    {
      private final TabFragmentLookup $outer;

      public CurrentFragmentLookup(TabFragmentLookup $outer)
      {
        this.$outer = $outer;
      }

      public final Option<Fragment> lookupFragment(int idx)
      {
        return $outer.activity().jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().getPagerAdapter().getCurrentPrimaryItem().map(new IdentityFragmentFunction(this));
      }

      /**
       * Identity mapping; the fragment passes through unchanged.
       */
      public final class IdentityFragmentFunction extends AbstractFunction1<Fragment, Fragment> implements Serializable
      {
        public IdentityFragmentFunction(CurrentFragmentLookup $outer)
        {
        }

        @Override
        public final Fragment apply(Fragment fragment)
        {
          return fragment;
        }
      }

      @Override
      public final Object apply(Object idx)
      {
        return lookupFragment(BoxesRunTime.unboxToInt(idx));
      }
    }
  }

  /**
   * forType yields None for a tag with no drawer destination; otherwise the lookup above decides
   * the result.
   */
  @Override
  public Option<Fragment> setCurrentTabByTag(TabTag tag)
  {
    return DrawerListElement.DrawerDestinations.INSTANCE.forType(tag).flatMap(new TabFragmentLookup(this));
  }

  @Override
  public TabTagBridge tabTagActivatorBridge()
  {return tabTagActivatorBridge;}

  @Override
  public UnitedBroadcastReceiver unitedBroadcastReceiver()
  {
      return unitedBroadcastReceiver;
  }

  @Override
  public void moveToDownload()
  {
      // The returned fragment Option is discarded; only the tab switch matters here.
      setCurrentTabByTag(TabTag.DOWNLOAD);
  }

  @Override
  public void moveToLibrary()
  {
      setCurrentTabByTag(TabTag.LIBRARY);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
      OfflineServiceHelper.handleActivityResult(this, requestCode, resultCode, data);
  }

  /**
   * An open start drawer is closed first and consumes the back press; only with it shut does the
   * default back handling run.
   */
  @Override
  public void onBackPressed()
  {
    if (!isDrawerOpen())
      super.onBackPressed();
    else
      jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().getDrawerLayout().closeDrawers();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    DrawerSupport.onConfigurationChanged(this, newConfig);
  }

  /**
   * Of the onCreate bridges, the ManagedOrientationActivity one is the only one that reaches the
   * platform's onCreate.
   */
  @Override
  public void onCreate(Bundle state)
  {
    // The navigation mixin is started with the saved state
    NavigationActivityKt.onCreateHandler(this, state);

    setContentView(R.layout.activity_drawer);

    // Runs after setContentView, so the drawer and pager views are inflated by the time the site
    // sets itself up.
    jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().setUp();

    final class ActionBarTitleSetter extends AbstractFunction1 implements Serializable
    {
      /**
       * Uses only the resolved id, the tuple's second element, and sets it as the action bar icon;
       * a null tuple throws MatchError.
       */
      public final void setTitle(Tuple2<String, Object> titlePair)
      {
        if (titlePair == null)
          throw new MatchError(titlePair);
        int title = titlePair._2$mcI$sp();
        getSupportActionBar().setIcon(title);
      }

      @Override
      public final Object apply(Object v1)
      {
        setTitle((Tuple2<String, Object>) v1);
        return BoxedUnit.UNIT;
      }
    };
    final class DrawableResolver extends AbstractFunction1<String, Tuple2<String, Object>> implements Serializable
    {
      @Override
      public final Tuple2<String, Object> apply(String s)
      {
          // getIdentifier returns 0 when no drawable has that name, and that 0 is still passed on
          // to setIcon.
          int drawableId = getResources().getIdentifier(s, "drawable", getPackageName());
          return new Tuple2<String, Object>(s, BoxesRunTime.boxToInteger(drawableId));
      }
    };
    final class DrawableFilter extends AbstractFunction1 implements Serializable
    {
      public final boolean hasDrawable(String resName)
      {
          // Option$.apply has already turned a null string into None; this also drops an empty
          // name, so nothing is applied.
          boolean has = new StringOps(Predef$.MODULE$.augmentString(resName)).nonEmpty();
          return has;
      }

      @Override
      public final Object apply(Object v1) {
          return BoxesRunTime.boxToBoolean(hasDrawable((String) v1));
      }
    };
    // Applies the drawable named by the string resource to the action bar, if the name is set
    Option$.MODULE$.apply(getString(R.string.action_bar_drawable_name)).withFilter(new DrawableFilter()).map(new DrawableResolver()).foreach(new ActionBarTitleSetter());

    getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_indicator);

    // Only on a fresh start (no saved state) while the URL config is unset: the drawer is opened
    // and title updates are scheduled.
    if ((state == null) && (!UrlHelper.getConfig().isSet())) {
      jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().getDrawerLayout().openDrawer(8388611);
      // Option.get throws NoSuchElementException if the UI handler Option is None at this point.
      final Handler uiHandler = getUiHandler().get();

      final class DelayedDrawerOpener extends AbstractFunction1$mcZI$sp implements Serializable {
          private final Handler uiHandler;

          public DelayedDrawerOpener(Handler uiHandler) {
              super();
              this.uiHandler = uiHandler;
          }

          @Override
          public final Object apply(Object delay) {
              return BoxesRunTime.boxToBoolean(postAfter(BoxesRunTime.unboxToInt(delay)));
          }

          @Override
          public boolean apply$mcZI$sp(int delay) {
              // Each call posts the site's update-title action after the given delay and returns
              // postDelayed's result.
              return uiHandler.postDelayed(jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().getUpdateTitleAction(), delay);
          }

          public boolean apply(int delay) {
              return apply$mcZI$sp(delay);
          }

          public final boolean postAfter(int delay) {
              return apply$mcZI$sp(delay);
          }
      }
      // Posts the update at 1000, 1500, ... 5000 ms
      RichInt$.MODULE$.to$extension1(Predef$.MODULE$.intWrapper(1000), 5000, 500).foreach(new DelayedDrawerOpener(uiHandler));
    }
  }

  @Override
  public Dialog onCreateDialog(int id)
  {
    return DialogHubOwnerKt.onCreateDialogHub(this, id);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    return MenuActivityKt.createOptionsMenu(this, menu);
  }

  @Override
  public void onDestroy()
  {
    ManagedOrientationHelper.onDestroy(this);
  }

  @Override
  public void onMenuCommand_about()
  {
    MenuActivityKt.showInfo(this);
  }

  /**
   * Opens the drawer, selects the help entry, then schedules the drawer to close after the site's
   * delay; selectEntry's result is not checked.
   */
  @Override
  public void onMenuCommand_help()
  {
    jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().getDrawerLayout().openDrawer(8388611);
    jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().selectEntry(DrawerListElement.DrawerDestinations.INSTANCE.getHelp());
    jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().scheduleCloseDrawer(jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().getDelay());
  }

  @Override
  public void onMenuCommand_quit()
  {
    MenuActivityKt.finishActivity(this);
  }

  @Override
  public void onMenuCommand_settings()
  {
    NavigationActivityKt.openSettings(this);
  }

  @Override
  public void onNewIntent(Intent intent)
  {
    ActyCmdHelper.handleNewIntent(this, intent);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    return MenuActivityKt.handleOptionsItem(this, item);
  }

  @Override
  public void onPause()
  {
    ActivityMixinOps.onPause(this);
  }

  /**
   * Enters NewsMixin; the post-create bridges route on to WebActivityMixin, ActyCmdHelper and
   * DrawerSupport.
   */
  @Override
  public void onPostCreate(Bundle savedInstanceState)
  {
    NewsMixin.onPostCreate(this, savedInstanceState);
  }

  @Override
  public void onPrepareDialog(int id, Dialog dialog)
  {
    DialogHubOwnerKt.onPrepareDialogHub(this, id, dialog);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu)
  {
    return MenuActivityKt.handlePrepareMenu(this, menu);
  }

  /**
   * Does nothing with the bundle; restore reaches the platform only through the
   * NewsServiceKickActy bridge.
   */
  @Override
  public void onRestoreInstanceState(final Bundle state) {}

  /**
   * The drawer entries are rebuilt after the resume helper runs, on every resume.
   */
  @Override
  public void onResume()
  {
    MixinHelper.resumeMixin(this);
    jp$co$ixnerex$toaster$navigation$drawer$DrawerActivity$$site().rebuildEntries();
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
      NewsMixin.onSaveInstanceState(this, outState);
  }

  @Override
  public void onSettingActivityResult()
  {
    NavigationActivityKt.closeIfNotInstance(this);
  }

  /**
   * Registration of the receiver is left to ReceiverLifecycle; onStop mirrors this.
   */
  @Override
  public void onStart()
  {
    ReceiverLifecycle.onStart(this);
  }

  @Override
  public void onStop()
  {
    ReceiverLifecycle.onStop(this);
  }

  @Override
  public void onSupportActionModeFinished(ActionMode mode)
  {
      ActionModeSupport.onActionModeFinished(this, mode);
  }

  @Override
  public void onSupportActionModeStarted(ActionMode mode)
  {
      ActionModeSupport.onActionModeStarted(this, mode);
  }

  @Override
  public void openSettings()
  {
    OfflineServiceHelper.openSettings(this);
  }

  @Override
  public void serviceInitialized()
  {
    OfflineServiceHelper.logServiceInitialized(this);
  }

  @Override
  public void updateFragment()
  {
    OfflineServiceHelper.logUpdateFragment(this);
  }
}
