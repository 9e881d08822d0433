/*
 * A ProgressListener that, on each callback, writes the player's current position as formatted
 * time into a TextView. It is also a case-class style value over the view and the formatter.
 * Equality and hashing both come from those two fields.
 */
package app.ui;

import android.widget.TextView;

import scala.runtime.ScalaRunTime$;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import jp.dalrezo.sdk.player.MediaPlayer2;

import scala.Product$class;
import scala.Product;

import scala.collection.Iterator;

import app.license.PanoramaLayout;

public class CurrentText implements ProgressListener, Product, Serializable {

    private final TextView view;

    private final PanoramaLayout formatter;

    public CurrentText(TextView view, PanoramaLayout formatter) {
        this.view = view;
        this.formatter = formatter;

        Product$class.$init$(this);
    }

    @Override
    public void onProgress(MediaPlayer2 player, long progress) {
        // The text is built from player.getPosition() through the shared TimeFormat instance. The
        // progress argument and the formatter field play no part in it.
        getView().setText(
                VideoController.TimeFormat.INSTANCE.formatTime(player.getPosition())
        );
    }

    @Override
    public boolean canEqual(Object that) {
        return that instanceof CurrentText;
    }

    @Override
    public boolean equals(Object that) {
        boolean result;

        if (this != that) {
            boolean shouldCheck = that instanceof CurrentText;

            if (shouldCheck) {
                CurrentText another = (CurrentText) that;
                boolean matches;

                TextView v1 = getView(); TextView v2 = another.getView();
                // The views are compared with null-safe equals, and the formatters are compared
                // only when the views already match.
                matches = v1 == null ? v2 == null : v1.equals(v2);

                if (matches) {
                    PanoramaLayout f1 = getFormatter(); PanoramaLayout f2 = another.getFormatter();
                    matches = f1 == null ? f2 == null : f1.equals(f2);
                }

                shouldCheck = matches;
                if (matches) {
                    // Both sides must accept each other through canEqual before the two objects
                    // count as equal.
                    matches = another.canEqual(this);
                    shouldCheck = matches;
                }

            } else {
                shouldCheck = false;
            }
            result = shouldCheck;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // The hash is derived from the product elements, so two instances that are equal by equals
        // also hash the same.
        return ScalaRunTime$.MODULE$._hashCode(this);
    }

    public PanoramaLayout getFormatter() {
        return formatter;
    }

    public TextView getView() {
        return view;
    }

    @Override
    public int productArity() {
        return 2;
    }

    @Override
    public Object productElement(int arg0) {
        Object result;

        switch (arg0) {
            case 0:
                result = getView();
                break;
            case 1:
                result = getFormatter();
                break;
            default:
                // Only indexes 0 and 1 are valid; any other index throws with the index as its
                // message.
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(arg0).toString());
        }
        return result;
    }

    @Override
    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix() {
        return "CurrentText";
    }

    @Override
    public String toString() {
        return ScalaRunTime$.MODULE$._toString(this);
    }
}
