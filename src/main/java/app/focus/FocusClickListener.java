package app.focus;

import q5.q_2;

import app.license.SceneNode;

public final class FocusClickListener implements view.FocusClickListener {
    private final q_2 action;

    public FocusClickListener(q_2 action) {
        this.action = action;
    }

    @Override
    public void onFocusClick(SceneNode node) {
        action.apply$mcV$sp();
    }
}
