package app.resources;

import jp.co.ixnerex.toaster.R;

/** Menu item ids of the video view's scale menu (Fit, Fill, switch). */
public final class MenuIds {
    public static final int fitScaleItem = R.id.fit_scale_item;
    public static final int fillScaleItem = R.id.fill_scale_item;
    public static final int switchScaleItem = R.id.switch_scale_item;

    private MenuIds() {
    }
}
