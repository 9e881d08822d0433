/*
 * Supplies the fallback roots value: Some of the data directory path, which loadRoots uses when
 * nothing else is found.
 */
package app.core;

import java.io.Serializable;

import scala.Some;
import scala.runtime.AbstractFunction0;

public final class RootsProvider extends AbstractFunction0<Some<String>> implements Serializable
{
	private final StorageSource source;

	public RootsProvider(StorageSource source)
	{
		source.getClass();
		this.source = source;
	}

	@Override
	public final Some<String> apply()
	{
		return new Some<>(StorageOps.dataDirPath(source));
	}
}
