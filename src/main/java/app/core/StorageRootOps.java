package app.core;

import q5.a1_2;
import q5.b1_2;

import r5.j3_2;
import r5.l3_2;

public abstract class StorageRootOps
{
	public static void init(StorageLocator.StorageRoot root)
	{
	}

	/**
	 * Entries from cache dirs come first, then those from files dirs; either side may add nothing.
	 */
	public static l3_2 findChildren(StorageLocator.StorageRoot root, String s)
	{
		a1_2 cacheChildren = root.getCacheDir().r(new ChildRootMapper(root, s));
		a1_2 filesChildren = root.getFilesDir().r(new ChildLookupMapper(root, s));
		b1_2 bundle = b1_2.MODULE$;
		return (l3_2) bundle.b(cacheChildren).toSeq_2().$plus$plus(bundle.b(filesChildren).toSeq_2(), j3_2.MODULE$.g());
	}

	public static boolean isRemovable(StorageLocator.StorageRoot root)
	{
		// Always false here. FileStorageRoot returns true itself, so only it yields recursive
		// directories.
		return false;
	}
}
