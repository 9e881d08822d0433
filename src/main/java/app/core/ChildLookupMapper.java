/*
 * Turns a base directory into a DirProp for a storage root, tagged with the name given at
 * construction.
 */
package app.core;

import java.io.File;
import java.io.Serializable;

import scala.Predef$;
import scala.Predef.any2stringadd$;

import scala.collection.mutable.StringBuilder;

public final class ChildLookupMapper extends h6.l_2<File, DirProp> implements Serializable
{
	private final StorageLocator.StorageRoot root;
	private final String name;

	public ChildLookupMapper(StorageLocator.StorageRoot root, String s)
	{
		root.getClass();
		this.root = root;
		this.name = s;
	}

	@Override
	public final DirProp apply_2(File file)
	{
		// Plain string concatenation: the file path, then the root locator's base path, then the
		// video path. For example, file /mnt/sd with base path /Foo gives /mnt/sd/Foo followed by
		// the video path.
		String s = new StringBuilder().append(any2stringadd$.MODULE$.$plus$extension(Predef$.MODULE$.any2stringadd(file), root.getStorage().getBasePath())).append(VideoSources.MODULE$.getVideoPath()).toString();
		// Removable roots get a recursive directory entry, others a plain one.
		return root.isRemovable() ? DirProp.createRecursiveDirectory(s, name) : DirProp.createDirectory(s, name);
	}
}
