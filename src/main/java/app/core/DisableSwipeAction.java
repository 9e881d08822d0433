package app.core;

import java.io.Serializable;

public final class DisableSwipeAction extends h6.l_2 implements Serializable
{
	@Override
	public final Object apply_2(Object o)
	{
		disable((SwipePageSetting) o);
		return h6.w_2.b;
	}

	/**
	 * Only stops listening; the pager keeps its last applied value.
	 */
	public final void disable(SwipePageSetting setting)
	{
		setting.unregister();
	}
}
