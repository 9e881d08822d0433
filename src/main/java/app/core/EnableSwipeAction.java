package app.core;

import java.io.Serializable;

public final class EnableSwipeAction extends h6.l_2 implements Serializable
{
	@Override
	public final Object apply_2(Object o)
	{
		enable((SwipePageSetting) o);
		return h6.w_2.b;
	}

	/**
	 * Reapplies after registering, so a change made while unregistered is not missed.
	 */
	public final void enable(SwipePageSetting setting)
	{
		setting.register();
		setting.applyCurrentSetting();
	}
}
