/*
 * Callback that makes a SwipePageSetting follow preference changes again and brings its pager up
 * to date.
 */
package app.core;

import java.io.Serializable;

import scala.runtime.BoxedUnit;

public final class EnableSwipeAction extends h6.l_2 implements Serializable
{
	@Override
	public final Object apply_2(Object o)
	{
		enable((SwipePageSetting) o);
		return BoxedUnit.UNIT;
	}

	public final void enable(SwipePageSetting setting)
	{
		setting.register();
		// Runs after registering so that a value changed while unregistered still reaches the
		// pager.
		setting.applyCurrentSetting();
	}
}
