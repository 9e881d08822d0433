/*
 * Decides how a URL or a WebView download is handled: by a UrlRouter match, a file download, a
 * mailto handler or a dynamic-link handler. handleUrl builds a lazy chain of Options, router match
 * first, then a path with a known file extension, then mailto, then dynamic link, and returns the
 * first action without running it. canHandleUrl tries similar cases but acts at once and stops at
 * the first success. onDownloadStart downloads files with known extensions or one listed MIME type
 * and opens other content with a view intent.
 */
package app.browser;

import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import app.core.UrlHelper;
import app.details.FileNames;
import app.logging.FragmentLogger;
import app.navigation.DownloadLauncher;
import app.navigation.EventReporter;
import app.navigation.EventType;
import app.navigation.UrlRouter;
import app.navigation.WindowHost;
import intents.IntentFactory;
import java.io.Serializable;
import scala.Option;
import scala.Option$;
import scala.None$;
import scala.Some;
import scala.collection.mutable.StringBuilder;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;
import web.fragment.GmsLinkHandler;
import web.fragment.MailtoHandler;

public class DownloadHandler implements DownloadListener {
    /**
     * Handed to router callbacks through DownloadAction and to EventReporter in downloadFile.
     */
    public final WindowHost windowHost;
    public final Context appContext;

    public DownloadHandler( WindowHost windowHost, Context appContext) {
        this.windowHost = windowHost;
        this.appContext = appContext;
    }

    /**
     * True only when the URI has a path with a known extension, and then it also starts the
     * download. A null path, as Uri.getPath gives for an opaque URI such as mailto:x, yields false
     * through Option.apply.
     */
    private final boolean tryLocalFile(final String url, final Uri uri) {
        final class KnownExtension extends h6.l_2<String, Object> implements Serializable {
            @Override
            public final Object apply_2(final String fileName) {
                return BoxesRunTime.boxToBoolean(isKnown(fileName));
            }

            public final boolean isKnown(final String fileName) {
                return FileNames.INSTANCE.hasKnownExtension(fileName);
            }
        }

        boolean tryLocalFile = Option$.MODULE$.apply(uri.getPath())
                .exists(new KnownExtension());

        if(tryLocalFile) downloadFile(url);

        return tryLocalFile;
    }

    /**
     * Last link in handleUrl's chain; wraps the URL only when GmsLinkHandler reports a dynamic
     * link.
     */
    public final Option handleTel(final String url) {
        final class DynamicLinkAction extends AbstractFunction0<Object> implements Serializable {
            private final String url;
            public DynamicLinkAction(String _url) {
                url = _url;
            }
            @Override
            public final Object apply() {
                apply_2();
                return BoxedUnit.UNIT;
            }

            public final void apply_2() {
                apply$mcV$sp();
            }

            @Override
            public void apply$mcV$sp() {
                GmsLinkHandler.MODULE$.handleDynamicLink(appContext, url);
            }
        }

        // The action is deferred, so nothing is opened until it is applied. A URL that is not a
        // dynamic link gets None$.MODULE$.
        return GmsLinkHandler.MODULE$.isDynamicLink(url) ?
                new Some<>(new DynamicLinkAction(url)) :
                None$.MODULE$;
    }

    /**
     * The prefix test is case-sensitive, so MAILTO:x gives None; when run, the action passes the
     * whole URL to MailtoHandler.
     */
    public final Option handleMailto(final String url) {
        final class MailtoAction extends AbstractFunction0<Object> implements Serializable {
            private final String url;
            public MailtoAction(String _url) {
                url = _url;
            }
            @Override
            public final Object apply() {
                apply_2();
                return BoxedUnit.UNIT;
            }
            public final void apply_2() {
                apply$mcV$sp();
            }
            @Override
            public void apply$mcV$sp() {
                MailtoHandler.MODULE$.handleMailto(appContext, url);
            }
        }

        return url.startsWith("mailto:") ?
                new Some<>(new MailtoAction(url)) :
                None$.MODULE$;
    }

    /**
     * Yields an action that downloads the full url when the path has a known extension; a null
     * path or unknown extension gives None, and unlike tryLocalFile nothing happens until the
     * action runs.
     */
    public final Option handleFileUrl(final String url, final Uri uri) {
        final class KnownExtension2 extends h6.l_2<String, Object> implements Serializable {
            @Override
            public final Object apply_2(final String fileName) {
                return BoxesRunTime.boxToBoolean(isKnown(fileName));
            }

            public final boolean isKnown(final String fileName) {
                return FileNames.INSTANCE.hasKnownExtension(fileName);
            }
        }

        return Option$.MODULE$.apply(uri.getPath())
                .filter(new KnownExtension2())
                .map(new ExternalUrlResolver(this, url));
    }

