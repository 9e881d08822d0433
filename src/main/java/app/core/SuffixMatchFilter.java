package app.core;

import java.io.Serializable;

import scala.Tuple2;
import scala.MatchError;
import scala.runtime.BoxesRunTime;

public final class SuffixMatchFilter extends h6.l_2 implements Serializable
{
	public SuffixMatchFilter(StorageSource source)
	{
	}

	@Override
	public final Object apply_2(Object o)
	{
		return BoxesRunTime.boxToBoolean(matches((Tuple2) o));
	}

	/**
	 * True when the second string ends with the first. A null pair throws MatchError.
	 */
	public final boolean matches(Tuple2<String, String> pair)
	{
		if (pair == null)
			throw new MatchError(pair);
		String s = pair._1();
		return pair._2().endsWith(s);
	}
}
