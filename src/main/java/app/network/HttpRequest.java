package app.network;

import java.util.ArrayList;

/**
 * The plain GET request that LicenseAuthenticator runs. It starts with an empty header list,
 * because sendRequest walks the headers and would fail on none added.
 */
public class HttpRequest extends HttpConnection {
    public HttpRequest() {
        headers = new ArrayList<String[]>();
    }
}
