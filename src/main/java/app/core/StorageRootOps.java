package app.core;

import scala.Option;
import scala.Option$;

import scala.collection.Seq$;
import scala.collection.Seq;

public abstract class StorageRootOps
{
	public static void init(StorageLocator.StorageRoot root)
	{
	}

	/**
	 * Entries from cache dirs come first, then those from files dirs; either side may add nothing.
	 */
	public static Seq findChildren(StorageLocator.StorageRoot root, String s)
	{
		Option cacheChildren = root.getCacheDir().r(new ChildRootMapper(root, s));
		Option filesChildren = root.getFilesDir().r(new ChildLookupMapper(root, s));
		Option$ bundle = Option$.MODULE$;
		return (Seq) bundle.b(cacheChildren).toSeq_2().$plus$plus(bundle.b(filesChildren).toSeq_2(), Seq$.MODULE$.g());
	}

	public static boolean isRemovable(StorageLocator.StorageRoot root)
	{
		// Always false here. FileStorageRoot returns true itself, so only it yields recursive
		// directories.
		return false;
	}
}
