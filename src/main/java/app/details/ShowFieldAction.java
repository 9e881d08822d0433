package app.details;

import android.widget.TextView;

import java.io.Serializable;

import scala.Tuple2;
import scala.MatchError;
import scala.runtime.BoxedUnit;

import util.ViewTypes;

import view.touch.ViewFinder;


/**
 * Sets the text of the TextView whose id is the pair's first element to the pair's string; a null
 * pair throws MatchError.
 */
public final class ShowFieldAction extends h6.l_2 implements Serializable {

    public final void show(Tuple2<Object, String> t) {
        if (t != null) {
            final int id = t._1$mcI$sp();
            final String text = t._2();

            finder.findView(id, scala.reflect.ManifestFactory$.MODULE$.classType(TextView.class))
                    .foreach(new SetTextAction(this, text));
        } else {
            throw new MatchError(t);
        }
    }

    @Override
    public final Object apply_2(Object t) {
        show((Tuple2) t);
        return BoxedUnit.UNIT;
    }

    public ShowFieldAction(final FileChooserDialog dialog, final ViewFinder finder) {
        this.finder = finder;
    }

    private final ViewFinder finder;
}
