/*
 * Writes one value under a key in a Bundle.
 */
package app.bundle;

import android.os.Bundle;

public interface ValueWriter<A> {
    void put(Bundle bundle, String key, A a);
}
