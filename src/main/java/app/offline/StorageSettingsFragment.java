/*
 * A LibraryFragment whose storage filter is chosen from the Section in its arguments, with an
 * options menu and UI handler delegated through OptionsMenuSupport and UiHandlerSupport. onCreate
 * hands creation to OptionsMenuSupport, then compares the selected Source's title with the primary
 * external storage path to pick a filter. callOnCreate, callOnCreateOptionsMenu, setActivity and
 * setContext reach the LibraryFragment versions.
 */
package app.offline;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;

import app.bundle.UiHandlerSupport;
import app.bundle.UiHost;
import app.core.Source;
import app.details.Section;
import app.dialog.LibraryFragment;
import app.fragment.SectionBundles;
import app.resources.TouchObject;
import app.ui.support.OptionsMenuFragment;
import app.ui.support.OptionsMenuSupport;
import app.util.Evidence;

import scala.Predef$;
import scala.Option;
import scala.None$;
import scala.MatchError;
import scala.Some;

import scala.runtime.AbstractFunction1;

import scala.collection.Seq;
import scala.collection.immutable.List$;

import scala.reflect.ClassTag$;

public class StorageSettingsFragment extends LibraryFragment implements OptionsMenuFragment, UiHost {
    public StorageSettingsFragment() {
        OptionsMenuSupport.initOptionsMenu(this);
        UiHandlerSupport.init(this);
    }

    @Override
    public void setActivity(Activity x) {
        super.onAttach(x);
    }

    @Override
    public Seq<Object> optionsMenuItems() {
        return (Seq) List$.MODULE$.apply(Predef$.MODULE$.wrapIntArray(new int[]{TouchObject.storageMenu}));
    }

    @Override
    public void callOnCreate(Bundle x) {
        super.onCreate(x);
    }

    public Option<Source> getSelectedStorage() {
        // The Section is loaded from the arguments as an option, and flatMap keeps only its
        // requests option. So a missing Section and a Section without a Source both give None.
        return ((Option) SectionBundles.MODULE$.loadFragments(getArguments(), ClassTag$.MODULE$.apply(Section.class), Evidence.MODULE$.instance())).flatMap(new AbstractFunction1<Section, Option<Source>>() {
            @Override
            public Option<Source> apply(Section s) {
                return s.getRequests();
            }
        });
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
        // Runs before the filter is assigned, so no filter has been chosen yet while
        // OptionsMenuSupport handles creation.
        OptionsMenuSupport.onFragmentCreated(this, x);
        String externalStorage = Environment.getExternalStorageDirectory().getPath();
        Option<Source> selectedStorage = getSelectedStorage();
        // There are three outcomes. A Source whose title equals the external storage path gives
        // BuiltinStorage. Any other title, including null, gives ExternalStorage. No Source gives
        // All.
        if (selectedStorage instanceof Some) {
            String it = ((Source) ((Some) selectedStorage).x()).getTitle();
            // The primary external storage directory counts as built-in storage.
            if (it == null ? externalStorage == null : it.equals(externalStorage)) {
                this.storageFilter = LibraryFragment.StorageFilter.BuiltinStorage;
            } else {
                this.storageFilter = LibraryFragment.StorageFilter.ExternalStorage;
            }
        } else if (None$.MODULE$.equals(selectedStorage)) {
            this.storageFilter = LibraryFragment.StorageFilter.All;
        } else {
            throw new MatchError(selectedStorage);
        }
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
