package app.dialog2;

import androidx.fragment.app.FragmentActivity;

/**
 * The Labeled container trait of FullscreenDialogFragment.ContainerHelper: its fragment tag, and
 * leaving fullscreen layout when attached to an activity.
 */
public final class ContainerSupport {
    private ContainerSupport() {}

    public static void init(FullscreenDialogFragment.ContainerHelper helper) {
        helper.setTag("FullscreenDialogFragment");
    }

    public static void attach(FullscreenDialogFragment.ContainerHelper helper, FragmentActivity container) {
        helper.applyLayout(container, false);
    }
}
