/*
 * Joins a reader and a writer for one value type under a key.
 */
package app.bundle;

public interface KeyedCodec<A>
        extends ValueWriter<A>,
        ValueReader<A> {
}
