package castres;

import jp.co.ixnerex.toaster.R;

/** Drawable of the Cast media notification. */
public final class CastDrawables {
    public static final int smallIcon = R.drawable.cast_small_icon;

    private CastDrawables() {
    }
}
