package jp.co.ixnerex.toaster.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** An ImageButton of the custom controller layout that knows the player it controls. */
public class MediaImageButton extends ImageButton {
    public PlayerReference playerReference;

    public MediaImageButton(Context context) {
        super(context);
    }

    public MediaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
