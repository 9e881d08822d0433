package app.network;

import java.util.ArrayList;

/** A plain HTTP request: an HttpConnection that starts with an empty header list. */
public class HttpRequest extends HttpConnection {
    public HttpRequest() {
        this.headers = new ArrayList<String[]>();
    }
}
