/*
 * Stand-in for the news feed server: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver)
 * that serves an Atom feed at /news/atom.xml. The news_feed_url setting (NewsFeedService) points at
 * it; tests and the start command start it. put() replaces the body served at a path.
 */
package newsfeed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NewsFeedServer implements AutoCloseable {
    public static final String FEED_PATH = "/news/atom.xml";
    public static final String SAMPLE_FEED = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
            + "<feed xmlns=\"http://www.w3.org/2005/Atom\">\n"
            + " <id>urn:toaster:news</id><title>Toaster news</title><link href=\"http://127.0.0.1/news/\"/>\n"
            + " <updated>2026-12-01T09:00:00Z</updated>\n"
            + " <entry><id>urn:toaster:news:2</id><title>New VR titles</title><link href=\"vr.html\"/>\n"
            + "  <updated>2026-12-01T09:00:00Z</updated><summary>Three new VR movies.</summary></entry>\n"
            + " <entry><id>urn:toaster:news:1</id><title>Cast support</title><link href=\"cast.html\"/>\n"
            + "  <updated>2026-11-20</updated><summary>Play on your TV.</summary></entry>\n"
            + "</feed>\n";

    private final HttpServer server;
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    private NewsFeedServer(HttpServer server) {
        this.server = server;
        bodies.put(FEED_PATH, SAMPLE_FEED);
    }

    /** Starts on the given port (0: any free port). */
    public static NewsFeedServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        NewsFeedServer feeds = new NewsFeedServer(http);
        http.createContext("/", ex -> {
            String body = feeds.bodies.get(ex.getRequestURI().getPath());
            byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/atom+xml");
            ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        return feeds;
    }

    public NewsFeedServer put(String path, String body) {
        bodies.put(path, body);
        return this;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
