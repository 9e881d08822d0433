/*
 * Maps a storage item to a path string: its cache directory followed directly by the video path.
 */
package app.core;

import java.io.Serializable;

import scala.Predef$;
import scala.Predef.any2stringadd$;

public final class ItemNameMapper extends h6.l_2<Storage, String> implements Serializable
{
	public ItemNameMapper(StorageRepository repository)
	{
	}

	@Override
	public final String apply_2(Storage storage)
	{
		// Option.get throws NoSuchElementException when the item has no cache directory.
		return any2stringadd$.MODULE$.$plus$extension(Predef$.MODULE$.any2stringadd(storage.getCacheDir().get()), VideoSources.MODULE$.getVideoPath());
	}
}
