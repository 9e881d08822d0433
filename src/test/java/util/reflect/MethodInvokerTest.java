/*
 * Checks that MethodInvoker, given a target view, a method name and parameter types, really calls
 * setFitsSystemWindows(true) on a fresh Robolectric View, as read back through
 * getFitsSystemWindows.
 */
package util.reflect;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reflective setFitsSystemWindows(true) call of SystemUiHelper. */
@RunWith(RobolectricTestRunner.class)
public class MethodInvokerTest {
    @Test
    public void invokesThePublicMethodByName() {
        View content = new View(RuntimeEnvironment.getApplication());
        new MethodInvoker<Object>(content, "setFitsSystemWindows", boolean.class).invoke(true);
        assertTrue(content.getFitsSystemWindows());
    }
}
