/*
 * Static helpers behind StorageLocator that load its roots string and turn that string into
 * directories.
 */
package app.core;

import android.os.Environment;

import java.io.File;

import scala.Option;
import scala.Option$;
import scala.Predef$;

import scala.collection.immutable.StringOps;

public abstract class StorageOps
{
	public static void init(StorageSource source)
	{
	}

	public static Option findInDirectory(StorageSource source, File file)
	{
		// A pair is kept only when its second string ends with its first, and that suffix is then
		// cut off. For example, (Android/data/p/files, /mnt/sd/Android/data/p/files) gives the
		// File /mnt/sd/.
		return source.getRoots().map(new AbsolutePathPairMapper(source, file)).withFilter(new SuffixMatchFilter(source)).map(new FileFromPathMapper(source));
	}

	public static Option findFiles(StorageSource source, File file)
	{
		return source.getRoots().map(new ChildFileMapper(source, file));
	}

	public static Option loadRoots(StorageSource source)
	{
		// Falls back to RootsProvider's Some of the data directory path when the external storage
		// directory is null or the mapping yields nothing.
		return (Option) Option$.MODULE$.apply(Environment.getExternalStorageDirectory()).withFilter(new AlwaysTrueFileFilter(source)).flatMap(new ExternalFilesMapper(source)).getOrElse(new RootsProvider(source));
	}

	public static final String dataDirPath(StorageSource source)
	{
		Predef$ ops;
		// A relative path with no leading slash; for example, package com.example.app gives
		// Android/data/com.example.app/files.
		return new StringOps((ops = Predef$.MODULE$).augmentString("Android/data/%s/files")).format(ops.genericWrapArray(new Object[]{source.context().getPackageName()}));
	}
}
