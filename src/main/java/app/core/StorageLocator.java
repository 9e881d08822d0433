/*
 * Discovers storage roots for the app and wraps each as a StorageRoot. listRoots scans the
 * external files directories Android reports, then adds a PathStorageRoot for each name from
 * AppState that no root has yet. A roots string, loaded once and cached, is what FileStorageRoot
 * and PathStorageRoot pass through StorageOps to derive their directories. All three root kinds
 * are inner classes tied to the locator that built them and reach it through getLocator.
 */
package app.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.Serializable;

import androidx.core.content.ContextCompat;

import scala.Option;
import scala.Option$;

import scala.collection.IterableLike;
import scala.collection.Seq;
import scala.collection.TraversableLike;
import scala.collection.JavaConverters$;

import scala.collection.SeqLike;

import scala.collection.mutable.ListBuffer;
import scala.collection.mutable.ListBuffer$;
import scala.collection.mutable.StringBuilder;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

import state.AppState;

import app.resources.ResourceIds;

public class StorageLocator implements StorageSource
{
	/**
	 * Valid only once rootsLoaded is true; it is written under the lock before the flag is set.
	 */
	private Option<String> cachedRoots;
	/**
	 * Volatile so the unlocked check in getRoots sees the value published by initRoots.
	 */
	private volatile boolean rootsLoaded;
	private final Context context;
	private final String basePath;

	private Option initRoots()
	{
		synchronized (this)
		{
			// Rechecked under the lock so that concurrent first callers load the roots only once.
			if (!rootsLoaded)
			{
				cachedRoots = StorageOps.loadRoots(this);
				rootsLoaded = true;
			}
			scala.runtime.BoxedUnit unit = BoxedUnit.UNIT;
		}
		return cachedRoots;
	}

	@Override
	public Option<String> getRoots()
	{
		// Fast path without locking once the roots are loaded.
		return rootsLoaded ? cachedRoots : initRoots();
	}

	public Seq<Storage> listRoots()
	{
		// Appends a PathStorageRoot for a name to the shared roots buffer.
		final class RootsForName extends h6.l_2<String, ListBuffer<Storage>> implements Serializable
		{
			private final ListBuffer buffer;

			public RootsForName(ListBuffer roots1)
			{
				StorageLocator.this.getClass();
				buffer = roots1;
			}

			@Override
			public final ListBuffer<Storage> apply_2(String s)
			{
				return buffer.$plus$eq(new PathStorageRoot(s));
			}
		}
		// Names from AppState.getApp(), converted to a Scala sequence.
		TraversableLike names = ((SeqLike) JavaConverters$.MODULE$.asScalaBufferConverter(AppState.getApp()).asScala()).toSeq();
		// One buffer collects roots from both the scan and the name step, in that order.
		ListBuffer roots = ListBuffer$.MODULE$.apply(scala.collection.immutable.Nil$.MODULE$);
		// Option.apply turns a null array into None, so nothing is scanned in that case. The scan
		// must run first because the name filter next checks against the roots it added.
		Option$.MODULE$.apply(ContextCompat.getExternalFilesDirs(context(), null)).map(new RootDirectoryScanner(this, roots));
		((IterableLike) names.filter(new NameNotInFilter(this, roots))).foreach(new RootsForName(roots));
		return roots.toSeq();
	}

	public String getBasePath()
	{
		return basePath;
	}

	@Override
	public Context context()
	{
		return context;
	}

	public StorageLocator(Context context)
	{
		this.context = context;
		StorageOps.init(this);
		// A slash plus a string resource; for example, a resource value Movies gives /Movies.
		basePath = new StringBuilder().append("/").append(context.getString(ResourceIds.storageDirectoryName)).toString();
	}

	public Option<File> findInDirectory(File file)
	{
		return StorageOps.findInDirectory(this, file);
	}

	/**
	 * True for a non-null file whose storage state is mounted, either writable or read-only. Null
	 * entries, which the external files directory array may hold, give false.
	 */
	public boolean isMounted(File file)
	{
		boolean z = false;
		if (file != null)
		{
			String s = androidx.core.os.EnvironmentCompat.getStorageState(file);
			if (("mounted_ro".equals(s) || "mounted".equals(s) ? 1 : 0) != 0)
				z = true;
		}
		return z;
	}

	public Option<File> findFiles(File file)
	{
		return StorageOps.findFiles(this, file);
	}

	/**
	 * A storage location that can list DirProps for a name and reports whether it is removable and
	 * which locator it belongs to.
	 */
	public interface StorageRoot extends Storage
	{
		boolean isRemovable();
		StorageLocator getStorage();
	}

