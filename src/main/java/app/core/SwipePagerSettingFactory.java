package app.core;

import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

import q5.g0_2;
import q5.t_2;

/**
 * The static block makes the single instance, and the constructor stores it in MODULE$, so MODULE$
 * is set once the class is initialized.
 */
public final class SwipePagerSettingFactory implements g0_2<SwipelessViewPager, SwipePageSetting>
{
	public static SwipePagerSettingFactory MODULE$ = null;

	@Override
	public void apply$mcVI$sp(int i)
	{
		t_2.u(this, i);
	}

	@Override
	public SwipePageSetting apply_2(SwipelessViewPager pager)
	{
		// Each call makes a new setting, which applies the current preference at once.
		return new SwipePageSetting(pager);
	}

	@Override
	public String toString()
	{
		return t_2.B(this);
	}

	private SwipePagerSettingFactory()
	{
		MODULE$ = this;
		t_2.a(this);
	}

	static
	{
		new SwipePagerSettingFactory();
	}
}
