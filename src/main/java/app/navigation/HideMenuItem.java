/*
 * Function that makes a MenuItem invisible and returns that same item, because setVisible returns
 * it.
 */
package app.navigation;

import android.view.MenuItem;

import java.io.Serializable;

import scala.runtime.AbstractFunction1;

public final class HideMenuItem extends AbstractFunction1<MenuItem,MenuItem> implements Serializable
{
    public HideMenuItem(BaseMenuCommands parent)
    {
    }

    @Override
    public final MenuItem apply(final MenuItem item)
    {
        return item.setVisible(/*visible=*/false);
    }
}
