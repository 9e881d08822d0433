/*
 * Host that can be given an activity and a context.
 */
package app.bundle;

import android.app.Activity;
import android.content.Context;

public interface UiHost extends BaseListFragment {
    public void setActivity(Activity activity);
    public void setContext(Context context);
}
