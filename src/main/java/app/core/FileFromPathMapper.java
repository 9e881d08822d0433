package app.core;

import java.io.File;
import java.io.Serializable;

import q5.g1_2;
import q5.i2_2;
import q5.x0_2;

import collection.stream.y1_2;

public final class FileFromPathMapper extends h6.l_2<i2_2<String, String>, File> implements Serializable
{
	public FileFromPathMapper(StorageSource source)
	{
	}

	@Override
	public final File apply_2(i2_2<String, String> pair)
	{
		if (pair == null)
			throw new x0_2(pair);
		String s = pair.c();
		String s1 = pair.d();
		g1_2 ops;
		// Builds a File from the second string, cut by the first string's length. A null pair
		// throws x0_2.
		return new File((String) new y1_2((ops = g1_2.MODULE$).y(s1)).n(new y1_2(ops.y(s)).size()));
	}
}
