package app.core;

import java.io.Serializable;

import q5.i2_2;
import q5.x0_2;

public final class SuffixMatchFilter extends h6.l_2 implements Serializable
{
	public SuffixMatchFilter(StorageSource source)
	{
	}

	@Override
	public final Object apply_2(Object o)
	{
		return h6.x_2.a(matches((i2_2) o));
	}

	/**
	 * True when the second string ends with the first. A null pair throws x0_2.
	 */
	public final boolean matches(i2_2<String, String> pair)
	{
		if (pair == null)
			throw new x0_2(pair);
		String s = pair.c();
		return pair.d().endsWith(s);
	}
}
