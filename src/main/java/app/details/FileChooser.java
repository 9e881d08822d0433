package app.details;

import android.app.DialogFragment;
import android.os.Bundle;

import java.io.File;

import app.bundle.BundleCodec;
import app.bundle.BundleCodecs;
import app.bundle.BundleTypes;
import app.core.Source;

import q5.g1_2;
import q5.m2_2;

import r5.j3_2;
import r5.l3_2;
import r5.n5_2;
import r5.w6_2;

import collection.stream.m0_2;

import util.Tap;

/**
 * Singleton holder; the static initializer publishes the only instance through MODULE$.
 */
public final class FileChooser {

    public static FileChooser MODULE$ = null;

    static {
        new FileChooser();
    }

    private FileChooser() {
        MODULE$ = this;
    }

    /**
     * Builds the chooser dialog, creates a directory for every listed entry name, and stores
     * title, message, names and resource ids as the dialog's arguments.
     */
    public DialogFragment create(Source values, int title, int message, l3_2<Object> resources) {
        // Directory entries come first
        n5_2 sorted = (n5_2) values.getItems().sorted(m2_2.MODULE$
                .f()
                .c(new SelectedFilter(), f6.w_2.a_2.MODULE$)
                .reverse());
        String[] options = (String[]) ((w6_2) sorted.map(new EntryName(),
                j3_2.MODULE$.g())).toArray(g6.e_2.MODULE$.r(String.class));

        // Each name is created as a directory path; existing directories are left as they are.
        g1_2.MODULE$.N(options).foreach(new MakeDirectory());

        Bundle args = getLoader()
                .toBundle(new OfflineHelper.FileChooserArgs(
                        title,
                        message,
                        options,
                        (int[]) resources.toArray(g6.e_2.MODULE$.h())));

        // Arguments are attached before the dialog is returned, so restoreState can decode them
        // later.
        return Tap.MODULE$.apply(new OfflineHelper(), new SetArguments(args));
    }

    public l3_2<Object> files() {
        return (l3_2) j3_2.MODULE$.a(m0_2.MODULE$);
    }

    /**
     * Decodes what create stored; DefaultState provides zero title and message and empty arrays.
     */
    public OfflineHelper.FileChooserArgs restoreState(Bundle bundle) {
        return getLoader()
                .compose(bundle)
                .p(new DefaultState());
    }

    /**
     * Codec order int, int, String[], int[] must match the FileChooserArgs fields and ArgsToState.
     */
    private final BundleCodec<OfflineHelper.FileChooserArgs> loader = BundleCodecs.MODULE$
            .quadCodec(OfflineHelper.FileChooserArgsFactory.MODULE$,
                    new ArgsToState(),
                    BundleCodecs.MODULE$
                            .defaultKeys(),
                    BundleTypes.IntCodec.MODULE$,
                    BundleTypes.IntCodec.MODULE$,
                    BundleTypes.StringArrayCodec.MODULE$,
                    BundleTypes.IntArrayCodec.MODULE$);

    public BundleCodec<OfflineHelper.FileChooserArgs> getLoader() { return loader; }

    /**
     * Creates the path with any missing parents; a failed mkdirs does not raise.
     */
    public void ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
    }
}
