/*
 * Singleton function that builds a SwipePageSetting for a pager.
 */
package app.core;

import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

import scala.Function1;
import scala.Function1$class;

public final class SwipePagerSettingFactory extends h6.l_2<SwipelessViewPager, SwipePageSetting>
{
	public static SwipePagerSettingFactory MODULE$ = null;

	@Override
	public void apply$mcVI$sp(int i)
	{
		Function1$class.apply$mcVI$sp(this, i);
	}

	@Override
	public SwipePageSetting apply_2(SwipelessViewPager pager)
	{
		// Creates a new setting on every call; it reads the preference at once but is not
		// registered.
		return new SwipePageSetting(pager);
	}

	@Override
	public String toString()
	{
		return Function1$class.toString(this);
	}

	private SwipePagerSettingFactory()
	{
		MODULE$ = this;
		Function1$class.$init$(this);
	}

	static
	{
		// Runs the private constructor once when the class loads, which sets MODULE$.
		new SwipePagerSettingFactory();
	}
}
