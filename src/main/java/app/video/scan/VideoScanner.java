/*
 * Scala-style singleton that finds downloaded videos on local storage. scanVideos loads the
 * sources, maps each one through snapshot(), and collects the directory properties. It then pairs
 * each directory name with a File and lists every directory whose listing succeeds. For each data
 * file found, it opens a metadata session and turns valid ones into DownloadItems, which are
 * collected and returned sorted by modification time. attachMetadata opens a session for a single
 * item that already exists.
 */
package app.video.scan;

import android.content.Context;

import app.core.DirProp;
import app.core.DirPropList;
import app.core.Source;
import app.core.VideoLoader;
import app.details.DownloadItem;
import app.details.FileNames;
import app.details.FileSession;
import app.details.FileSessionFactory;
import app.drm.ContextHolder;
import app.drm.License;

import java.io.File;

import scala.MatchError;
import scala.Option$;
import scala.Predef$;
import scala.Some;
import scala.Tuple2;
import scala.collection.Iterable;
import scala.collection.Iterable$;
import scala.collection.JavaConversions$;
import scala.collection.Seq;
import scala.collection.Seq$;
import scala.collection.immutable.Nil$;
import scala.runtime.AbstractFunction1;
import scala.runtime.AbstractFunction2;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;
import scala.runtime.ObjectRef;

public final class VideoScanner {
    /**
     * The static initializer runs the private constructor, and the constructor publishes the
     * single instance here.
     */
    public static VideoScanner MODULE$;

    static {
        new VideoScanner();
    }

    private VideoScanner() {
        MODULE$ = this;
    }

