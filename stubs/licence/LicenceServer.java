/*
 * Stand-in for the licence-check server (app.license.LicenseAuthenticator, GET
 * /api/license/auth_check): a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that
 * always refuses: every check answers 200 with invalidate=1 and pce_not_use=1, so the app's refusal
 * path runs. Tests and the start command start it; lastQuery() is the last request's query.
 */
package licence;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LicenceServer implements AutoCloseable {
    public static final String CHECK_PATH = "/api/license/auth_check";
    public static final String REFUSAL =
            "{\"params\":{},\"result\":{\"body\":{\"invalidate\":1,\"pce_not_use\":1}}}";

    private final HttpServer server;
    private volatile String lastQuery;

    private LicenceServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on the given port (0: any free port). */
    public static LicenceServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LicenceServer licence = new LicenceServer(http);
        http.createContext("/", ex -> {
            boolean check = CHECK_PATH.equals(ex.getRequestURI().getPath());
            if (check) licence.lastQuery = ex.getRequestURI().getQuery();
            byte[] bytes = (check ? REFUSAL : "not found").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", check ? "application/json" : "text/plain");
            ex.sendResponseHeaders(check ? 200 : 404, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        return licence;
    }

    /** host[:port] as HttpConnection.setHost takes it. */
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public String lastQuery() {
        return lastQuery;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
