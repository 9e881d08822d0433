/*
 * Callback that stops a SwipePageSetting from following preference changes.
 */
package app.core;

import java.io.Serializable;

import scala.runtime.BoxedUnit;

public final class DisableSwipeAction extends h6.l_2 implements Serializable
{
	@Override
	public final Object apply_2(Object o)
	{
		// The cast throws ClassCastException for anything but a SwipePageSetting, and the result
		// is always the unit value.
		disable((SwipePageSetting) o);
		return BoxedUnit.UNIT;
	}

	public final void disable(SwipePageSetting setting)
	{
		setting.unregister();
	}
}
