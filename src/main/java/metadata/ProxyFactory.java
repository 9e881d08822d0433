package metadata;

import androidx.collection.e_2;

import media.Metadata;

public final class ProxyFactory {
    public static ProxyFactory MODULE$ = null;
    static {
        new ProxyFactory();
    }
    private ProxyFactory() {
        MODULE$ = this;
    }

    /**
     * Each call builds a separate proxy with its own cache; no cache is shared between proxies.
     */
    public MetadataLoadProxy createProxy() {
        return new MetadataLoadProxy(
                createCache()
        );
    }

    public e_2<String, Metadata> createCache() {
        return new e_2<String, Metadata>(1);
    }
}
