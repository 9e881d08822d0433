/*
 * Forwards a WebMaster to the registry of a BrowserFragmentHost. apply_2 casts its argument and
 * calls forward, which passes it to onWindowReady, then returns the boxed unit value.
 */
package app.browser;

import java.io.Serializable;

import app.webmaster.WebMaster;

import h6.l_2;
import scala.runtime.BoxedUnit;

public final class ActionForwarder extends l_2 implements Serializable
{
    private final BrowserFragmentHost target;
    
    public ActionForwarder(final BrowserFragmentHost target) {
        this.target = target;
    }
    
    @Override
    public final Object apply_2(final Object o) {
        this.forward((WebMaster) o);
        return BoxedUnit.UNIT;
    }
    
    public final void forward(final WebMaster webMaster) {
        this.target.registry().onWindowReady(webMaster);
    }
}
