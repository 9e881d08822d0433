/*
 * A static entry point that returns a new proxy from the ProxyFactory singleton.
 */
package metadata;

public final class MetadataLoadProxyKt {
    public static MetadataLoadProxy create() {
        return ProxyFactory.MODULE$.createProxy();
    }
}
