package app.anim;

import androidx.fragment.app.FragmentTransaction;

/** The transition of the news pages' child fragment transactions. */
public final class Transitions {
    public static final Transitions MODULE$ = new Transitions();

    private Transitions() {
    }

    public int transition() {
        return FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
    }
}
