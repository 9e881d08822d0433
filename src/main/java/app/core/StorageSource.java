package app.core;

import android.content.Context;

import q5.a1_2;

/**
 * Supplies candidate root paths and the Context used for resources and the package name.
 */
public interface StorageSource
{
	a1_2<String> getRoots();
	Context context();
}
