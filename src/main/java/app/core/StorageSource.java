/*
 * Gives StorageOps a roots string, when there is one, and an Android context.
 */
package app.core;

import android.content.Context;

import scala.Option;

public interface StorageSource
{
	Option<String> getRoots();
	Context context();
}
