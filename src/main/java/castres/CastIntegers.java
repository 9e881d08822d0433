package castres;

import jp.co.ixnerex.toaster.R;

/** Integer resources of the Cast options. */
public final class CastIntegers {
    public static final int skipStepMs = R.integer.cast_skip_step_ms;

    private CastIntegers() {
    }
}
