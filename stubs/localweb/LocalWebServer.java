/*
 * Stand-in for the web servers the browser talks to: a small HTTP server on 127.0.0.1 (JDK
 * com.sun.net.httpserver) started by the tests and the start command. It serves the pages put into
 * it (a plain page titled after its path otherwise), files with their MIME type, and acts as the
 * DRM licence-acquisition server under /license, which, as a licence server's stand-in, always
 * refuses (HTTP 403).
 */
package localweb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalWebServer implements AutoCloseable {
    public static final String LICENSE_PATH = "/license";

    private final HttpServer server;
    private final Map<String, String[]> pages = new ConcurrentHashMap<>();

    private LocalWebServer(HttpServer server) {
        this.server = server;
    }

    /** The port the app's page resources (e.g. the help page URLs) point at. */
    public static final int DEFAULT_PORT = 8320;

    /** On a free port. */
    public static LocalWebServer start() throws IOException {
        return start(0);
    }

    public static LocalWebServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LocalWebServer web = new LocalWebServer(http);
        http.createContext("/", web::handle);
        http.start();
        return web;
    }

    /** Serves body with the given MIME type at path. */
    public LocalWebServer put(String path, String mimeType, String body) {
        pages.put(path, new String[]{mimeType, body});
        return this;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        String[] page = pages.get(path);
        if (path.startsWith(LICENSE_PATH)) {
            code = 403;
            page = new String[]{"text/plain", "licence refused"};
        } else if (page == null) {
            page = new String[]{"text/html", "<html><head><title>" + path + "</title></head><body>" + path + "</body></html>"};
        }
        byte[] bytes = page[1].getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", page[0]);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
