/*
 * Moves files out of source directories into device directories and reports how many moved. run
 * loads the sources and snapshots each one. It hands every snapshot to ProcessSet, whose chain
 * through ProcessEntry and AddFileAction picks a pair of directories and calls transferBetween.
 * transferBetween tries each source entry with transfer. transfer plans a free target name with
 * planTransfer, then moves the index file and its data file with moveEntry. showResult broadcasts
 * a scan action, logs a message and posts a toast through the handler.
 */
package app.details;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import java.io.File;
import java.io.Serializable;

import scala.Option;
import scala.Option$;
import scala.Predef$;
import scala.Tuple2;
import scala.Predef.ArrowAssoc$;
import scala.package$;
import scala.MatchError;
import scala.None$;
import scala.Some;

import scala.collection.SeqView;
import scala.collection.IterableLike;
import scala.collection.Seq$;
import scala.collection.Seq;
import scala.collection.TraversableLike;
import scala.collection.SeqView$;
import scala.collection.SeqViewLike;

import app.core.DirProp;
import app.core.Source;
import app.core.VideoLoader;
import app.resources.ResourceIds;

import app.logging.FragmentLogger;

import scala.collection.SeqLike;

import scala.collection.immutable.StringOps;

import util.Runnables;

import scala.collection.mutable.StringBuilder;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;

public class FileTransporter implements Runnable {

    public FileTransporter(Context context) {
        this.context = context;
        this.log = FragmentLogger.create("OldFashionTransporter", this);
        // new Handler() binds to the constructing thread's Looper and throws if that thread has
        // none, so the transporter must be built on a looper thread.
        this.handler = new Handler();
    }

    /**
     * Plans moving src into dest. Only data files qualify; anything else returns None$.MODULE$.
     * Candidate names are the index file's own name, then base_index plus extension for indices
     * from 1 bounded by maxdup, and the first name free in dest is chosen. For clip.mp4 the
     * candidates are clip.mp4, clip_1.mp4, clip_2.mp4 and so on.
     */
    private final Option planTransfer(File src, int maxdup, File dest) {
        FileNames names = FileNames.INSTANCE;
        // A file that is not a data file returns None, so transfer reports false for it without
        // touching the disk.
        if (names.isDataFile(src)) {
            final NamedFile file = names.newFileEntry(src);
            // The indices are viewed lazily, so names are built and checked only until the first
            // free one. With maxdup 10, at most eleven names are tried: the original plus ten
            // indexed ones.
            SeqView indices = ((scala.collection.SeqLike) package$.MODULE$.Range().inclusive(1, maxdup)).view(0, maxdup);

            // Builds "<base>_<index><extension>"
            final class IndexedName extends h6.l_2 implements Serializable {
                private final NamedFile file;

                public IndexedName(FileTransporter transporter, NamedFile target) {
                    this.file = target;
                }

                @Override
                public final Object apply_2(Object index) {
                    return indexedName(BoxesRunTime.unboxToInt(index));
                }

                /**
                 * The extension already starts with its dot from the name split, so no dot is
                 * added here. A name without an extension gives just base_index.
                 */
                public final String indexedName(int index) {
                    return new StringBuilder().append(file.baseName()).append("_").append(BoxesRunTime.boxToInteger(index)).append(file.getExtension()).toString();
                }
            }
            IndexedName indexedName = new IndexedName(this, file);
            SeqView$ views = SeqView$.MODULE$;

            // Pairs the source entry with the chosen name as a Tuple2, the shape that transfer's
            // rename step takes apart.
            final class EntryPair extends h6.l_2<String, Tuple2<NamedFile, String>> implements Serializable {
                private final NamedFile file;

                public EntryPair(FileTransporter transporter, NamedFile target) {
                    this.file = target;
                }

                @Override
                public final Tuple2<NamedFile, String> apply_2(String name) {
                    return ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(file), name);
                }
            }

            // Accepts a candidate name when isNameFree finds no existing entry for it in the
            // target directory.
            final class ConflictCheck extends h6.l_2 implements Serializable {
                private final File dir;

                public ConflictCheck(File dir) {
                    this.dir = dir;
                }

                @Override
                public final Object apply_2(Object name) {
                    return BoxesRunTime.boxToBoolean(isFree((String) name));
                }

                public final boolean isFree(String name) {
                    return FileTransporter.this.isNameFree(name, dir);
                }
            }

            // The original name is tried first, then the indexed ones
            Option entry = ((IterableLike) ((SeqViewLike) indices
                    .map(indexedName, views.canBuildFrom()))
                    .$plus$colon(file.getIndexFile().getName(), views.canBuildFrom()))
                    .find(new ConflictCheck(dest))
                    .map(new EntryPair(this, file));

            // The original index-file name lets the log tell a plain move from a rename.
            String name = file.getIndexFile().getName();

            // Built lazily and used only when find returned None, that is, when every candidate
            // name was taken.
            final class MissingEntryMessage extends AbstractFunction0<String> implements Serializable {
                private final String originalName;

                public MissingEntryMessage(FileTransporter transporter, String originalName) {
                    this.originalName = originalName;
                }

                @Override
                public final String apply() {
                    return new StringBuilder().append("No entry found: ").append(originalName).toString();
                }
            }

            // A target equal to the original name means the file keeps its name; any other name is
            // reported as a rename. A null pair throws MatchError.
            final class RunNotifier extends h6.l_2<Tuple2<NamedFile, String>, String> implements Serializable {
                private final String originalName;

                public RunNotifier(FileTransporter transporter, String originalName) {
                    this.originalName = originalName;
                }

                @Override
                public final String apply_2(Tuple2<NamedFile, String> pair) {
                    if (pair == null) {
                        throw new MatchError(pair);
                    }
                    String target = pair._2();
                    StringBuilder message = new StringBuilder();
                    String original = originalName;
                    return message.append((target == null ? original == null : target.equals(original)) ? "Just moving: " : "Renaming to: ").append(target)
                            .toString();
                }
            }

            // Exactly one info line is logged per data file: either the planned move or rename, or
            // the missing-entry message. The plan itself is returned unchanged.
            getLog().info((String) entry.map(new RunNotifier(this, name)).getOrElse(new MissingEntryMessage(this, name)));
            return entry;
        }

