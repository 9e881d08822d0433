/*
 * Android click listener that forwards each clicked View to the stored Function1 and discards its
 * result.
 */
package view.touch;

import android.view.View;

import scala.Function1;

public final class ClickListenerAdapter implements View.OnClickListener {
    private final Function1 action;

    public ClickListenerAdapter(Function1 action) { this.action = action; }

    @Override
    public void onClick(View view) { this.action.apply(view); }
}