	/**
	 * Root for the primary external files directory. file serves as its cache directory, while its
	 * name and files directory come from the device's external storage directory.
	 */
	public class ExternalStorageRoot implements StorageRoot
	{
		private final File file;
		private final File directory;

		public ExternalStorageRoot(File file)
		{
			this.file = file;
			StorageLocator.this.getClass();
			StorageDescriptions.onCreate(this);
			StorageRootOps.init(this);
			// Read once at construction, so the name and files directory keep this value
			// afterwards.
			directory = Environment.getExternalStorageDirectory();
		}

		@Override
		public String getName()
		{
			return getDirectory().getPath();
		}

		@Override
		public Option<File> getCacheDir()
		{
			return Option$.MODULE$.apply(file);
		}

		@Override
		public Option<File> getFilesDir()
		{
			return Option$.MODULE$.apply(getDirectory());
		}

		@Override
		public boolean isRemovable()
		{
			// StorageRootOps.isRemovable returns false, so this root is never removable.
			return StorageRootOps.isRemovable(this);
		}

		@Override
		public StorageLocator getStorage()
		{
			return getLocator();
		}

		@Override
		public Seq<DirProp> findItems(String s)
		{
			return StorageRootOps.findChildren(this, s);
		}

		public StorageLocator getLocator()
		{
			return StorageLocator.this;
		}

		public File getDirectory()
		{
			return directory;
		}

		@Override
		public String toString()
		{
			return StorageDescriptions.describe(this);
		}
	}

	/**
	 * Root for a secondary external files directory; it always reports itself removable.
	 */
	public class FileStorageRoot implements StorageRoot
	{
		public final File file;
		private final Option<File> children;

		public FileStorageRoot(File file)
		{
			this.file = file;
			StorageLocator.this.getClass();
			StorageDescriptions.onCreate(this);
			StorageRootOps.init(this);
			// Computed once through StorageOps.findInDirectory, so building this root triggers the
			// locator's roots loading.
			children = StorageLocator.this.findInDirectory(file);
		}

		@Override
		public String getName()
		{
			final class FileGetter extends AbstractFunction0<File> implements Serializable
			{
				public FileGetter()
				{
					FileStorageRoot.this.getClass();
				}

				@Override
				public final File apply()
				{
					return FileStorageRoot.this.file;
				}
			}
			// Uses the files directory's path, falling back to the raw file when that Option is
			// empty.
			return getFilesDir().getOrElse(new FileGetter()).getPath();
		}

		@Override
		public Option<File> getCacheDir()
		{
			return Option$.MODULE$.apply(file);
		}

		@Override
		public Option<File> getFilesDir()
		{
			return children;
		}

		@Override
		public boolean isRemovable()
		{
			return true;
		}

		@Override
		public StorageLocator getStorage()
		{
			return getLocator();
		}

		@Override
		public Seq<DirProp> findItems(String s)
		{
			return StorageRootOps.findChildren(this, s);
		}

		public StorageLocator getLocator()
		{
			return StorageLocator.this;
		}

		@Override
		public String toString()
		{
			return StorageDescriptions.describe(this);
		}
	}

	/**
	 * Root built from a name string in the app state; that string is its path and its name.
	 */
	public class PathStorageRoot implements StorageRoot
	{
		private final String path;
		private final File file;

		public PathStorageRoot(String s)
		{
			path = s;
			StorageLocator.this.getClass();
			StorageDescriptions.onCreate(this);
			StorageRootOps.init(this);
			file = new File(s);
		}

		@Override
		public String getName()
		{
			return path;
		}

		@Override
		public Option<File> getCacheDir()
		{
			// Recomputed on every call as the roots string resolved under this path. For example,
			// /mnt/x with roots Android/data/com.example/files gives
			// /mnt/x/Android/data/com.example/files. It is None when there are no roots.
			return getLocator().findFiles(getFile());
		}

		@Override
		public Option<File> getFilesDir()
		{
			// Always defined, because the File is built from the path in the constructor.
			return Option$.MODULE$.apply(getFile());
		}

		@Override
		public boolean isRemovable()
		{
			return StorageRootOps.isRemovable(this);
		}

		@Override
		public StorageLocator getStorage()
		{
			return getLocator();
		}

		@Override
		public Seq<DirProp> findItems(String s)
		{
			return StorageRootOps.findChildren(this, s);
		}

		public StorageLocator getLocator()
		{
			return StorageLocator.this;
		}

		public File getFile()
		{
			return file;
		}

		@Override
		public String toString()
		{
			return StorageDescriptions.describe(this);
		}
	}
}
