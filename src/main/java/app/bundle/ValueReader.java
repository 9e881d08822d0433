/*
 * Reads an optional value stored under a key in a Bundle.
 */
package app.bundle;

import android.os.Bundle;

import scala.Option;

public interface ValueReader<A> {
    Option<A> get(Bundle bundle, String key);
}
