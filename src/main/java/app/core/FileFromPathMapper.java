package app.core;

import java.io.File;
import java.io.Serializable;

import scala.Predef$;
import scala.Tuple2;
import scala.MatchError;

import scala.collection.immutable.StringOps;

public final class FileFromPathMapper extends h6.l_2<Tuple2<String, String>, File> implements Serializable
{
	public FileFromPathMapper(StorageSource source)
	{
	}

	@Override
	public final File apply_2(Tuple2<String, String> pair)
	{
		if (pair == null)
			throw new MatchError(pair);
		String s = pair._1();
		String s1 = pair._2();
		Predef$ ops;
		// Builds a File from the second string, cut by the first string's length. A null pair
		// throws MatchError.
		return new File((String) new StringOps((ops = Predef$.MODULE$).augmentString(s1)).dropRight(new StringOps(ops.augmentString(s)).size()));
	}
}
