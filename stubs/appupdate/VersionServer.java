/*
 * Stand-in for the app's version-data server (the remote source of the update gate, which is not
 * served): a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that answers
 * /app/version.json with the JSON put into it. The app_update_url setting of AppUpdateMain points
 * at it.
 */
package appupdate;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class VersionServer implements AutoCloseable {
    public static final String PATH = "/app/version.json";

    private final HttpServer server;
    private volatile String json = "{\"latest\":\"1.0.1.0\",\"minimum\":\"1.0.0.0\",\"revoked\":[]}";

    private VersionServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on the given port (0: any free port). */
    public static VersionServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        VersionServer versions = new VersionServer(http);
        http.createContext(PATH, ex -> {
            byte[] bytes = versions.json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        return versions;
    }

    public VersionServer setVersions(String latest, String minimum, String revokedJsonArray) {
        json = "{\"latest\":\"" + latest + "\",\"minimum\":\"" + minimum + "\",\"revoked\":" + revokedJsonArray + "}";
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
