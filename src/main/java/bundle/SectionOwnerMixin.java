package bundle;

import android.os.Handler;
import android.os.Looper;

import scala.Some;

/** UiHandler.Owner's init for a SectionOwner: a Handler on the main looper. */
public final class SectionOwnerMixin {
    private SectionOwnerMixin() {}

    public static void initOwner(SectionOwner owner) {
        owner.setGetUiHandler(new Some<Handler>(new Handler(Looper.getMainLooper())));
    }
}
