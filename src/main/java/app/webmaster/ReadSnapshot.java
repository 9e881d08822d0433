/*
 * Reads the registry's saved snapshot from a Bundle under the key ViewInfo supplies and decodes it
 * with the registry's snapshot codec.
 */
package app.webmaster;

import android.os.Bundle;

import scala.Option;
import scala.runtime.AbstractFunction1;

/** The registry snapshot saved in a bundle, when there is one. */
public final class ReadSnapshot extends AbstractFunction1 implements java.io.Serializable {
    public ReadSnapshot(WebMaster webMaster) {
    }

    @Override
    public Object apply(Object state) {
        Bundle bundle = (Bundle) state;
        Bundle saved = bundle.getBundle(ViewInfo.MODULE$.registryKey());
        // A missing inner bundle gives an empty Option without calling the codec.
        return saved == null ? Option.<WebMaster.RegistrySnapshot>empty() : ViewInfo.MODULE$.snapshotCodec().compose(saved);
    }
}
