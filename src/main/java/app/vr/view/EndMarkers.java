/*
 * Singleton enumeration with one marker, named vr_end, that DefaultViewController sends to scene
 * layers when VR ends.
 */
package app.vr.view;

import scala.Enumeration;

public final class EndMarkers extends Enumeration {

    public static EndMarkers INSTANCE;


    private final Value VrEnd;

    public Value VrEnd() {
        return this.VrEnd;
    }

    private EndMarkers() {
        INSTANCE = this;

        VrEnd = this.Value("vr_end");
    }

    static {
        new EndMarkers();
    }
}