    public Seq<DownloadItem> scanVideos(Context context) {
        VideoLoader loader = VideoLoader.MODULE$;
        // Each loaded source is replaced by the result of its snapshot() before collectItems
        // builds the directory list from them.
        DirPropList dirs = loader.collectItems((Seq) ((Iterable) loader.loadSources(context)).map(new AbstractFunction1<Source, Source>() {
            @Override
            public Source apply(Source v1) {
                return v1.snapshot();
            }
        }, Seq$.MODULE$.canBuildFrom())
        );
        // ObjectRef lets the nested anonymous functions reassign the growing sequence, since a
        // captured Java local must be effectively final; it starts empty.
        final ObjectRef<Seq<DownloadItem>> videos = ObjectRef.create((Seq<DownloadItem>) Seq$.MODULE$.apply(Nil$.MODULE$));
        // One factory over the context's store serves every file in this scan.
        final FileSessionFactory metadataStore = new FileSessionFactory(ContextHolder.storeFor(context));
        ((Iterable) ((Iterable) ((Iterable) JavaConversions$.MODULE$.iterableAsScalaIterable(dirs))
                .map(new AbstractFunction1<DirProp, Tuple2<DirProp, File>>() {
                    @Override
                    public Tuple2<DirProp, File> apply(DirProp dir) {
                        // The DirProp name is used directly as a file system path.
                        return new Tuple2<>(dir, new File(dir.getName()));
                    }
                }, Iterable$.MODULE$.canBuildFrom()))
                .withFilter(new AbstractFunction1<Tuple2<DirProp, File>, Object>() {
                    @Override
                    public Object apply(Tuple2<DirProp, File> pair) {
                        // new File never yields null, so in practice this filter only tests
                        // isDirectory; the MatchError branch covers a null pair.
                        if (pair != null) {
                            File dir = pair._2();
                            if (dir != null) {
                                return BoxesRunTime.boxToBoolean(dir.isDirectory());
                            }
                        }
                        throw new MatchError(pair);
                    }
                })
                .map(new AbstractFunction1<Tuple2<DirProp, File>, Tuple2<Tuple2<DirProp, File>, File[]>>() {
                    @Override
                    public Tuple2<Tuple2<DirProp, File>, File[]> apply(Tuple2<DirProp, File> pair) {
                        if (pair != null) {
                            File dir = pair._2();
                            if (dir != null) {
                                // listFiles returns null when the directory cannot be read.
                                return new Tuple2<>(pair, dir.listFiles());
                            }
                        }
                        throw new MatchError(pair);
                    }
                }, Iterable$.MODULE$.canBuildFrom()))
                .withFilter(new AbstractFunction1<Tuple2<Tuple2<DirProp, File>, File[]>, Object>() {
                    @Override
                    public Object apply(Tuple2<Tuple2<DirProp, File>, File[]> p) {
                        if (p != null) {
                            Tuple2<DirProp, File> dir = p._1();
                            File[] files = p._2();
                            if (dir != null && dir._2() != null) {
                                // Pairs with a null listing are dropped here, so the foreach below
                                // only sees real arrays.
                                return BoxesRunTime.boxToBoolean(files != null);
                            }
                        }
                        throw new MatchError(p);
                    }
                })
                .foreach(new AbstractFunction1<Tuple2<Tuple2<DirProp, File>, File[]>, BoxedUnit>() {
                    @Override
                    public BoxedUnit apply(Tuple2<Tuple2<DirProp, File>, File[]> p) {
                        if (p != null) {
                            Tuple2<DirProp, File> dir = p._1();
                            File[] files = p._2();
                            if (dir == null || dir._2() == null || files == null) {
                                throw new MatchError(p);
                            }
                            final AbstractFunction1<File, Object> isDataFile = new AbstractFunction1<File, Object>() {
                                @Override
                                public Object apply(File path) {
                                    // Only files that FileNames classifies as data files are
                                    // opened as sessions.
                                    return BoxesRunTime.boxToBoolean(FileNames.INSTANCE.isDataFile(path));
                                }
                            };
                            Predef$.MODULE$
                                    .refArrayOps(files)
                                    .withFilter(isDataFile)
                                    .foreach(new AbstractFunction1<File, BoxedUnit>() {
                                        @Override
                                        public BoxedUnit apply(File file) {
                                            FileSession session = metadataStore.createSession(file);
                                            License metadata = session.currentEntry();
                                            // A file is skipped silently unless its session has a
                                            // current entry and allValid() holds.
                                            if (metadata != null && session.allValid()) {
                                                DownloadItem item = new DownloadItem();
                                                item.setFile(file);
                                                item.setLabel(metadata.label);
                                                item.setKey(metadata.key);
                                                item.setTag(metadata.tag);
                                                // Every item gets the same fixed type string,
                                                // whatever the file holds.
                                                item.setName("video/mpeg4");
                                                item.setSession(session);
                                                // Each append builds a new Seq by concatenating a
                                                // one-element Option onto the previous one.
                                                videos.elem = (Seq<DownloadItem>) ((Seq) videos.elem).$plus$plus(Option$.MODULE$.option2Iterable(new Some<>(item)), Seq$.MODULE$.canBuildFrom());
                                            }
                                            return BoxedUnit.UNIT;
                                        }
                                    });
                            return BoxedUnit.UNIT;
                        }
                        throw new MatchError(p);
                    }
                });
        // Newest files first.
        return videos.elem.sortWith(new AbstractFunction2<DownloadItem, DownloadItem, Object>() {
            @Override
            public Object apply(DownloadItem previous, DownloadItem item) {
                // long2Long boxes the times so that compareTo can be used; the result is true when
                // previous was modified later. For example, times 2000 and 1000 put the 2000 item
                // first, and sortWith is stable, so equal times keep their scan order.
                return BoxesRunTime.boxToBoolean(Predef$.MODULE$.long2Long(previous.getFile().lastModified()).compareTo(Predef$.MODULE$.long2Long(item.getFile().lastModified())) > 0);
            }
        });
    }

    /**
     * Builds a new factory on each call and replaces the item's session without checking
     * currentEntry or allValid, then returns the same item.
     */
    public DownloadItem attachMetadata(DownloadItem item, Context context) {
        FileSessionFactory metadataStore = new FileSessionFactory(ContextHolder.storeFor(context));
        item.setSession(metadataStore.createSession(item.getFile()));
        return item;
    }
}
