/*
 * Static behaviour shared by activities that implement ActyCmdHandler, with each method taking
 * that activity as self. setup must run first: it stores the logger, a MessageDispatcher as the
 * dispatch function that getHandler wraps, and an activator bridge built on TabSignalFunction.
 * Incoming Messages are turned into signal objects by CmdType and posted 10 ms later to the
 * command targets. Tab signals either switch tabs or drive a tab's ContentView, and fall back to
 * an external view intent. The activity's intents go to IntentHandler after 50 ms. On a fresh
 * start, a launch intent without data runs the startup tasks and can show the startup dialog after
 * 200 ms.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import app.bridge.ActivatorBridges;
import app.bundle.HandlerFactory;
import app.core.PreferenceHelper;
import app.core.UrlHelper;
import app.details.StartupDialog;
import app.details.StartupTasks;
import app.download.DownloadSignals;
import app.launcher.LaunchGuard;
import app.logging.FragmentLogger;
import app.main.CmdType;
import app.main.ContentFragment;
import app.main.ContentView;
import app.main.IntentHandler;
import app.main.TabTag;
import app.news.NewsEntry;
import app.resources.ResourceIds;
import app.util.RunnableConverter;

import intents.IntentFactory;

import java.io.Serializable;

import scala.Function0;
import scala.Function1;
import scala.None$;
import scala.Option;
import scala.Option$;
import scala.Some;
import scala.Tuple2;
import scala.runtime.AbstractFunction0;
import scala.runtime.AbstractFunction1;
import scala.runtime.AbstractPartialFunction;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

public abstract class ActyCmdHelper
{
    public static void handleNewIntent(final ActyCmdHandler self, Intent intent)
    {
        self.jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$mLog().debug("onNewIntent");
        self.jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$super$onNewIntent(intent);

        // The flag is true here; handlePostCreate passes false for the activity's starting intent.
        launchIntent(self, intent, /*newIntent=*/true);
    }

    public static void handlePostCreate(final ActyCmdHandler self, Bundle savedInstanceState)
    {
        self.jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$mLog().debug("onPostCreate");
        self.jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$super$onPostCreate(savedInstanceState);

        launchIntent(self, ((Activity) self).getIntent(), /*newIntent=*/false);

        // A null bundle means a first creation rather than a restore, so the startup work in
        // handleLaunch does not repeat when the activity is recreated from saved state.
        if (savedInstanceState == null)
            handleLaunch(self);
    }

    /**
     * The action runs only when the switched-to tab yields a ContentFragment. Without a fragment,
     * or with a fragment of another kind, the url is opened with a view intent instead. The
     * action's result is cast to BoxedUnit, so it must return Unit.
     */
    public static void openTabOrBrowser(final ActyCmdHandler self, TabTag tag, String url, Function1 action)
    {
        final Option<Fragment> tabFrag = self.setCurrentTabByTag(tag);
        if (tabFrag instanceof Some)
        {
            Fragment          frag = ((Some<Fragment>) tabFrag).x();
            if (frag instanceof ContentFragment)
            {
                BoxedUnit         doit = (BoxedUnit) action.apply(((ContentFragment) frag).getContentView());
                return; // done
            }
        }

        // the target tab did not provide a content view, open the url with an intent instead
        final IntentFactory factory = IntentFactory.MODULE$;
        factory.createIntent(Uri.parse(url), factory.getViewAction()).start(asContext(self));
    }


    /**
     * Each call wraps the stored dispatch function in a new Handler, so setup must have run first.
     */
    public static Handler getHandler(final ActyCmdHandler self)
    {
        return HandlerFactory.MODULE$.create(self.jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$dispatch());
    }

    /**
     * Must run before getHandler and before handlePostCreate, because both read the values
     * assigned here.
     */
    public static void setup(final ActyCmdHandler self)
    {
        self.jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$_setter_$jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$mLog_$eq(FragmentLogger.create(self));


        self.jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$_setter_$jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$dispatch_$eq(new MessageDispatcher(self));

        self.jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$_setter_$tabTagActivatorBridge_$eq(ActivatorBridges.MODULE$.create(new TabSignalFunction(self)));
    }

    // =========

    private static void handleLaunch(final ActyCmdHandler self)
    {
        // Option.apply turns a null intent into None, so nothing runs. The filter keeps only
        // intents without data, and only while URL handling is not suppressed.
        Option$.MODULE$.apply(((Activity)self).getIntent()).withFilter(new NoDataIntentFilter(self)).foreach(new LaunchIntentHandler(self));
    }

    public static boolean isStartupEnabled(ActyCmdHandler self)
    {
        final SharedPreferences prefs = PreferenceHelper.getSharedPreferences(asContext(self));
        final String            key   = asContext(self).getString(ResourceIds.pref_startup_info);
        // The key comes from a string resource. When nothing is stored under it, the default true
        // enables the startup dialog.
        return prefs.getBoolean(key, true);
    }


    private static void launchIntent(final ActyCmdHandler self, final Intent intent, final boolean newIntent)
    {
        // When LaunchGuard rejects the activity, the intent is ignored. Otherwise IntentHandler
        // runs 50 ms later, and nothing is posted when getUiHandler yields no handler.
        if (LaunchGuard.MODULE$.canHandle((Activity)self))
        {
            Runnable fragmentAction = RunnableConverter.MODULE$.toRunnable(new StartIntentAction(self, intent, newIntent));
            self.getUiHandler().foreach(new PostRunnableFunction(self, fragmentAction));
        }
    }

    private static Context asContext(final ActyCmdHandler self)
    {
        // Assumes each implementing activity is also a Context; any other implementor fails here
        // with ClassCastException.
        return (Context) self;
    }


    /**
     * Partial function behind the tab activator bridge. It handles three signal types and passes
     * any other value to defaultFunction unchanged.
     */
    public static final class TabSignalFunction extends AbstractPartialFunction<Object,Object> implements Serializable
    {
        private final ActyCmdHandler self;

        public TabSignalFunction(ActyCmdHandler self)
        {
            this.self = self;
        }

        public final <A1, B1> B1 applyOrElse(final A1 arg, Function1<A1, B1> defaultFunction)
        {
            if (arg instanceof ActivateTagSignal)
            {
                final ActivateTagSignal signal = ((ActivateTagSignal) arg);
                final TabTag            tag     = signal.getTag();

                // This case returns the Option of the tab switch as its result, while the other
                // two handled cases return Unit.
                return (B1) self.setCurrentTabByTag(tag);
            }
            else if (arg instanceof BrowseUrlSignal)
            {
                final BrowseUrlSignal signal = ((BrowseUrlSignal) arg);
                final String url = signal.getUrl();

                // Example: BrowseUrlSignal("u") loads "u" into the browser tab's ContentView. If
                // that tab gives no ContentFragment, a view intent for "u" is started instead.
                openTabOrBrowser(self, TabTag.BROWSER, url, new BrowseUrlAction(self, url));
                return (B1) BoxedUnit.UNIT;
            }
            else if (arg instanceof OpenNewsSignal)
            {
                final OpenNewsSignal signal = ((OpenNewsSignal) arg);
                final NewsEntry entry = signal.getEntry();

                // The entry's url is only the external fallback; inside the news tab, the whole
                // entry is opened.
                openTabOrBrowser(self, TabTag.NEWS, entry.getUrl(), new OpenNewsAction(self, entry));
                return (B1) BoxedUnit.UNIT;
            }
            else
                return defaultFunction.apply(arg);
        }

        public final boolean isDefinedAt(Object arg)
        {
            // Must list exactly the types that applyOrElse handles, so a caller that checks here
            // first never sends a handled signal to its fallback.
            return (arg instanceof ActivateTagSignal) || (arg instanceof BrowseUrlSignal) || (arg instanceof OpenNewsSignal);
        }
    }

    /**
     * The dispatch function: the Handler from getHandler calls it once per Message, and it always
     * returns Unit.
     */
    private static final class MessageDispatcher extends AbstractFunction1<Message,Object> implements Serializable
    {
        private final ActyCmdHandler self;

        public MessageDispatcher(ActyCmdHandler self)
        {
            this.self = self;
        }

        @Override
        public final Object apply(final Message message)
        {
            dispatch(message);
            return BoxedUnit.UNIT;
        }

        // translates the message into a signal and forwards it to the command targets
        private void dispatch(final Message message)
        {
            self.jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$mLog()
                    .debug(new scala.collection.mutable.StringBuilder().append("dispatch: ").append(message).toString());

            // message.what is decoded as a CmdType and message.obj is the payload. Both must match
            // a branch below: for example, what ACTIVATE_TAG with a String obj falls through to
            // the error branch.
            final Tuple2<CmdType,Object> cmd = new Tuple2<CmdType,Object>(CmdType.fromValue(message.what), message.obj);
            final CmdType type  = cmd._1();
            final Object  value = cmd._2();

            final Option signal;
            if (CmdType.ACTIVATE_TAG.equals(type) && value instanceof TabTag)
                signal = new Some<Object>(new ActivateTagSignal((TabTag) value));
            else if (CmdType.ENTER_DOWNLOAD.equals(type) && value instanceof String)
                signal = new Some<Object>(new DownloadSignals.EnterDownloadSignal((String) value));
            else if (CmdType.FANCY_DOWNLOAD.equals(type) && value instanceof String)
                signal = new Some<Object>(new DownloadSignals.FancyDownloadSignal((String) value));
            else if (CmdType.BROWSE_URL.equals(type) && value instanceof String)
                signal = new Some<Object>(new BrowseUrlSignal((String) value));
            else if (CmdType.OPEN_NEWS_ENTRY.equals(type) && value instanceof NewsEntry)
                signal = new Some<Object>(new OpenNewsSignal((NewsEntry) value));
            else if (CmdType.OFFLINE.equals(type) && value instanceof String)
                signal = new Some<Object>(new DownloadSignals.OfflineSignal((String) value));
            else
            {
                self.jp$co$ixnerex$toaster$navigation$ActyCmdHandlerActivity$$mLog()
                        .error(new scala.collection.mutable.StringBuilder().append("match error: ").append(message).toString());
                // Unmatched messages are logged and dropped rather than thrown, so a bad message
                // cannot fail the handler.
                signal = None$.MODULE$;
            }

            // Only a Some is forwarded; None does nothing.
            signal.foreach(new ForwardSignal(self));
        }
    }

    private static final class ForwardSignal extends AbstractFunction1<Object,Object> implements Serializable
    {
        private final ActyCmdHandler self;

        ForwardSignal(ActyCmdHandler self)
        {
            this.self = self;
        }

        @Override
        public final Object apply(final Object signal)
        {
            forward(signal);
            return BoxedUnit.UNIT;
        }

        private void forward(final Object signal)
        {
            // The signal is not sent directly: it goes through the UI handler, if one exists.
            self.getUiHandler().foreach(new PostForwardCmd(self, signal));
        }
    }

    private static final class PostForwardCmd extends AbstractFunction1 implements Serializable
    {
        private final ActyCmdHandler self;
        private final Object signal;

        PostForwardCmd(ActyCmdHandler self, Object signal)
        {
            this.self = self;
            this.signal = signal;
        }

        @Override
        public final Object apply(final Object handler)
        {
            return BoxesRunTime.boxToBoolean(apply((Handler) handler));
        }

        public final boolean apply(final Handler handler)
        {
            // Delivery is delayed by 10 ms. The returned boolean is the result of postDelayed,
            // which is false when the message could not be queued.
            return handler.postDelayed(RunnableConverter.MODULE$.toRunnable(new ForwardCmdAction(self, signal)), 10L);
        }
    }

    private static final class ForwardCmdAction extends AbstractFunction0<Object> implements Serializable
    {
        private final ActyCmdHandler self;
        private final Object signal;

        ForwardCmdAction(ActyCmdHandler self, Object signal)
        {
            this.self = self;
            this.signal = signal;
        }

        @Override
        public final Object apply()
        {
            applyUnit();
            return BoxedUnit.UNIT;
        }

        public final void applyUnit()
        {
            apply$mcV$sp();
        }

        @Override
        public void apply$mcV$sp()
        {
            // The targets are looked up when the posted action runs, not when it was posted.
            self.getActyCmdTargets().sendCmdMsg(signal);
        }
    }

    private static final class NoDataIntentFilter extends AbstractFunction1<Intent,Object> implements Serializable
    {
        public NoDataIntentFilter(ActyCmdHandler self)
        {
        }

        @Override
        public final Object apply(final Intent intent)
        {
            return BoxesRunTime.boxToBoolean(isNoDataIntent(intent));
        }

        private boolean isNoDataIntent(Intent intent)
        {
            // launch only when the intent carries no data
            boolean noData = null == intent.getData();

            // Example: an intent with a data Uri gives false, and so does an intent without data
            // while the config reports suppression. Only an intent with no data and no suppression
            // passes.
            return noData && !UrlHelper.getConfig().isSuppressed();
        }
    }

    private static final class LaunchIntentHandler extends AbstractFunction1<Intent,Object> implements Serializable
    {
        private final ActyCmdHandler self;

        public LaunchIntentHandler(ActyCmdHandler self)
        {
            this.self = self;
        }

        @Override
        public final Object apply(final Intent intent)
        {
            handleIntent(intent);
            return BoxedUnit.UNIT;
        }

        private void handleIntent(final Intent intent)
        {
            // Startup tasks run for every intent that passes the filter, whether or not the dialog
            // is enabled.
            StartupTasks.MODULE$.run(asContext(self));

            // show the startup dialog with a short delay when it is enabled
            if (ActyCmdHelper.isStartupEnabled(self))
            {
                final ShowDialogAction showDialog = new ShowDialogAction(this);
                // The dialog is posted 200 ms later through DelayedPostAction, and nothing is
                // posted without a UI handler.
                self.getUiHandler().foreach(new DelayedPostAction(self, showDialog));
            }
        }
    }

    private static final class PostRunnableFunction extends AbstractFunction1 implements Serializable
    {
        private final Runnable runnable;

        public PostRunnableFunction(ActyCmdHandler self, Runnable runnable)
        {
            this.runnable = runnable;
        }

        @Override
        public final Object apply(Object v1)
        {
            return BoxesRunTime.boxToBoolean(apply((Handler) v1));
        }

        public final boolean apply(Handler handler)
        {
            // A fixed delay of 50 ms, in milliseconds as postDelayed expects.
            return handler.postDelayed(runnable, 50);
        }
    }

    private static final class StartIntentAction extends AbstractFunction0<Object> implements Serializable
    {
        private final Intent intent;
        private final boolean newIntent;
        private final ActyCmdHandler self;

        public StartIntentAction(ActyCmdHandler self, Intent intent, boolean newIntent)
        {
            this.self = self;
            this.intent = intent;
            this.newIntent = newIntent;
        }

        @Override
        public final Object apply()
        {
            applyUnit();
            return BoxedUnit.UNIT;
        }

        public final void applyUnit()
        {
            apply$mcV$sp();
        }

        @Override
        public void apply$mcV$sp()
        {
            // A new IntentHandler is built for each run, with the activity as both the Context and
            // the handler host.
            new IntentHandler(asContext(self), self).handle(intent, newIntent);
        }
    }

    private static final class DelayedPostAction extends AbstractFunction1 implements Serializable
    {
        private final Function0 action;

        DelayedPostAction(ActyCmdHandler self, Function0 action)
        {
            this.action = action;
        }

        @Override
        public final Object apply(final Object handler)
        {
            return BoxesRunTime.boxToBoolean(apply((Handler) handler));
        }

        public final boolean apply(Handler handler)
        {
            // The Scala function is wrapped as a Runnable and delayed by 200 ms.
            return handler.postDelayed(RunnableConverter.MODULE$.toRunnable(action), 200);
        }
    }

    private static final class ShowDialogAction extends AbstractFunction0<Object> implements Serializable
    {
        private final LaunchIntentHandler parent;

        ShowDialogAction(LaunchIntentHandler parent)
        {
            this.parent = parent;
        }

        @Override
        public final Object apply()
        {
            applyUnit();
            return BoxedUnit.UNIT;
        }

        public final void applyUnit()
        {
            apply$mcV$sp();
        }

        @Override
        public void apply$mcV$sp()
        {
            // Reaches the activity through the parent LaunchIntentHandler's self field, so it
            // needs no reference of its own.
            StartupDialog.MODULE$.show(true, (Activity) parent.self);
        }
    }

    private static final class OpenNewsAction extends AbstractFunction1<ContentView,Object> implements Serializable
    {
        private final NewsEntry entry;

        OpenNewsAction(ActyCmdHandler self, NewsEntry entry)
        {
            this.entry = entry;
        }

        @Override
        public final Object apply(final ContentView contentView)
        {
            load(contentView);
            return BoxedUnit.UNIT;
        }

        void load(final ContentView contentView)
        {
            // The whole entry is passed to the view, not just its url.
            contentView.openNewsEntry(entry);
        }
    }

    private static final class BrowseUrlAction extends AbstractFunction1<ContentView,Object> implements Serializable
    {
        private final String url;

        BrowseUrlAction(ActyCmdHandler self, String url)
        {
            this.url = url;
        }

        @Override
        public final Object apply(final ContentView view)
        {
            load(view);
            return BoxedUnit.UNIT;
        }

        void load(final ContentView contentView)
        {
            // Loads the url captured when the BrowseUrlSignal was handled.
            contentView.loadUrl(url);
        }
    }
}
