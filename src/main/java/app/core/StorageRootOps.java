/*
 * Shared behaviour for storage roots: collecting their DirProps for a name and providing a default
 * removable flag.
 */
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

	public static Seq findChildren(StorageLocator.StorageRoot root, String s)
	{
		Option cacheChildren = root.getCacheDir().map(new ChildRootMapper(root, s));
		Option filesChildren = root.getFilesDir().map(new ChildLookupMapper(root, s));
		Option$ bundle = Option$.MODULE$;
		// Up to two entries: the cache-based one first, then the files-based one. An empty Option
		// adds nothing.
		return (Seq) bundle.option2Iterable(cacheChildren).toSeq().$plus$plus(bundle.option2Iterable(filesChildren).toSeq(), Seq$.MODULE$.canBuildFrom());
	}

	public static boolean isRemovable(StorageLocator.StorageRoot root)
	{
		// Default used by ExternalStorageRoot and PathStorageRoot; FileStorageRoot returns true
		// itself.
		return false;
	}
}
