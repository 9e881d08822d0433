/*
 * Loads thumbnail bitmaps for URLs through a file cache in the app cache directory, downloading
 * over HTTP when the cache holds nothing decodable and a network is available. scaleBitmap fits a
 * bitmap inside a target box and keeps its aspect ratio. ScaledThumbnailContext wraps a Context
 * with a target size in pixels. It returns a scaled thumbnail, or the scaled default drawable when
 * no thumbnail can be loaded.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;

import app.details.FileSession;

import app.net.NameHasher;
import app.net.NetworkState;

import app.resources.ResourceDrawables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ThumbnailLoader {
    public static Bitmap loadThumbnail(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String cacheFilename = "tiny_" + NameHasher.DEFAULT.hash(url);
        File cacheFile = new File(context.getCacheDir(), cacheFilename);

        Bitmap thumbnail = decodeCachedBitmap(cacheFile);

        // A download is tried only when nothing decodable is cached and a network is reported;
        // offline, null is returned without one.
        if (thumbnail == null && NetworkState.isAvailable(context)) {
            downloadToFile(cacheFile, url);
            thumbnail = decodeCachedBitmap(cacheFile);

            if (thumbnail == null) {
                // An undecodable download is deleted, so the next call fetches again instead of
                // finding the same bad file.
                cacheFile.delete();
            }
        }

        return thumbnail;
    }

    public static Bitmap scaleBitmap(Bitmap original, float targetWidth, float targetHeight) {
        if (original == null) {
            return null;
        }

        int origWidth = original.getWidth();
        int origHeight = original.getHeight();

        float scaleX = targetWidth / origWidth;
        float scaleY = targetHeight / origHeight;
        // The smaller ratio keeps both sides within the target: 200x100 into 96x96 gives ratios
        // 0.48 and 0.96, so the factor is 0.48 and the result is 96x48.
        float scaleFactor = Math.min(scaleX, scaleY);

        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);

        // The final true turns on filtering for smoother scaling.
        return Bitmap.createBitmap(original, 0, 0, origWidth, origHeight, matrix, true);
    }

    private static Bitmap decodeCachedBitmap(File cacheFile) {
        if (!cacheFile.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(cacheFile.getPath());
    }

    private static void downloadToFile(File destFile, String url) {
        try {
            HttpGet request = new HttpGet(url);
            try {
                writeToFile(destFile, request);
                logDebug("downloaded " + url);
            } finally {
                // abort runs after success as well, releasing the request's connection.
                request.abort();
            }
        } catch (Exception error) {
            logError("failed to download " + url, error);
            // Any failure, including a checked exception rethrown from writeToFile, is logged and
            // the partial or stale file is deleted.
            destFile.delete();
        }
    }

    private static void writeToFile(File destFile, HttpGet getRequest) {
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpResponse response = httpClient.execute(getRequest);

            // A reply other than 200 writes nothing and returns normally, so the caller's success
            // path runs and the decode that follows finds no new data.
            if (200 != response.getStatusLine().getStatusCode()) {
                return;
            }

            OutputStream fileOutStream = new FileOutputStream(destFile);
            try {
                HttpEntity responseEntity = response.getEntity();
                responseEntity.writeTo(fileOutStream);
            } finally {
                // Closed in finally, so the file handle is released even when writing the entity
                // fails.
                fileOutStream.close();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private static void logDebug(String message) {
        Log.d("ContentNailSalon", message);
    }

    private static void logError(String message, Throwable error) {
        Log.d("ContentNailSalon", message, error);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class ScaledThumbnailContext extends ContextWrapper {
        private final float scaleX;
        private final float scaleY;

        public ScaledThumbnailContext(Context baseContext, int width, int height) {
            super(baseContext);

            // Target sizes are in pixels: each dimension times the display density, so 48 at
            // density 2.0 gives 96.
            float density = baseContext.getResources().getDisplayMetrics().density;
            scaleX = width * density;
            scaleY = height * density;
        }

        public Bitmap loadDefaultBitmap() {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled lets decodeResource scale the drawable for the screen density before
            // scaleBitmap fits it to the target.
            options.inScaled = true;

            Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), ResourceDrawables.defaultThumbnail, options);
            return scaleBitmap(defaultBitmap);
        }

        protected Bitmap loadThumbnailBitmap(String url) {
            Bitmap thumbnail = ThumbnailLoader.loadThumbnail(this, url);
            // A null thumbnail stays null through scaleBitmap, and the default bitmap is used
            // instead.
            thumbnail = scaleBitmap(thumbnail);

            if (thumbnail != null) {
                return thumbnail;
            } else {
                return loadDefaultBitmap();
            }
        }

        public final Bitmap loadEntryBitmap(FileSession currentSession) {
            // A session with no current entry gets the default bitmap without any cache or network
            // access.
            if (currentSession.currentEntry() == null) {
                return loadDefaultBitmap();
            } else {
                String url = currentSession.currentEntry().thumbnailUrl;
                return loadThumbnailBitmap(url);
            }
        }

        protected Bitmap scaleBitmap(Bitmap bitmap) {
            return ThumbnailLoader.scaleBitmap(bitmap, scaleX, scaleY);
        }
    }
}
