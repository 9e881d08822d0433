/*
 * Singleton, set up in a static block, holding the mode names that the factory compares against
 * the configured string; vr and hmd have getters.
 */
package app.vr.view;

import scala.Enumeration;

public class PlayerModes extends Enumeration {

    public static PlayerModes INSTANCE;

    private final String vrName = "vr";
    private final String normalName = "normal";
    private final String hmdName = "hmd";


    public String getHmdName() {
        return hmdName;
    }

    public String getVrName() {
        return vrName;
    }

    public PlayerModes() {
        INSTANCE = this;

    }

    static {
        new PlayerModes();
    }
}
