/*
 * Adds the download and library fragments to an activity that supplies a UI handler, then checks
 * that each has built its list and adds its menu items. Both fragments go into the same content
 * container in one synchronous commit. One menu is shared, so the second fragment's items are
 * added next to the first's.
 */
package app.offline;

import android.os.Handler;
import android.view.Menu;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.ixnerex.cencplayerlib.offline.R;
import scala.Option;

import static org.junit.Assert.*;

/** The library and download pages as the main screen's sections show them. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePagesTest {
    /** A main screen: it owns the UI handler the pages look for. */
    public static class Host extends AppCompatActivity implements app.bundle.BaseListFragment {
        @Override
        public Option<Handler> getUiHandler() {
            // new Handler() binds to the current thread's looper, which is the main looper under
            // the Robolectric runner.
            return Option.apply(new Handler());
        }
    }

    @Test
    public void pagesAttachToTheMainScreenWithTheirMenus() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SettingsFragment downloads = new SettingsFragment();
        StorageSettingsFragment library = new StorageSettingsFragment();
        // commitNow runs both adds before returning, so the list views exist for the checks that
        // follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, downloads, "DOWNLOAD")
                .add(android.R.id.content, library, "LIBRARY").commitNow();
        assertNotNull(downloads.getListView());
        assertNotNull(library.getListView());
        // The PopupMenu, with no anchor, serves only as a source of an empty Menu to inflate into.
        Menu menu = new PopupMenu(host, null).getMenu();
        downloads.onCreateOptionsMenu(menu, host.getMenuInflater());
        assertNotNull(menu.findItem(R.id.menuWifiOnly));
        library.onCreateOptionsMenu(menu, host.getMenuInflater());
        assertNotNull(menu.findItem(R.id.actionSort));
    }
}
