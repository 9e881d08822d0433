/*
 * Function object that looks up a title by numeric id. apply_2 unboxes the id and returns the
 * map's Option, so an unknown id yields None instead of failing.
 */
package app.webmaster;

import java.io.Serializable;

import scala.Option;
import scala.runtime.BoxesRunTime;

import h6.l_2;

public final class TitleLookup extends l_2 implements Serializable {
	private final scala.collection.immutable.Map titles;

	public TitleLookup(TitleReceiver.PagerAdapterMixin mixin, scala.collection.immutable.Map titles) {
		this.titles = titles;
	}

	@Override
	public final Object apply_2(Object id) {
		return lookup(BoxesRunTime.unboxToInt(id));
	}

	public final Option<String> lookup(int id) {
		return titles.get(BoxesRunTime.boxToInteger(id));
	}
}
