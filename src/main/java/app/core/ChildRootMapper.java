/*
 * Maps a directory to a DirProp named by the string given at construction.
 */
package app.core;

import java.io.File;
import java.io.Serializable;

import scala.Predef$;
import scala.Predef.any2stringadd$;

public final class ChildRootMapper extends h6.l_2<File, DirProp> implements Serializable
{
	private final String name;

	public ChildRootMapper(StorageLocator.StorageRoot root, String s)
	{
		this.name = s;
	}

	@Override
	public final DirProp apply_2(File file)
	{
		// The path is the File's string form directly followed by the video path, with no
		// separator added.
		return new DirProp(any2stringadd$.MODULE$.$plus$extension(Predef$.MODULE$.any2stringadd(file), VideoSources.MODULE$.getVideoPath()), name);
	}
}
