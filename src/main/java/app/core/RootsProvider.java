package app.core;

import java.io.Serializable;

import q5.z1_2;

public final class RootsProvider extends h6.e_2<z1_2<String>> implements Serializable
{
	private final StorageSource source;

	public RootsProvider(StorageSource source)
	{
		source.getClass();
		this.source = source;
		super();
	}

	@Override
	public final z1_2<String> apply()
	{
		// Fallback roots: one package-specific data dir path.
		return new z1_2<>(StorageOps.dataDirPath(source));
	}
}
