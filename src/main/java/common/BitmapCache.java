/*
 * Keeps one process-wide LRU of bitmaps keyed by string, shared through getInstance; the budget is
 * counted in bitmap bytes, so the least recently used images are evicted once about 8 MB is held.
 */
package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/** Thumbnails of the library rows, kept by key (universal name and revision). */
public class BitmapCache {
    private static BitmapCache instance;
    /**
     * The budget is 8 * 1024 * 1024 = 8388608, and because sizeOf returns byte counts, a 256x256
     * ARGB_8888 bitmap (262144 bytes) uses 1/32 of it.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static synchronized BitmapCache getInstance(Context context) {
        if (instance == null) instance = new BitmapCache();
        return instance;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        // A null key or bitmap is dropped here, because LruCache.put throws on null.
        if (key != null && bitmap != null) cache.put(key, bitmap);
    }

    public void clear() {
        cache.evictAll();
    }
}
