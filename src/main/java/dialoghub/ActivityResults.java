package dialoghub;

import android.app.Activity;

/** Ends an activity with a positive (RESULT_OK) or negative (RESULT_CANCELED) result. */
public final class ActivityResults {
    public static final int POSITIVE = Activity.RESULT_OK;
    public static final int NEGATIVE = Activity.RESULT_CANCELED;

    private ActivityResults() {}

    public static void finishWith(Activity activity, int result) {
        activity.setResult(result);
        activity.finish();
    }
}
