/*
 * Keeps a name only when no storage root already in the buffer has it.
 */
package app.core;

import java.io.Serializable;

import scala.collection.mutable.ListBuffer;
import scala.runtime.BoxesRunTime;

public final class NameNotInFilter extends h6.l_2 implements Serializable
{
	private final ListBuffer roots;

	public NameNotInFilter(StorageLocator storageLocator, ListBuffer buffer)
	{
		this.roots = buffer;
	}

	@Override
	public final Object apply_2(Object o)
	{
		return BoxesRunTime.boxToBoolean(test((String) o));
	}

	public final boolean test(String s)
	{
		// forall is true on an empty buffer, so every name passes before any root is added. The
		// buffer is read on each test, so roots added earlier count.
		return roots.forall(new NotEqualsPredicate(this, s));
	}
}
