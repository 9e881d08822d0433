package app.bundle;

import scala.Option;

/**
 * The toolbox trait UiHandler.Owner as Scala compiles it: the getter plus the setter that the
 * trait's init (BundleActivityOps.init) calls once with the UI Handler.
 */
public interface LayoutResources extends bundle.BundleActivity {
    void jp$co$ixnerex$toolbox$scala$os$UiHandler$Owner$_setter_$getUiHandler_$eq(Option uiHandler);
}
