package app.bundle;

import android.os.Handler;
import android.os.Looper;

import scala.Some;

/**
 * Init of the UiHandler.Owner trait: gives the owner a Handler on the main looper.
 * bundle.BundleHelper and app.bundle.StateRegistry are the same init under other names.
 */
public class BundleActivityOps {
    protected BundleActivityOps() {
    }

    public static void init(LayoutResources owner) {
        owner.jp$co$ixnerex$toolbox$scala$os$UiHandler$Owner$_setter_$getUiHandler_$eq(
                new Some<Handler>(new Handler(Looper.getMainLooper())));
    }

    public static void register(LayoutResources owner) {
        init(owner);
    }
}
