/*
 * Partial function over menu item ids. It maps the settings, help, about and quit ids to the
 * matching BaseMenuCommands callback and hands any other id to the fallback.
 */
package app.navigation;

import app.resources.SceneObject;

import java.io.Serializable;

import scala.Function1;
import scala.runtime.AbstractPartialFunction$mcVI$sp;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

public final class MenuCommandFunction extends AbstractPartialFunction$mcVI$sp implements Serializable
{
    private final BaseMenuCommands commands;

    public MenuCommandFunction(BaseMenuCommands commands)
    {
        this.commands = commands;
    }

    public final boolean isCommand(final int itemId)
    {
        // Must name the same four ids that dispatchCommand handles, or isDefinedAt and applyOrElse
        // would disagree.
        return itemId == SceneObject.menu_settings || itemId == SceneObject.menu_help ||
                itemId == SceneObject.menu_about || itemId == SceneObject.menu_quit ;
    }

    @Override
    public final Object applyOrElse(final Object x1, Function1 defaultFunction)
    {
        // The item id arrives boxed and is unboxed before dispatch.
        return dispatchCommand(BoxesRunTime.unboxToInt(x1), defaultFunction);
    }

    public final Object dispatchCommand(final int itemId, Function1<Object,Object> defaultFunction)
    {
        if (itemId == SceneObject.menu_settings)
            commands.onMenuCommand_settings();
        else if (itemId == SceneObject.menu_help)
            commands.onMenuCommand_help();
        else if (itemId == SceneObject.menu_about)
            commands.onMenuCommand_about();
        else if (itemId == SceneObject.menu_quit)
            commands.onMenuCommand_quit();
        else
            return defaultFunction.apply(BoxesRunTime.boxToInteger(itemId));

        // Every handled id yields Unit, whichever callback ran.
        return BoxedUnit.UNIT;
    }

    @Override
    public final boolean isDefinedAt(Object x1)
    {
        return isCommand(BoxesRunTime.unboxToInt(x1));
    }
}
