package app.core;

import java.io.File;
import java.io.Serializable;

import q5.g1_2;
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
		// Pairs the file combined with the video path with the requested name; the root argument
		// is unused.
		return new DirProp(any2stringadd$.MODULE$.$plus$extension(g1_2.MODULE$.u(file), VideoSources.MODULE$.getVideoPath()), name);
	}
}
