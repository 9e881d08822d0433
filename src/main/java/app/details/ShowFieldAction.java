package app.details;

import android.widget.TextView;

import java.io.Serializable;

import q5.i2_2;
import q5.x0_2;

import util.ViewTypes;

import view.touch.ViewFinder;

import widget.TypedId;

/**
 * Sets the text of the TextView whose id is the pair's first element to the pair's string; a null
 * pair throws x0_2.
 */
public final class ShowFieldAction extends h6.l_2 implements Serializable {

    public final void show(i2_2<Object, String> t) {
        if (t != null) {
            final int id = t.b();
            final String text = t.d();

            finder.find(TypedId.Factory.MODULE$.of(id, ViewTypes.MODULE$.evidence()), g6.k_2.MODULE$.p(TextView.class))
                    .foreach(new SetTextAction(this, text));
        } else {
            throw new x0_2(t);
        }
    }

    @Override
    public final Object apply_2(Object t) {
        show((i2_2) t);
        return h6.w_2.b;
    }

    public ShowFieldAction(final FileChooserDialog dialog, final ViewFinder finder) {
        this.finder = finder;
    }

    private final ViewFinder finder;
}
