package view.touch;

import android.view.View;

import q5.g0_2;

/**
 * Forwards every click to action, passing the clicked View.
 */
public final class ClickListenerAdapter implements View.OnClickListener {
    private final g0_2 action;

    public ClickListenerAdapter(g0_2 action) { this.action = action; }

    @Override
    public void onClick(View view) { this.action.apply_2(view); }
}
