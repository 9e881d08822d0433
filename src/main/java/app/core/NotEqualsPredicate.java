/*
 * Tests that a storage item's name differs from the given name.
 */
package app.core;

import java.io.Serializable;

import scala.runtime.BoxesRunTime;

public final class NotEqualsPredicate extends h6.l_2 implements Serializable
{
	private final String name;

	public NotEqualsPredicate(NameNotInFilter filter, String s)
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
		String name = this.name;
		// Null-safe: two nulls count as equal and give false, while a null against a non-null name
		// gives true.
		return s == null ? name != null : !s.equals(name);
	}
}
