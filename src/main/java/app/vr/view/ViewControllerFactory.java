/*
 * Singleton, created in its static block, that picks the view controller type from a mode name
 * read from resources and answers whether the screen counts as VR. The name comes from
 * AppNameSupplier, with vr used when the lookup fails, and is compared with the names in
 * PlayerModes.
 */
package app.vr.view;

import android.app.Activity;
import android.content.Context;

import app.license.PanoramaLayout;
import scala.util.Try$;

public final class ViewControllerFactory {

    public static ViewControllerFactory INSTANCE;

    /**
     * True for vr or hmd; any other name, null included, gives false.
     */
    public boolean isVrContext(Context context) {
        String modeName = this.getModeName(context);
        PlayerModes modes = PlayerModes.INSTANCE;
        String vrName = modes.getVrName();
        boolean matches = true;
        if (vrName == null ? modeName != null : !vrName.equals(modeName)) {
            String hmdName = modes.getHmdName();
            if (hmdName == null ? modeName != null : !hmdName.equals(modeName)) {
                matches = false;
            }
        }

        return matches;
    }

    /**
     * vr gives VrViewController2, hmd gives VrViewController, and anything else gives
     * DefaultViewController. Example: a failed resource lookup yields vr, so the result is
     * VrViewController2.
     */
    public DefaultViewController createController(Activity activity, PanoramaLayout vrDevice) {
        String modeName = this.getModeName(activity);
        PlayerModes modes = PlayerModes.INSTANCE;
        String vrName = modes.getVrName();
        DefaultViewController controller;
        if (vrName == null ? modeName == null : vrName.equals(modeName)) {
            controller = new VrViewController2(activity, vrDevice);
        } else {
            String hmdName = modes.getHmdName();
            if (hmdName == null ? modeName == null : hmdName.equals(modeName)) {
                controller = new VrViewController(activity, vrDevice);
            } else {
                controller = new DefaultViewController(activity, vrDevice);
            }
        }

        return controller;
    }

    // Reads the configured view mode, falling back to "vr" when it can't be read.
    public String getModeName(Context context) {
        return Try$.MODULE$.apply(new AppNameSupplier(context)).getOrElse(new VrModeSupplier());
    }

    /**
     * Ready only in a vr or hmd context and only while the layout reports VR mode.
     */
    public boolean isVrReady(Activity activity, PanoramaLayout vrDevice) {
        if (this.isVrContext(activity)) {
            return vrDevice.isVrMode();
        } else {
            return false;
        }

    }

    private ViewControllerFactory() {
        INSTANCE = this;
    }

    static {
        new ViewControllerFactory();
    }
}
