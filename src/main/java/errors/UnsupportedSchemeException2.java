/*
 * URI exception whose message names the URI's scheme and gives the full URI that could not be
 * handled.
 */
package errors;

import java.net.URI;

import loader.UriException;

public class UnsupportedSchemeException2 extends UriException {
    public UnsupportedSchemeException2(URI uri) {
        super(uri, "Scheme '" + uri.getScheme() + "' not supported: " + uri);
    }
}
