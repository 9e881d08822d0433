/*
 * Reports a failed load of the DCF header for a URI and keeps that URI; isHttp tells whether its
 * scheme is http or https.
 */
package errors;

import java.net.URI;

import loader.UriException;

public class DcfHeaderException extends UriException {
    public DcfHeaderException(URI uri, Throwable e) {
        super(uri, "Failed to load DCF header for " + uri, e);
    }

    public boolean isHttp() {
        // Comparing from the literal side means a URI with no scheme gives false rather than
        // throwing.
        String scheme = getUri().getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }
}
