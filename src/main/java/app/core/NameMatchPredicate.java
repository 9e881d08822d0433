/*
 * Tests whether a storage item carries the given name and has a cache directory; used to locate a
 * saved selection.
 */
package app.core;

import java.io.Serializable;

import scala.runtime.BoxesRunTime;

public final class NameMatchPredicate extends h6.l_2 implements Serializable
{
	private final String name;

	public NameMatchPredicate(ItemIndexMapper mapper, String s)
	{
		name = s;
	}

	@Override
	public final Object apply_2(Object o)
	{
		return BoxesRunTime.boxToBoolean(test((Storage) o));
	}

	public final boolean test(Storage storage)
	{
		String s = storage.getName();
		String expected = name;
		// Null-safe equality: a null name matches only a null item name, and a matching name
		// without a cache directory still fails.
		return (s == null ? expected == null : s.equals(expected)) && storage.getCacheDir().isDefined();
	}
}
