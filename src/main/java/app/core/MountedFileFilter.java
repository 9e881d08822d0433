/*
 * Predicate that keeps only files the scanner's locator reports as mounted; the scanner applies it
 * to every directory after the first.
 */
package app.core;

import java.io.File;
import java.io.Serializable;

import scala.runtime.BoxesRunTime;

public final class MountedFileFilter extends h6.l_2 implements Serializable
{
	private final RootDirectoryScanner scanner;

	public MountedFileFilter(RootDirectoryScanner scanner)
	{
		this.scanner = scanner;
	}

	@Override
	public final Object apply_2(Object o)
	{
		return BoxesRunTime.boxToBoolean(test((File) o));
	}

	public final boolean test(File file)
	{
		// A null entry counts as not mounted, because isMounted returns false for null.
		return scanner.getLocator().isMounted(file);
	}
}
