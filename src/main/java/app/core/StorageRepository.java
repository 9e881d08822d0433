/*
 * Holds the storage roots found at construction and the user's selected one. The selection is
 * stored by name in shared preferences; findDefaultIndex maps it back to a position, and getNames
 * turns that position into a path string. Names, entries and the preference store are each built
 * lazily, once, under the instance lock, with volatile fields letting later reads skip the lock.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

import scala.Option;
import scala.Option$;

import scala.collection.Seq;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;

import state.AppState;

import app.resources.ResourceIds;

public class StorageRepository
{
	/**
	 * Fixed at construction from StorageLocator.listRoots; every index this class uses refers to
	 * it.
	 */
	private final Seq<Storage> items;
	// bit 1: entries initialized, bit 2: names initialized
	private volatile byte initFlags;
	/**
	 * None when no item is selected or the selected index is out of range.
	 */
	private Option<String> names;
	private Seq<Source> entries;
	/**
	 * Null until first use, then created once under the lock.
	 */
	private volatile PreferenceStore preferenceStore;
	public final Context context;

	public StorageRepository(Context context)
	{
		this.context = context;
		// Runs before the locator lists roots, since listRoots reads AppState.getApp().
		AppState.init(context);
		items = new StorageLocator(context).listRoots();
	}

	private Option initNames()
	{
		synchronized (this)
		{
			// Rechecked under the lock so that only the first caller computes the names.
			if ((byte) (this.initFlags & 2) == 0)
			{
				// lift gives None for -1 or an out-of-range index, so names stays empty; otherwise
				// it is the item's cache directory plus the video path.
				names = ((Option) getItems().lift().apply(BoxesRunTime.boxToInteger(findDefaultIndex()))).map(new ItemNameMapper(this));
				// Set only after names is written, so an unlocked reader that sees the bit also
				// sees the value.
				initFlags |= 2;
			}
			scala.runtime.BoxedUnit unit = BoxedUnit.UNIT;
		}
		return names;
	}

	private PreferenceStore initPreferenceStore()
	{
		synchronized (this)
		{
			if (preferenceStore == null)
				preferenceStore = new PreferenceStore();
			scala.runtime.BoxedUnit unit = BoxedUnit.UNIT;
		}
		return preferenceStore;
	}

	private Seq initEntries()
	{
		synchronized (this)
		{
			if ((byte) (this.initFlags & 1) == 0)
			{
				entries = VideoSources.MODULE$.buildSources(getItems(), context);
				this.initFlags |= 1;
			}
			scala.runtime.BoxedUnit unit = BoxedUnit.UNIT;
		}
		return entries;
	}

	public int findDefaultIndex()
	{
		final class DefaultIndexFn extends AbstractFunction0<Object> implements Serializable
		{
			public DefaultIndexFn()
			{
				StorageRepository.this.getClass();
			}

			public final int index()
			{
				return apply$mcI$sp();
			}

			@Override
			public final Object apply()
			{
				return BoxesRunTime.boxToInteger(index());
			}

			@Override
			public int apply$mcI$sp()
			{
				// Used only when nothing is saved: a single item is picked by default, otherwise
				// -1 for none.
				return StorageRepository.this.getItems().size() == 1 ? 0 : -1;
			}
		}
		// A saved name is looked up even if it matches no item, giving -1 with no fallback. For
		// example, with nothing saved, one item gives 0 and two items give -1.
		return BoxesRunTime.unboxToInt(Option$.MODULE$.apply(getPreferenceStore().getSavedValue()).map(new ItemIndexMapper(this)).getOrElse(new DefaultIndexFn()));
	}

	public Option<String> getNames()
	{
		return (byte) (this.initFlags & 2) == 0 ? initNames() : names;
	}

	public boolean hasNoItems()
	{
		return getItems().isEmpty();
	}

	public PreferenceStore getPreferenceStore()
	{
		return preferenceStore == null ? initPreferenceStore() : preferenceStore;
	}

	public Seq<Storage> getItems()
	{
		return items;
	}

	public boolean isNamesEmpty()
	{
		return getNames().isEmpty();
	}

	/**
	 * An out-of-range index is ignored, because lift returns None and foreach then does nothing.
	 */
	public void select(int i)
	{
		final class SelectFn extends h6.l_2 implements Serializable
		{
			public SelectFn()
			{
				StorageRepository.this.getClass();
			}

			@Override
			public final Object apply_2(Object o)
			{
				save((Storage) o);
				return BoxedUnit.UNIT;
			}

			public final void save(Storage storage)
			{
				// Saves the item's name, which findDefaultIndex later looks up.
				getPreferenceStore().saveValue(storage.getName());
			}
		}
		((Option) getItems().lift().apply(BoxesRunTime.boxToInteger(i))).foreach(new SelectFn());
	}

	public Seq<Source> getEntries()
	{
		return (byte) (this.initFlags & 1) == 0 ? initEntries() : entries;
	}

	/**
	 * Reads and writes the selected item name under a key taken from a string resource.
	 */
	public class PreferenceStore
	{
		private final String key;
		private final SharedPreferences prefs;

		public String getSavedValue()
		{
			// Null when nothing has been saved.
			return getPrefs().getString(getKey(), null);
		}

		public PreferenceStore()
		{
			key = StorageRepository.this.context.getString(ResourceIds.selectedStorageKey);
			prefs = PreferenceHelper.getSharedPreferences(StorageRepository.this.context);
		}

		public String getKey()
		{
			return key;
		}

		public SharedPreferences getPrefs()
		{
			return prefs;
		}

		public void saveValue(String s)
		{
			String s1 = getSavedValue();
			// Writes only when the value differs, compared null-safely; commit writes
			// synchronously.
			if (s == null ? s1 != null : !s.equals(s1))
				getPrefs().edit().putString(getKey(), s).commit();
		}
	}
}
