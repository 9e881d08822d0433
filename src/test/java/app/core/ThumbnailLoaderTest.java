/*
 * Serves a 40x20 PNG and a 404 from a JDK HttpServer on a free local port. ThumbnailLoader must
 * decode the image, return null on the 404 and leave one tiny_ cache file, then answer from that
 * cache after the server stops. Scaling 40x20 to fit 10x10 takes the smaller factor, min(10/40,
 * 10/20) = 0.25, giving 10x5.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Thumbnails: fetched once from a local HTTP server into the cache, then read from it. */
@RunWith(RobolectricTestRunner.class) @GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThumbnailLoaderTest {
    @Test
    public void downloadsOnceThenReadsTheCache() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Native graphics mode makes compress produce a real PNG that decodes back at 40x20.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        // Port 0 asks for any free port; the real one is read back to build base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/thumb.png", x -> { x.sendResponseHeaders(200, body.length); x.getResponseBody().write(body); x.close(); });
        // A response length of -1 means no body is sent.
        server.createContext("/missing.png", x -> { x.sendResponseHeaders(404, -1); x.close(); });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            Bitmap b = ThumbnailLoader.loadThumbnail(ctx, base + "/thumb.png");
            assertEquals(40, b.getWidth());
            assertNull(ThumbnailLoader.loadThumbnail(ctx, base + "/missing.png"));
            // Only the good fetch leaves a cache file; the 404 adds none.
            assertEquals(1, new File(ctx.getCacheDir().getPath()).list((d, n) -> n.startsWith("tiny_")).length);
        } finally {
            // stop(0) closes the server at once, so the later loads cannot reach it.
            server.stop(0);
        }
        // The server is gone: the cached copy answers.
        assertEquals(20, ThumbnailLoader.loadThumbnail(ctx, base + "/thumb.png").getHeight());
        // Scaled to fit 10x10 dp (density 1 here) keeping the aspect ratio.
        assertEquals(5, ThumbnailLoader.scaleBitmap(ThumbnailLoader.loadThumbnail(ctx, base + "/thumb.png"), 10f, 10f).getHeight());
        // A 64x64 context still yields a default bitmap.
        assertNotNull(new ThumbnailLoader.ScaledThumbnailContext(ctx, 64, 64).loadDefaultBitmap());
    }
}
