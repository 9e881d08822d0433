/*
 * Static helpers behind an options-menu activity. They inflate the options menu, hide an optional
 * item when the config asks, and send a selected item to a partial function, falling back to the
 * superclass handlers. Each helper takes the activity as BaseMenuCommands and casts it to Context,
 * Activity or AppCompatActivity as needed, so the object must be all of these.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.Ids;
import app.resources.Menus;

import scala.runtime.BoxesRunTime;

import scala.Option;
import scala.Option$;
import scala.PartialFunction;

import app.launcher.ContentRemover;

import app.core.UrlHelper;

public abstract class MenuActivityKt {
    public static void bindContext(BaseMenuCommands baseMenuCommands) {
        baseMenuCommands.jp$co$ixnerex$toaster$navigation$BaseMenuActivity$_setter_$jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$context_$eq((Context) baseMenuCommands);
    }

    private static void updateMenu(BaseMenuCommands baseMenuCommands, Menu menu) {
        if (UrlHelper.getConfig().hidesOptionalItem()) {
            // findItem returns null when the menu lacks the item. Option.apply turns that into
            // None, so HideMenuItem runs only when the item is present.
            Option$.MODULE$.apply(menu.findItem(Ids.optionalItem)).foreach(new HideMenuItem(baseMenuCommands));
        }
    }

    public static boolean createOptionsMenu(BaseMenuCommands baseMenuCommands, Menu menu) {
        ((AppCompatActivity) baseMenuCommands).getMenuInflater().inflate(Menus.options, menu);
        // Because inflation happens first, the superclass sees the options items already in the
        // menu.
        return baseMenuCommands.jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$super$onCreateOptionsMenu(menu);
    }

    private static PartialFunction buildMenuHandler(BaseMenuCommands baseMenuCommands) {
        // A new handler is built on each item selection.
        return new MenuCommandFunction(baseMenuCommands);
    }

    public static void showInfo(BaseMenuCommands baseMenuCommands) {
        ContentRemover.MODULE$.remove((Context) baseMenuCommands);
    }

    public static void finishActivity(BaseMenuCommands baseMenuCommands) {
        ((Activity) baseMenuCommands).finish();
    }

    public static boolean handleOptionsItem(BaseMenuCommands baseMenuCommands, MenuItem menuItem) {
        // lift turns the partial function into one returning Option. For a covered item id the
        // handler runs and the selection is consumed, and only an uncovered id reaches the
        // superclass handler.
        return ((Option) buildMenuHandler(baseMenuCommands).lift().apply(BoxesRunTime.boxToInteger(menuItem.getItemId()))).isDefined() || baseMenuCommands.jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$super$onOptionsItemSelected(menuItem);
    }

    public static boolean handlePrepareMenu(BaseMenuCommands baseMenuCommands, Menu menu) {
        // The optional item is hidden before the superclass prepares the menu.
        updateMenu(baseMenuCommands, menu);
        return baseMenuCommands.jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$super$onPrepareOptionsMenu(menu);
    }
}
