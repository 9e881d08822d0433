/*
 * Builds and restores the file chooser dialog. create sorts a source's items with directories
 * first and turns their names into path strings. It creates each path as a directory on disk, then
 * packs title, message, paths and resource ids into a Bundle through a four-field codec. That
 * Bundle becomes the new dialog's arguments. restoreState decodes the same Bundle with that codec
 * and falls back to empty arguments. The single instance lives in MODULE$, which the private
 * constructor sets during static initialisation.
 */
package app.details;

import android.app.DialogFragment;
import android.os.Bundle;

import java.io.File;

import app.bundle.BundleCodec;
import app.bundle.BundleCodecs;
import app.bundle.BundleTypes;
import app.core.Source;

import scala.Predef$;
import scala.package$;

import scala.collection.Seq$;
import scala.collection.Seq;
import scala.collection.TraversableLike;
import scala.collection.TraversableOnce;

import scala.collection.immutable.Nil$;
import scala.reflect.ClassTag$;

import util.Tap;

public final class FileChooser {

    public static FileChooser MODULE$ = null;

    static {
        new FileChooser();
    }

    private FileChooser() {
        MODULE$ = this;
    }

    /**
     * The paths are created on disk before the dialog exists, and the same array is stored in the
     * arguments. The resources sequence is converted to an int array for the codec.
     */
    public DialogFragment create(Source values, int title, int message, Seq<Object> resources) {
        // Directory entries come first
        TraversableLike sorted = (TraversableLike) values.getItems().sorted(package$.MODULE$
                .Ordering()
                .by(new SelectedFilter(), scala.math.Ordering.Boolean$.MODULE$)
                .reverse());
        String[] options = (String[]) ((TraversableOnce) sorted.map(new EntryName(),
                Seq$.MODULE$.canBuildFrom())).toArray(ClassTag$.MODULE$.apply(String.class));

        // Every option string goes to ensureDirectory, so a missing directory and its parents are
        // created and an existing path is left as is.
        Predef$.MODULE$.refArrayOps(options).foreach(new MakeDirectory());

        Bundle args = getLoader()
                .toBundle(new FileChooserDialog.FileChooserArgs(
                        title,
                        message,
                        options,
                        (int[]) resources.toArray(ClassTag$.MODULE$.Int())));

        return Tap.MODULE$.apply(new FileChooserDialog(), new SetArguments(args));
    }

    /**
     * Always an empty sequence.
     */
    public Seq<Object> files() {
        return Seq$.MODULE$.apply(Nil$.MODULE$);
    }

    /**
     * Returns the decoded arguments, or DefaultState's empty ones when decoding the bundle yields
     * nothing.
     */
    public FileChooserDialog.FileChooserArgs restoreState(Bundle bundle) {
        return getLoader()
                .compose(bundle)
                .getOrElse(new DefaultState());
    }

    /**
     * Pairs the factory, which builds args from four values, with ArgsToState, which splits them.
     * One field codec is given per position, in the order title, message, paths, resource ids.
     */
    private final BundleCodec<FileChooserDialog.FileChooserArgs> loader = BundleCodecs.MODULE$
            .quadCodec(FileChooserDialog.FileChooserArgsFactory.MODULE$,
                    new ArgsToState(),
                    BundleCodecs.MODULE$
                            .quadKeys(),
                    BundleTypes.IntCodec.MODULE$,
                    BundleTypes.IntCodec.MODULE$,
                    BundleTypes.StringArrayCodec.MODULE$,
                    BundleTypes.IntArrayCodec.MODULE$);

    public BundleCodec<FileChooserDialog.FileChooserArgs> getLoader() { return loader; }

    public void ensureDirectory(String path) {
        File dir = new File(path);
        // The mkdirs result is not checked, so a directory that cannot be created is passed over
        // silently.
        if (!dir.exists()) dir.mkdirs();
    }
}
