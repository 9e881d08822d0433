/*
 * Stand-in for the DRM video library's video view (the maker's closed library, not served): a
 * plain VideoView, which is what the subclass needs (measuring, touch, the view's MediaPlayer).
 */
package jp.co.ixnerex.drm.android.video.detail;

import android.content.Context;
import android.widget.VideoView;

public class BaseVideoView extends VideoView {
    public BaseVideoView(Context context) {
        super(context);
    }
}