        return None$.MODULE$;
    }

    private Handler getHandler() { return this.handler; }

    private FragmentLogger getLog() { return this.log; }

    /**
     * Returns true only when a free name was found and moveEntry succeeded. A file that is not a
     * data file, a case where every name is taken, or a failed rename all give false. Up to ten
     * indexed names follow the original.
     */
    public final boolean transfer(File src, File dir) {
        final class FalseSupplier extends AbstractFunction0<Object> implements Serializable {
            public FalseSupplier(FileTransporter transporter) {}

            public final boolean value() {
                return apply$mcZ$sp();
            }

            @Override
            public final Object apply() {
                return BoxesRunTime.boxToBoolean(value());
            }

            @Override
            public boolean apply$mcZ$sp() {
                return false;
            }
        }

        final class RenameEntry extends h6.l_2 implements Serializable {
            private final File dir;

            public RenameEntry(File dir) {
                this.dir = dir;
            }

            @Override
            public final Object apply_2(Object pair) {
                return BoxesRunTime.boxToBoolean(rename((Tuple2) pair));
            }

            /**
             * The planned NamedFile serves as the CachedFile source, and the target is the chosen
             * name inside dir.
             */
            public final boolean rename(Tuple2<CachedFile, String> pair) {
                if (pair == null) {
                    throw new MatchError(pair);
                }
                CachedFile entry = pair._1();
                String name = pair._2();
                return FileTransporter.this.moveEntry(entry, new File(dir, name));
            }
        }

        return BoxesRunTime.unboxToBoolean(this.planTransfer(src, 10, dir)
                .map(new RenameEntry(dir))
                .getOrElse(new FalseSupplier(this)));
    }

    /**
     * A name is free when listing dir with EntryNameFilter(name) gives null or an empty array.
     * File.list returns null when dir is not a readable directory, so such a dir counts every name
     * as free.
     */
    public final boolean isNameFree(String name, File dir) {
        String[] names = dir.list(new EntryNameFilter(name));

        final class HasFiles extends h6.l_2 implements Serializable {
            public HasFiles(FileTransporter transporter) {}

            @Override
            public final Object apply_2(Object names) {
                return BoxesRunTime.boxToBoolean(hasFiles((String[]) names));
            }

            public final boolean hasFiles(String[] names) {
                return Predef$.MODULE$.refArrayOps(names).nonEmpty();
            }
        }

        return !Option$.MODULE$.apply(names)
                .exists(new HasFiles(this));
    }

    /**
     * Each directory item is resolved by its name against the working directory through
     * getAbsoluteFile. The two files are then taken out as source and destination.
     */
    public int transferBetween(DirProp src, DirProp dest) {
        final class AbsoluteFile extends h6.l_2<DirProp, File> implements Serializable {
            public AbsoluteFile(FileTransporter transporter) {}

            @Override
            public final File apply_2(DirProp dir) {
                return new File(dir.getName()).getAbsoluteFile();
            }
        }

        Seq dirs = (Seq) ((TraversableLike) Seq$.MODULE$.apply(Predef$.MODULE$
                .wrapRefArray(new DirProp[]{src, dest})))
                .map(new AbsoluteFile(this), Seq$.MODULE$.canBuildFrom());

        Some matched = Seq$.MODULE$.unapplySeq(dirs);

        // Only a match of exactly two directories proceeds; anything else throws MatchError carrying
        // dirs.
        if (!matched.isEmpty() && matched.get() != null && ((SeqLike) matched.get()).lengthCompare(2) == 0) {
            File srcDir = (File) ((SeqLike) matched.get()).apply(0);
            File destDir = (File) ((SeqLike) matched.get()).apply(1);
            Tuple2 dirPair = new Tuple2(srcDir, destDir);
            File d1 = (File) dirPair._1();
            File d2 = (File) dirPair._2();

            final class ZeroCount extends AbstractFunction0<Object> implements Serializable {
                public ZeroCount(FileTransporter transporter) {}

                public final int value() {
                    return apply$mcI$sp();
                }

                @Override
                public final Object apply() {
                    return BoxesRunTime.boxToInteger(value());
                }

                @Override
                public int apply$mcI$sp() {
                    return 0;
                }
            }

            // A source that is not a directory gives 0. A destination that is not a directory is
            // created with its parents, and a failed creation gives 0. A null listing gives 0.
            // Otherwise the result counts entries that transfer reports as moved, so if three
            // entries are listed and two move, it returns 2.
            return !d1.isDirectory() ? 0 : (!d2.isDirectory() && !d2.mkdirs() ? 0 : BoxesRunTime.unboxToInt(Option$.MODULE$
                    .apply(d1.listFiles())
                    .map(new CountMatching(this, d2))
                    .getOrElse(new ZeroCount(this))));
        } else
            throw new MatchError(dirs);
    }

    /**
     * A zero or negative count returns at once, so a transfer that moved nothing sends no
     * broadcast, log line or toast.
     */
    public void showResult(String name, int count) {
        if (count <= 0)
            return;

        // setPackage limits the broadcast to this app's own package.
        this.context.sendBroadcast(new Intent(ScanActions.MODULE$.action())
                .setPackage(this.context.getPackageName()));

        // The format arguments are the source name and the count as text.
        String msg = this.context.getString(ResourceIds.transportedMessage,
                name, BoxesRunTime.boxToInteger(count).toString());

        getLog().info(msg);

        final class ToastRunnable extends AbstractFunction0<Object> implements Serializable {
            private final String message;

            public ToastRunnable(String message) {
                this.message = message;
            }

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
                Toast.makeText(FileTransporter.this.context, message, Toast.LENGTH_LONG).show();
            }
        }

        // The toast is posted to the handler, so it shows on the handler's thread even when
        // showResult runs on another thread.
        getHandler().post(Runnables.MODULE$.from(new ToastRunnable(msg)));
    }

    /**
     * Renames the index file first, then the data file beside it. A missing data file counts as
     * success once the index rename worked. Target paths come from wrapping targetFile in a
     * NamedFile. If the data rename fails, it warns and returns false with the index file already
     * moved. If the index rename fails, it warns and returns false with both files left in place.
     */
    public boolean moveEntry(CachedFile src, File targetFile) {
        NamedFile target = FileNames.INSTANCE
                .newFileEntry(targetFile);

        if (src.getIndexFile().renameTo(target.getIndexFile())) {
            if (!src.getDataFile().exists() || src.getDataFile().renameTo(target.getDataFile()))
                return true;

            getLog().warn(new StringOps(Predef$.MODULE$
                    .augmentString("failed to rename %s -> %s"))
                    .format(Predef$.MODULE$
                            .genericWrapArray(new Object[]{src.getDataFile().getName(),
                                    target.getDataFile().getName()})));

            return false;
        }

        getLog().warn(new StringOps(Predef$.MODULE$
                .augmentString("failed to rename %s -> %s"))
                .format(Predef$.MODULE$
                        .genericWrapArray(new Object[]{src.getIndexFile().getName(),
                                target.getIndexFile().getName()})));

        return false;
    }

    /**
     * Loads every source and snapshots each one. Every snapshot goes to ProcessSet together with
     * the whole snapshot list, whose size AddFileAction uses to pick a label.
     */
    @Override
    public void run() {
        final class ChildrenSelector extends h6.l_2<Source, Source> implements Serializable {
            public ChildrenSelector(FileTransporter transporter) {}

            @Override
            public final Source apply_2(Source source) {
                return source.snapshot();
            }
        }

        Seq toProcess = (Seq) ((scala.collection.TraversableLike) VideoLoader.MODULE$
                .loadSources(context))
                .map(new ChildrenSelector(this), Seq$.MODULE$.canBuildFrom());

        toProcess.foreach(new ProcessSet(this, toProcess));
    }

    /**
     * Public because AddFileAction reads the default label string through it.
     */
    public final Context context;
    private final FragmentLogger log;
    private final Handler handler;
}
