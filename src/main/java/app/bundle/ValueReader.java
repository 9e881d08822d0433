package app.bundle;

import android.os.Bundle;

import q5.a1_2;

/**
 * Returns the value stored under key as an option.
 */
public interface ValueReader<A> {
    a1_2<A> get(Bundle bundle, String key);
}
