/*
 * Maps a child name to a File under the directory fixed at construction, as new File(dir, name).
 */
package app.core;

import java.io.File;
import java.io.Serializable;

public final class ChildFileMapper extends h6.l_2<String, File> implements Serializable
{
	private final File dir;

	public ChildFileMapper(StorageSource source, File file)
	{
		this.dir = file;
	}

	@Override
	public final File apply_2(String s)
	{
		return new File(dir, s);
	}
}
