/*
 * Switches the view's top content layout in or out of a full-screen, edge-to-edge layout. It walks
 * up to the child directly under android.R.id.content, sets fitsSystemWindows on it by reflection,
 * applies or clears the layout flags, and then asks for a relayout 250 ms later on the main
 * thread.
 */
package jp.co.ixnerex.drm.android.video.detail;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import display.SystemUiVisibility;
import util.reflect.MethodInvoker;

public class SystemUiHelper {

    private static class SystemUiFlags {
        /**
         * Below API 28 the hide-navigation layout flag is added; from API 28 on only the
         * fullscreen and stable layout flags are set.
         */
        static final int FULLSCREEN_FLAGS = (Build.VERSION.SDK_INT < 28 ? View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION : 0) |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable relayoutTask = new Runnable() {
        @Override
        public void run() {
            view.requestLayout();
        }
    };

    public SystemUiHelper(View view) {
        this.view = view;
    }

    // Walks up the hierarchy and returns the direct child of android.R.id.content.
    private static View findContentChild(View v, View startView) {
        if (android.R.id.content == v.getId()) {
            // startView is the view one step below v. If the starting view itself has the content
            // id, that view is returned.
            return startView;
        }
        ViewParent parent = v.getParent();
        if (!(parent instanceof View)) {
            // The chain ended at a non-View parent, such as the view root, without finding the
            // content id.
            return null;
        }
        return findContentChild((View) parent, v);
    }

    public void applyFullScreen(View mainLayout, boolean fullScreen) {
        View content = findContentChild(this.view, this.view);
        if (content == null) {
            // No android.R.id.content. Skip apply full screen.
            return;
        }

        View contentView = content;

        // Called by method name through MethodInvoker with a boolean parameter, passing the
        // fullScreen value.
        new MethodInvoker<>(contentView, "setFitsSystemWindows", boolean.class).invoke(Boolean.valueOf(fullScreen));

        // Passing 0 clears the full-screen flags when leaving full screen.
        new SystemUiVisibility(contentView).apply(fullScreen ? SystemUiFlags.FULLSCREEN_FLAGS : 0);

        // The relayout is delayed 250 ms and posted on the main looper.
        handler.postDelayed(relayoutTask, 250);
    }
}
