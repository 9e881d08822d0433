/*
 * Finds the position of a storage item by name among the repository's items, boxed as an Integer
 * so it can serve as a mapping function.
 */
package app.core;

import java.io.Serializable;

import scala.runtime.BoxesRunTime;

public final class ItemIndexMapper extends h6.l_2 implements Serializable
{
	private final StorageRepository repository;

	public ItemIndexMapper(StorageRepository repository)
	{
		repository.getClass();
		this.repository = repository;
	}

	@Override
	public final Object apply_2(Object o)
	{
		return BoxesRunTime.boxToInteger(indexOf((String) o));
	}

	public final int indexOf(String s)
	{
		// indexWhere gives the first match, or -1 when no item has this name and a defined cache
		// directory.
		return repository.getItems().indexWhere(new NameMatchPredicate(this, s));
	}
}
