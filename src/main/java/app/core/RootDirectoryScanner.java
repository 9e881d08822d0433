/*
 * Fills a caller-owned results buffer with storage roots built from an array of directories, using
 * the locator's mount check as a gate.
 */
package app.core;

import java.io.File;
import java.io.Serializable;

import scala.Predef$;

import scala.collection.mutable.ListBuffer;
import scala.runtime.BoxedUnit;

public final class RootDirectoryScanner extends h6.l_2 implements Serializable
{
	/**
	 * Shared with the caller and the mapper callbacks, which append to it; listRoots reads it
	 * after the scan.
	 */
	public final ListBuffer results;
	private final StorageLocator locator;

	@Override
	public final Object apply_2(Object o)
	{
		// Receives the File[] from Option.map and returns unit, so the resulting Option carries no
		// roots itself.
		scan((File[]) o);
		return BoxedUnit.UNIT;
	}

	public final void scan(File[] files)
	{
		Predef$ ops = Predef$.MODULE$;
		// The first directory is wrapped as the external storage root, the rest as removable roots
		ops.refArrayOps((Object[]) ops.refArrayOps((Object[]) ops.refArrayOps(files).take(1)).filter(new MountedDirFilter(this))).foreach((scala.Function1) new ExternalDirMapper(this));
		// drop(1) on an array of length 0 or 1 is empty. For example, [a, b, c] with b unmounted
		// adds a as external (if mounted) and then only c.
		ops.refArrayOps((Object[]) ops.refArrayOps((Object[]) ops.refArrayOps(files).drop(1)).filter(new MountedFileFilter(this))).foreach((scala.Function1) new ExternalFileMapper(this));
	}

	public RootDirectoryScanner(StorageLocator storageLocator, ListBuffer buffer)
	{
		storageLocator.getClass();
		this.locator = storageLocator;
		this.results = buffer;
	}

	public StorageLocator getLocator()
	{
		return locator;
	}
}