    /**
     * A platform build launches the download only when the config allows it and otherwise does
     * nothing; any other build reports an ENTER_DOWNLOAD event with the url through the window
     * host.
     */
    public void downloadFile(String url) {
        UrlHelper.AppConfig config = UrlHelper.getConfig();

        if( config.isPlatformBuild() ){
            if( config.canLaunch() ){
                DownloadLauncher.MODULE$.launch(this.appContext, Uri.parse(url));
            }
        }else{
            final EventReporter reporter = new EventReporter(windowHost);
            reporter.report(EventType.ENTER_DOWNLOAD, url);
        }
    }

    /**
     * Each orElse candidate is evaluated only when everything before it gave None: for mailto:a@b
     * with no router match, the file check sees a null path, the mailto action is returned, and
     * the dynamic-link test never runs.
     */
    public Option<scala.Function0<scala.runtime.BoxedUnit>> handleUrl(final String url) {
        Uri uri = Uri.parse(url);

        class TelCandidate extends AbstractFunction0<Option<scala.Function0<scala.runtime.BoxedUnit>>> implements Serializable {
            private final String url;
            public TelCandidate(String _url) { url = _url; }
            @Override
            public final Option<scala.Function0<scala.runtime.BoxedUnit>> apply(){
                return handleTel(url);
            }
        }

        class MailtoCandidate extends AbstractFunction0<Option<scala.Function0<scala.runtime.BoxedUnit>>> implements Serializable {
            private final String url;
            public MailtoCandidate(String _url) { url = _url; }
            @Override
            public final Option<scala.Function0<scala.runtime.BoxedUnit>> apply() {
                return handleMailto(url);
            }
        }

        class FileCandidate extends AbstractFunction0<Option<scala.Function0<scala.runtime.BoxedUnit>>> implements Serializable {
            private final String url;
            private final Uri uri;
            public FileCandidate(String _url, Uri _uri) {
                url = _url; uri = _uri;}
            @Override
            public final Option<scala.Function0<scala.runtime.BoxedUnit>> apply() {
                return handleFileUrl(url, uri);
            }
        }

        return UrlRouter.MODULE$.forContext(appContext)
                .forUri(uri)
                .map(new DownloadResolver(this))
                .orElse(new FileCandidate(url, uri))
                .orElse(new MailtoCandidate(url))
                .orElse(new TelCandidate(url));
    }

    /**
     * Order matters: the || chain stops at the first true, so a router match skips the download in
     * tryLocalFile, and the dynamic-link and mailto handlers are invoked only when all earlier
     * steps fail.
     */
    public boolean canHandleUrl(final String url) {
        Uri uri = Uri.parse(url);
        return UrlRouter.MODULE$.forContext(this.appContext).canHandle(this.windowHost, uri) ||
                this.tryLocalFile(url, uri) ||
                GmsLinkHandler.MODULE$.handleDynamicLink(this.appContext, url) ||
                MailtoHandler.MODULE$.handleMailto(this.appContext, url);
    }

    /**
     * Content of the listed MIME type is downloaded whatever its path; the case-insensitive
     * comparison also gives false for a null mimetype. Other content is downloaded only when the
     * path has a known extension, e.g. text/html with an unknown extension goes to the view intent
     * instead.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        FragmentLogger.forTag("DownloadListener", this).info(
                new StringBuilder().append("onDownloadStart() mimetype=").append(mimetype).toString());

        class KnownExtension3 extends h6.l_2<String, Object> implements Serializable {
            @Override
            public final Object apply_2(final String fileName) {
                return BoxesRunTime.boxToBoolean(isKnown(fileName));
            }

            public final boolean isKnown(String fileName) {
                return FileNames.INSTANCE.hasKnownExtension(fileName);
            }
        }
        if (!"application/vnd.wsdrm-contents".equalsIgnoreCase(mimetype)) {
            Uri uri = Uri.parse(url);
            if (!Option$.MODULE$.apply(uri.getPath()).exists(new KnownExtension3())) {
                IntentFactory factory = IntentFactory.MODULE$;
                factory.createIntent(uri, factory.getViewAction()).start(appContext);
                return;
            }
        }

        downloadFile(url);
    }

    /**
     * Lets URL override helpers ask for the base WebViewClient decision; BrowserWebViewClient
     * answers with the superclass call.
     */
    public interface UrlOverrideListener {
        boolean shouldOverrideUrl(final WebView view, final String url);
    }
}
