/*
 * Wraps a directory as a FileStorageRoot of the scanner's locator and appends it to the scanner's
 * shared results buffer.
 */
package app.core;

import java.io.File;
import java.io.Serializable;

import scala.collection.mutable.ListBuffer;

public final class ExternalFileMapper extends h6.l_2<File, ListBuffer<Storage>> implements Serializable
{
	private final RootDirectoryScanner scanner;

	public ExternalFileMapper(RootDirectoryScanner scanner)
	{
		scanner.getClass();
		this.scanner = scanner;
	}

	@Override
	public final ListBuffer<Storage> apply_2(File file)
	{
		// += changes the buffer in place and returns that same buffer, not a new one.
		return scanner.results.$plus$eq(scanner.getLocator().new FileStorageRoot(file));
	}
}
