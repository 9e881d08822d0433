/*
 * Contract for an activity offering four menu commands: about, help, quit and settings, which
 * MenuCommandFunction calls by item id. The other methods reach the superclass options-menu
 * handlers and assign a stored Context.
 */
package app.navigation;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public interface BaseMenuCommands
{
    abstract void onMenuCommand_about();

    abstract void onMenuCommand_help();

    abstract void onMenuCommand_quit();

    abstract void onMenuCommand_settings();

    boolean jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$super$onPrepareOptionsMenu(Menu menu);

    boolean jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$super$onCreateOptionsMenu(Menu menu);

    boolean jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$super$onOptionsItemSelected(MenuItem item);

    void jp$co$ixnerex$toaster$navigation$BaseMenuActivity$_setter_$jp$co$ixnerex$toaster$navigation$BaseMenuActivity$$context_$eq(Context context);
}
