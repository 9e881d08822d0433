package resources;

import jp.co.ixnerex.toaster.R;

/** View ids of the player screen's top bar. */
public final class ViewIds {
    public static final int hiddenView = R.id.hidden_view;
    public static final int backButton = R.id.back_button;

    private ViewIds() {
    }
}
