/*
 * Static helpers for the Robolectric offline tests. serve starts a loopback HTTP server on a free
 * port that returns one byte array at a single path, and url builds the matching address so a test
 * can hand a download job a working link. run drives one service command on the test thread. await
 * polls a condition and drains the main looper so results posted by background threads can land.
 * resetState clears the static DownloadState collections and the BroadcastManager so one test's
 * downloads do not leak into the next.
 */
package jp.co.ixnerex.cencplayerlib.offline;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import common.BroadcastManager;
import common.DownloadState;

import static org.robolectric.Shadows.shadowOf;

/** Shared pieces of the offline tests: a file server on 127.0.0.1, running services, waiting. */
public final class OfflineTestSupport {
    /**
     * The private constructor keeps the class from being instantiated, so only its static methods
     * are used.
     */
    private OfflineTestSupport() {}

    /** Serves body at /video.mp4 and a 404 elsewhere. */
    public static HttpServer serve(byte[] body) throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default, so
        // parallel runs do not collide on a fixed port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/video.mp4");
            // A length of -1 tells HttpServer that no body follows, which suits the 404; a 200
            // declares the exact byte count as Content-Length.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) exchange.getResponseBody().write(body);
            exchange.close();
        });
        // No request is answered until start is called; the caller holds the returned server and
        // is the one who stops it.
        server.start();
        return server;
    }

    public static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs a started service's command the way the system would. */
    public static void run(Class<? extends Service> service, Intent intent) {
        // create runs onCreate and startCommand(0, 1) runs onStartCommand with flags 0 and start
        // id 1, both synchronously on the test thread; onDestroy is not called.
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // The sleep gives worker threads time to progress, and idling the main looper runs any
            // callbacks they posted, which the condition may depend on.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle drains tasks posted along with the change that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void resetState() {
        DownloadState.setInitialized(false);
        DownloadState.downloadingIds.clear();
        DownloadState.progressRates.clear();
        DownloadState.progressSizes.clear();
        DownloadState.pendingIds.clear();
        DownloadState.clearErrorMessages();
        DownloadState.downloadMode = 0;
        BroadcastManager.getInstance().reset();
    }
}
