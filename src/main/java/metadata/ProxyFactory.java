/*
 * A singleton, set during class initialization, that builds a MetadataLoadProxy. Each proxy it
 * builds gets its own new LruCache.
 */
package metadata;

import androidx.collection.LruCache;

import media.Metadata;

public final class ProxyFactory {
    public static ProxyFactory MODULE$ = null;
    static {
        new ProxyFactory();
    }
    private ProxyFactory() {
        // The static initializer's constructor call is what fills MODULE$.
        MODULE$ = this;
    }

    public MetadataLoadProxy createProxy() {
        return new MetadataLoadProxy(
                createCache()
        );
    }

    public LruCache<String, Metadata> createCache() {
        // A max size of 1 with LruCache's default sizeOf of one per entry holds a single Metadata.
        // Loading a second URL evicts the first.
        return new LruCache<String, Metadata>(1);
    }
}
