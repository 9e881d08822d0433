/*
 * Adds an options menu with the settings item and a UI handler to DownloadFragment by delegating
 * lifecycle callbacks. onCreate, onCreateOptionsMenu and both onAttach overloads go to
 * OptionsMenuSupport or UiHandlerSupport instead of calling super. callOnCreate,
 * callOnCreateOptionsMenu, setActivity and setContext are the routes to the DownloadFragment
 * versions. The constructor initialises both supports before any callback can run.
 */
package app.offline;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;

import app.bundle.UiHandlerSupport;
import app.bundle.UiHost;
import app.dialog.DownloadFragment;
import app.resources.TouchObject;
import app.ui.support.OptionsMenuFragment;
import app.ui.support.OptionsMenuSupport;

import scala.Predef$;
import scala.Option;

import scala.collection.Seq;
import scala.collection.immutable.List$;

public class SettingsFragment extends DownloadFragment implements OptionsMenuFragment, UiHost {
    public SettingsFragment() {
        OptionsMenuSupport.initOptionsMenu(this);
        UiHandlerSupport.init(this);
    }

    @Override
    public void setActivity(Activity x) {
        super.onAttach(x);
    }

    @Override
    public Seq<Object> optionsMenuItems() {
        // The menu list holds one item id; isMenuHidden passes such a list to
        // OptionsMenuSupport.isOverlaid.
        return (Seq) List$.MODULE$.apply(Predef$.MODULE$.wrapIntArray(new int[]{TouchObject.settingsMenu}));
    }

    @Override
    public void callOnCreate(Bundle x) {
        super.onCreate(x);
    }

    @Override
    public void callOnCreateOptionsMenu(Menu x, MenuInflater y) {
        super.onCreateOptionsMenu(x, y);
    }

    @Override
    public Option<Handler> getUiHandler() {
        return UiHandlerSupport.uiHandler(this);
    }

    @Override
    public boolean isMenuHidden(Seq<Object> x) {
        return OptionsMenuSupport.isOverlaid(this, x);
    }

    @Override
    public void onAttach(Activity x) {
        UiHandlerSupport.bindActivity(this, x);
    }

    @Override
    public void onAttach(Context y) {
        UiHandlerSupport.bindContext(this, y);
    }

    @Override
    public void onCreate(Bundle x) {
        // Does not call super itself, so DownloadFragment.onCreate is reached only through
        // callOnCreate.
        OptionsMenuSupport.onFragmentCreated(this, x);
    }

    @Override
    public void onCreateOptionsMenu(Menu x, MenuInflater y) {
        OptionsMenuSupport.onCreateOptionsMenu(this, x, y);
    }

    @Override
    public void setContext(Context y) {
        super.onAttach(y);
    }
}
