package app.webmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.fragment.SectionItem;
import app.navigation.NavWebMaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The per-activity page registry survives activity re-creation (serial and creators). */
@RunWith(RobolectricTestRunner.class)
public class WebMasterTest {
    @Test
    public void registrySavedAndRestored() {
        WebMaster before = new NavWebMaster(null);
        SectionItem first = before.newCreator();
        SectionItem second = before.newCreator();
        assertEquals(first.id() + 1, second.id());
        assertTrue(before.traits().getCreator(second.id()).isDefined());

        Bundle state = new Bundle();
        before.saveRegistry(state);

        WebMaster after = new NavWebMaster(null);
        after.restoreRegistry(state);
        assertEquals(second.id(), after.traits().getCreator(second.id()).get().id());
        assertEquals(BrowserFragmentClass.NAME, after.traits().getCreator(first.id()).get().fragment().getName());
        // New pages continue the saved serial instead of reusing ids.
        assertEquals(second.id() + 1, after.newCreator().id());
        // A page that is shown by no pager opens no popup window.
        assertTrue(after.createWindow(second.id(), null).isEmpty());
    }

    private static final class BrowserFragmentClass {
        static final String NAME = "app.browser.BrowserFragment";
    }
}
