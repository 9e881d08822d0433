/*
 * Shows the chooser as an alert dialog whose content lists up to two paths from its arguments.
 * onCreateDialog decodes the arguments Bundle through FileChooser and builds the view. It adds an
 * OK button that only dismisses the dialog. buildView pairs the two path text view ids with the
 * path array, and ShowFieldAction writes each paired path into the matching TextView.
 */
package app.details;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

import scala.Predef$;
import scala.Tuple2;

import scala.collection.IterableLike;
import scala.collection.Seq$;
import scala.collection.TraversableLike;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import intents.DialogListeners;

import view.touch.ViewFinder;
import view.touch.ViewVisibility;

public class FileChooserDialog extends DialogFragment {

    /**
     * Zipping stops at the shorter side. With paths {"/a", "/b", "/c"} the pairs are (pathText1,
     * "/a") and (pathText2, "/b"), and "/c" is dropped. With one path only pathText1 is set, and
     * an empty array sets nothing. The layout is inflated without a parent, and the unwrapped root
     * becomes the dialog's view.
     */
    public View buildView(FileChooserDialog.FileChooserArgs args) {
        ViewFinder finder = ViewVisibility.MODULE$.wrapView(getActivity()
                .getLayoutInflater()
                .inflate(LayoutIds.chooserDialog, null));

        // Passes only non-null pairs on, since ShowFieldAction throws MatchError for a null pair.
        final class NonNullFilter extends h6.l_2 implements Serializable {
            public NonNullFilter(FileChooserDialog dialog) {}

            @Override
            public final Object apply_2(Object pair) {
                return BoxesRunTime.boxToBoolean(isPresent((Tuple2) pair));
            }

            public final boolean isPresent(Tuple2<Object, String> pair) {
                return pair != null;
            }
        }

        ((TraversableLike) ((IterableLike) Seq$.MODULE$.apply(Predef$.MODULE$.wrapIntArray(new int[]{ViewIds.pathText1, ViewIds.pathText2})))
                .zip(Predef$.MODULE$.wrapRefArray(args.paths()),
                        Seq$.MODULE$.canBuildFrom()))
                .withFilter(new NonNullFilter(this))
                .foreach(new ShowFieldAction(this, finder));

        return ViewVisibility.MODULE$.unwrapView(finder);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedState) {
        // getArguments is the Bundle FileChooser.create attached; when decoding yields nothing,
        // the empty defaults are shown.
        FileChooserDialog.FileChooserArgs args = FileChooser.MODULE$.restoreState(getArguments());

        // Every entry point ends in dismiss. The function is handed to DialogListeners to serve as
        // the neutral button's click listener.
        final class DismissAction extends AbstractFunction0<Object> implements Serializable {
            @Override
            public final Object apply() {
                invoke();
                return BoxedUnit.UNIT;
            }

            public final void invoke() {
                apply$mcV$sp();
            }

            @Override
            public void apply$mcV$sp() {
                FileChooserDialog.this.dismiss();
            }
        }

        return new AlertDialog.Builder(getActivity())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle(ResourceIds.chooserTitle)
                .setView(buildView(args))
                .setNeutralButton(android.R.string.ok,
                        DialogListeners.MODULE$.clickListener((scala.Function0) new DismissAction()))
                .create();
    }

    /** The dialog's arguments: title and message ids, the listed paths and their resource ids. */
    public static final class FileChooserArgs {
        public final int title;
        public final int message;
        /**
         * Private and read through paths(), which returns the stored array itself.
         */
        private final String[] paths;
        public final int[] resIds;

        public FileChooserArgs(int title, int message, String[] paths, int[] resIds) {
            this.title = title;
            this.message = message;
            this.paths = paths;
            this.resIds = resIds;
        }

        public String[] paths() {
            return paths;
        }
    }

    /** Companion of FileChooserArgs: builds it from and splits it into its four fields. */
    public static final class FileChooserArgsFactory extends scala.runtime.AbstractFunction4<Object, Object, String[], int[], FileChooserArgs> {
        /**
         * Shared companion instance, used by the codec to rebuild arguments from four values.
         */
        public static final FileChooserArgsFactory MODULE$ = new FileChooserArgsFactory();

        private FileChooserArgsFactory() {
        }

        @Override
        public FileChooserArgs apply(Object title, Object message, String[] paths, int[] resIds) {
            // Title and message arrive boxed and are unboxed here, so a null or non-Integer value
            // fails at this point.
            return new FileChooserArgs((Integer) title, (Integer) message, paths, resIds);
        }

        public scala.Option<scala.Tuple4<Object, Object, String[], int[]>> unapply(FileChooserArgs args) {
            // Gives None for null, otherwise the four fields in constructor order, so apply on
            // these values rebuilds the same fields.
            return args == null ? (scala.Option) scala.None$.MODULE$ : new scala.Some<>(new scala.Tuple4<Object, Object, String[], int[]>(args.title, args.message, args.paths, args.resIds));
        }
    }
}
