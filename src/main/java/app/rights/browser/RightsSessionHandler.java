/*
 * Routes URLs and acquisition results for a rights browser session, leaving page loading, rights
 * requests and ending the session to subclasses. In the accept phase a URL goes to redirectTo;
 * otherwise license URLs start a request with accept true and other URLs are loaded. Result
 * handlers follow a result's message URL and end the session as REJECTED when nothing handles it,
 * or as ACQUIRED for a successful next result.
 */
package app.rights.browser;

import android.content.Context;
import android.net.Uri;

import app.drm.AcquisitionStatus;
import app.drm.RightsAcquirer;
import app.logging.FragmentLogger;

public abstract class RightsSessionHandler {
    private final FragmentLogger log = FragmentLogger.forTag("RightsSessionHandler", this);
    protected final RightsAcquirer engine;

    protected RightsSessionHandler(Context context) {
        this.engine = new RightsAcquirer(context.getApplicationContext());
    }

    public abstract void requestRights(String url, boolean accept);

    public abstract void endInteraction2(AcquisitionStatus code);

    /**
     * This version only logs and returns false, so an unsuccessful next result that carries a
     * message still ends as REJECTED unless a subclass overrides it.
     */
    protected boolean redirectTo(String url) {
        log.debug("You may redirect to: " + url);
        return false;
    }

    protected abstract boolean loadUrl(String url);

    protected boolean handleUrl(String url, boolean accept) {
        if (accept)
            return redirectTo(url);
        else if (handleRightsUri(Uri.parse(url)))
            return true;
        return loadUrl(url);
    }

    public boolean handleRightsUri(Uri uri) {
        if (!engine.matchesLicenseUrl(uri)) {
            return false;
        } else {
            requestRights(uri.toString(), true);
            return true;
        }
    }

    /**
     * False when the result or its message is null, which makes both callers end the session.
     */
    private boolean acceptResult(RightsAcquirer.AcquireResult result, boolean accept) {
        if (result != null && result.message != null && handleUrl(result.message, accept))
            return true;
        return false;
    }

    /**
     * A null error logs nothing; otherwise the message, the error text and the cause text on a new
     * line are logged together.
     */
    private void logError(String msg, Exception err) {
        if (err == null)
            return;
        StringBuilder sb = new StringBuilder(msg);
        sb.append(err.getMessage());
        Throwable cause = err.getCause();
        if (cause != null)
            sb.append("\n").append(cause.getMessage());
        log.error(sb.toString(), err);
        err.printStackTrace();
    }

    public void acceptFirstResult(RightsAcquirer.AcquireResult result, Exception err) {
        logError("acceptFirstResult: ", err);
        if (!acceptResult(result, false))
            endInteraction2(AcquisitionStatus.REJECTED);
    }

    public void acceptNextResult(RightsAcquirer.AcquireResult result, Exception err) {
        logError("acceptNextResult: ", err);
        if (result != null && result.isSuccess())
            endInteraction2(AcquisitionStatus.ACQUIRED);
        else if (!acceptResult(result, true))
            endInteraction2(AcquisitionStatus.REJECTED);
    }
}
