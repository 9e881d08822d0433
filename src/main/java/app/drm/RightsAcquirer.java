/*
 * Wraps a rights session that parses license files. It remembers the license URL named by the last
 * remote parse so that later requests for it can be recognised. acquire records that URL and
 * matchesLicenseUrl compares against it, while acquireLocal leaves it unchanged.
 */
package app.drm;

import android.content.Context;
import android.net.Uri;

import app.logging.FragmentLogger;

import errors.AcquireRightsException;

import java.net.HttpURLConnection;

import sessions.SessionFactory;

public class RightsAcquirer {
    public final FragmentLogger log = FragmentLogger.create("WsdRightsAcquiringSession", this);
    public final SessionFactory.Session session;
    public Uri licenseUrl;

    public RightsAcquirer(Context context) {
        session = SessionFactory.create(context);
    }

    public static String formatStatus(AcquireResult status) {
        return String.format("[%s %s]", status.statusCode, status.message);
    }

    public static boolean isRightsMimeType(String mimeType) {
        // Matching ignores case, so any capitalisation of these three types counts, and a null
        // type matches none.
        for (String type : new String[]{"application/x-wsdrm-protected-rights", "application/x-wsdrm-rights", "application/vnd.wsdrm-rights"}) {
            if (type.equalsIgnoreCase(mimeType)) {
                return true;
            }
        }
        return false;
    }

    public boolean matchesLicenseUrl(Uri url) {
        // The candidate is stripped of query and fragment just as licenseUrl was, so URLs that
        // differ only there still match. The result is false until acquire has recorded a URL.
        return url != null && licenseUrl != null && licenseUrl.compareTo(url.buildUpon().clearQuery().fragment(null).build()) == 0;
    }

    public AcquireResult acquire(String file) throws AcquireRightsException {
        try {
            AcquireResult status = session.parseLicense(file);
            String acquire = status.message;
            // Reads the license_url query parameter from the returned message and keeps it without
            // query or fragment. A null message or a missing parameter sets licenseUrl to null,
            // replacing any earlier value.
            licenseUrl = acquire == null ? null : Uri.parse(acquire).getQueryParameter("license_url") == null ?
                    null : Uri.parse(Uri.parse(acquire).getQueryParameter("license_url")).buildUpon().clearQuery().fragment(null).build();
            formatStatus(status);
            return status;
        } catch (Exception ex) {
            ex.getMessage();
            // Every exception from the parse is wrapped in AcquireRightsException, so callers
            // catch a single checked type.
            throw new AcquireRightsException(ex);
        }
    }

    public AcquireResult acquireLocal(String file) throws AcquireRightsException {
        try {
            AcquireResult status = session.parseLocalLicense(file);
            formatStatus(status);
            return status;
        } catch (Exception ex) {
            ex.getMessage();
            throw new AcquireRightsException(ex);
        }
    }

    public static class AcquireResult {
        public AcquireResult(int statusCode, String message) {
            this.statusCode = statusCode;
            this.message = message;
        }

        public final int statusCode;
        public final String message;

        public boolean isSuccess() {
            // Success means exactly the HTTP OK code 200; any other code, even another 2xx, counts
            // as failure.
            return statusCode == HttpURLConnection.HTTP_OK;
        }
    }
}
