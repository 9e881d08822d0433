/*
 * Fills a details screen for one data file from its DetailsSubject. bind() reads the subject's
 * FileSession, the file on disk and the loaded sources, and writes each piece into a view found by
 * id through a ViewFinder that wraps the root view. Most steps go through bindText, which sets a
 * TextView's text from an Option and sets its visibility from whether that Option is defined, so
 * absent data hides the matching view. Local classes extending l_2 are passed to the Option and
 * Seq map, flatMap and foreach calls. The thumbnail is sized from a resource or the screen width,
 * then loaded either at once or through an ImageLoadTask.
 */
package app.details;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.Date;

import app.drm.License;
import app.core.DirProp;
import app.core.Source;
import app.core.ThumbnailLoader;
import app.core.VideoLoader;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import scala.reflect.ManifestFactory$;

import h6.l_2;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import scala.Option;
import scala.Option$;
import scala.Tuple2$mcII$sp;
import scala.Predef$;
import scala.Tuple2;
import scala.MatchError;
import scala.None$;

import scala.collection.Seq$;
import scala.collection.Seq;
import scala.collection.TraversableLike;
import scala.collection.TraversableOnce;

import scala.collection.SeqLike;

import scala.collection.immutable.StringOps;

import scala.collection.mutable.StringBuilder;

import view.touch.ViewFinder;
import view.touch.ViewVisibility;

public class DetailsBinder {
    /**
     * Wraps the root view given to the constructor; each lookup returns an Option, so a view that
     * is not found turns its bind step into a no-op.
     */
    private final ViewFinder viewFinder;
    public final DetailsSubject subject;
    public DetailsBinder(DetailsSubject subject, View view) {
        this.subject = subject;
        viewFinder = ViewVisibility.MODULE$.wrapView(view);
    }

    /**
     * Shows the description panel only when the content entries yield a non-null description, then
     * renders that description as HTML and makes its links clickable.
     */
    private void bindDescription() {
        final class DescriptionOf extends l_2<License, Option<String>> implements Serializable {
            @Override
            public Option<String> apply_2(License it) {
                return Option$.MODULE$.apply(it.description);
            }
        }
        // Option.apply turns a null description into None, so both a missing entry and a null
        // description leave content empty.
        final Option content = subject.contentInfo().getEntries().flatMap(new DescriptionOf());
        bindVisibility(ViewIds.description_panel, content.isDefined());
        final int id = ViewIds.description;

        final class ToSpanned extends l_2<String, Spanned> implements Serializable {
            @Override
            public Spanned apply_2(String html) {
                return Html.fromHtml(html);
            }
        }
        // With content empty, bindText receives None, so the description view gets the not-defined
        // visibility, just as the panel does.
        bindText(id, content.map(new ToSpanned()));

        final class EnableLinks extends l_2 implements Serializable {
            public void enableLinks(TextView tv) {
                tv.setMovementMethod(LinkMovementMethod.getInstance());
            }
            @Override
            public Object apply_2(Object v1) {
                enableLinks((TextView) v1);
                return BoxedUnit.UNIT;
            }
        }
        // Link handling is attached whenever the view exists, even when no description was bound.
        findTextView(id).foreach(new EnableLinks());
    }

    /**
     * Fills two label/value pairs of views from the period description of the current session;
     * wrapLines folds any surplus lines into the last value.
     */
    private void bindSubtitles() {
        Seq$ f = Seq$.MODULE$;

        //the labels

        Seq ids = f.apply(Predef$.MODULE$.wrapIntArray(
                new int[]{ViewIds.detail_label_1, ViewIds.detail_value_1, ViewIds.detail_label_2, ViewIds.detail_value_2}));

        //the values

        PeriodFormatter formatter = new PeriodFormatter(subject.context());
        Seq<String> subtitles = formatter.describePeriod(subject.contentInfo().currentSession());
        // count is 4 / 2 = 2, so lines holds at most four strings and never outnumbers ids; the 0
        // default id in zipAll is therefore never used.
        Seq<String> lines = wrapLines(ids.size() / 2, subtitles);

        final class ShowPair extends l_2 implements Serializable {
            /*
                Sets the text of a single TextView.

                label is a view ID, value is the description text
             */
            public void showPair(Tuple2<Object, String> labelAndValue) {
                // A null pair throws MatchError instead of binding anything.
                if (labelAndValue == null) throw new MatchError(labelAndValue);

                final int label = labelAndValue._1$mcI$sp();
                final String value = labelAndValue._2();

                setText(label, value);
            }
            @Override
            public Object apply_2(Object v1) {
                showPair((Tuple2<Object, String>)v1);
                return BoxedUnit.UNIT;
            }
        }

        // HasValue drops only pairs that are themselves null, so a pair whose value is null still
        // reaches setText and its view is bound as absent. For example, a single line "Length: 5
        // min" gives label 1 "Length" and value 1 "5 min", while label 2 and value 2 get null.
        final class HasValue extends l_2 implements Serializable {
            public boolean hasValue(Tuple2<Object, String> t) {
                return t != null;
            }
            @Override
            public Object apply_2(Object v1) {
                return BoxesRunTime.boxToBoolean(hasValue((Tuple2<Object, String>) v1));
            }
        }

        //pair each view ID with a line; views without a line get null

        ((TraversableLike) ids.zipAll(lines, BoxesRunTime.boxToInteger(0), null, f.canBuildFrom()))
                .withFilter(new HasValue())
                .foreach(new ShowPair());
    }

    /**
     * The source name is looked up only when more than one source is loaded. With one source or
     * none, the name view gets None$.MODULE$. The folder path is always set.
     */
    private void bindLocation() {
        VideoLoader loader = VideoLoader.MODULE$;
        Seq<Source> allSources = loader.loadSources(subject.context());

        // getParent returns null for a path with no parent directory; setText then binds None and
        // the folder path view is treated as absent.
        final String path = subject.dataFile().getParent();

        final class DirectoryValue extends l_2<DirProp, String> implements Serializable {
            @Override
            public String apply_2(DirProp dirProp) {
                return dirProp.getValue();
            }
        }

        Option source;
        if (allSources.size() > 1) {
            // A null result from findByName becomes None through Option.apply, so no DirProp
            // method is called on null.
            source = Option$.MODULE$.apply(loader.collectItems(allSources).findByName(path)).map(new DirectoryValue());
        } else {
            source = None$.MODULE$;
        }

        bindText(ViewIds.source_name, source);
        setText(ViewIds.folder_path, path);
    }

    /**
     * Wires the thumbnail ImageView, if present, to the subject's start-player listener and then
     * starts its image load; without that view neither step happens.
     */
    private void bindPlayButton() {
        final class ClickableImage extends l_2 implements Serializable {
            public void bindClick(ImageView img) {
                img.setOnClickListener(subject.startPlayer_onClick());
                loadImage(img);
            }
            @Override
            public Object apply_2(Object v1) {
                bindClick((ImageView) v1);
                return BoxedUnit.UNIT;
            }
        }
        getViewFinder().findView(ViewIds.thumbnail, ManifestFactory$.MODULE$.classType(ImageView.class))
                      .foreach(new ClickableImage());
    }

    /**
     * Returns the thumbnail size in dp as (width, height) at 4:3. A non-empty thumbnail_width
     * resource is parsed as the width; otherwise the width is 90% of the smallest screen width
     * less 40 dp. Dividing by 4 and multiplying back keeps both sides whole: 360 dp gives 9 * 320
     * / 10 = 288, then 288 / 4 = 72, so (288, 216); a resource of 202 gives 50, so (200, 150).
     */
    private Tuple2<Object, Object> computeImageSize() {
        String k = subject.context().getString(ResourceIds.thumbnail_width);
        StringOps o = new StringOps(Predef$.MODULE$.augmentString(k));

        int width;

        if (o.nonEmpty()) {
            // StringOps.toInt parses with Integer.parseInt, so a non-numeric resource throws
            // NumberFormatException here.
            width = new Integer(new StringOps(Predef$.MODULE$.augmentString(k)).toInt());

        } else {
            //90% of available width minus margins
            width = 9 * (getSmallestScreenWidthDp() - 40) / 10;
        }

        //4:3 aspect ratio
        width = width / 4;

        return new Tuple2$mcII$sp(width * + 4, width * 3);
    }

    /**
     * Uses the date format and the time format configured for the context, joined by a single
     * space.
     */
    private String formatDateTime(Date date) {
        String date_s = DateFormat.getDateFormat(subject.context()).format(date);

        String time_s = DateFormat.getTimeFormat(subject.context()).format(date);

        return new StringBuilder().append(date_s).append(" ").append(time_s).toString();
    }

    private ViewFinder getViewFinder() {
        return viewFinder;
    }

    /**
     * Sets the text to the Option's content, or to null for None, and sets visibility from
     * isDefined; if no TextView with that id is found, nothing changes. Callers pass Spanned,
     * String and summary Options, all read as CharSequence.
     */
    private void bindText(int id, final Option<CharSequence> text) {
        final class TextBinding extends l_2 implements Serializable {

            public void bindTextView(TextView tv) {
                tv.setText((CharSequence)text.orNull(Predef$.MODULE$.$conforms()));
                tv.setVisibility(ViewVisibility.MODULE$.toVisibility(text.isDefined()));
            }
            @Override
            public Object apply_2(Object v1) {
                bindTextView((TextView) v1);
                return BoxedUnit.UNIT;
            }
        }
        findTextView(id).foreach(new TextBinding());
    }

    /**
     * Applies the same visibility rule as bindText to any View without touching its text; the
     * description panel uses it.
     */
    private void bindVisibility(int id, final boolean flag) {
        final class VisibilityBinding extends l_2 implements Serializable {
            public void applyVisibility(View v) {
                v.setVisibility(ViewVisibility.MODULE$.toVisibility(flag));
            }
            @Override
            public Object apply_2(Object v1) {
                applyVisibility((View) v1);
                return BoxedUnit.UNIT;
            }
        }
        getViewFinder().findView(id, ManifestFactory$.MODULE$.classType(View.class))
                      .foreach(new VisibilityBinding());
    }

    /**
     * Configuration.smallestScreenWidthDp is the smaller of screen width and height in dp, so the
     * fallback thumbnail width stays the same after rotation.
     */
    private int getSmallestScreenWidthDp() {
        return subject.context().getResources().getConfiguration().smallestScreenWidthDp;
    }

    private Seq wrapLines(int count, Seq lines) {
        //split each line into label and value. when there are more lines than labels,
        //the surplus lines are joined into the last value.

        if (lines.size() <= count) {
            final class SplitEach extends l_2<String, Seq<String>> implements Serializable {
                @Override
                public Seq<String> apply_2(String line) {
                    return splitOnColon(line);
                }
            }
            // Each line becomes a label and a value, so the result has twice as many entries as
            // lines; an empty list gives an empty result.
            return (Seq) lines.flatMap(new SplitEach(), Seq$.MODULE$.canBuildFrom());
        }

        TraversableLike front_lines = (TraversableLike) lines.take(count);

        final class SplitTaken extends l_2<String, Seq<String>> implements Serializable {
            @Override
            public Seq<String> apply_2(String line) {
                return splitOnColon(line);
            }
        }
        Seq<String> front = (Seq) front_lines.flatMap(new SplitTaken(), Seq$.MODULE$.canBuildFrom());

        // front is non-empty because bindSubtitles, the sole caller, passes count 2 and this path
        // needs more lines than count; last is the value half of the last line taken.
        String last = front.last();
        // With lines "A: 1", "B: 2", "C: 3", front is A, 1, B, 2 and back is "2\nC: 3", so the
        // result is A, 1, B, "2\nC: 3"; surplus lines are joined unsplit.
        TraversableOnce back_lines = (TraversableOnce)((SeqLike)lines.drop(count)).$plus$colon(last, Seq$.MODULE$.canBuildFrom());
        String back = back_lines.mkString("\n");

        return (Seq) ((SeqLike) front.dropRight(1)).$colon$plus(back, Seq$.MODULE$.canBuildFrom());
    }

    private Option<TextView> findTextView(int id) {
        return getViewFinder().findView(id, ManifestFactory$.MODULE$.classType(TextView.class));
    }

    /**
     * Binds each section in a fixed order. bindPlayButton runs early, so the thumbnail load starts
     * before the text fields are filled. contentInfo() builds the FileSession on first use, so the
     * first call in this method may do that work.
     */
    public void bind() {
        final Option summary = (Option) subject.contentInfo().getSummary().describeEntries(subject.context().getResources());
        bindText(ViewIds.summary, summary);

        final class ExtraText extends l_2<License, Option<String>> implements Serializable {
            @Override
            public Option<String> apply_2(License it) {
                return Option$.MODULE$.apply(it.extraText);
            }
        }
        // Option.apply maps a null extraText to None, so the extra text view is bound as absent.
        final Option extra_text = subject.contentInfo().getEntries().flatMap(new ExtraText());
        bindText(ViewIds.extra_text, extra_text);

        bindPlayButton();

        // File.lastModified and File.length return 0 for a missing file, so such a file shows the
        // epoch date and a zero size instead of failing.
        setText(ViewIds.modified_date, formatDateTime(new Date(subject.dataFile().lastModified())));

        setText(ViewIds.file_size, Formatter.formatFileSize(subject.context(), subject.dataFile().length()));

        bindSubtitles();

        bindLocation();

        setText(ViewIds.file_name, subject.dataFile().getName());

        bindDescription();
    }

    /**
     * Sets the view's layout width to the thumbnail width in pixels and leaves its height to the
     * layout. It then sets the default bitmap at once, or hands the entry image to an
     * ImageLoadTask. Both paths build their drawable through the same ObjectProgram, together with
     * the session's validity flag.
     */
    public void loadImage(ImageView imgView) {
                Tuple2<Object, Object> size = computeImageSize();
                Tuple2<Object, Object> scale;

                if (size == null) {
                    throw new MatchError(size);
                }

                {
                    final int width = size._1$mcI$sp();
                    final int height = size._2$mcI$sp();

                    scale = new Tuple2$mcII$sp(width, height);
                }

                {
                    final int scale_width = scale._1$mcI$sp();
                    final int scale_height = scale._2$mcI$sp();

                    Resources res = subject.context().getResources();

                    DisplayMetrics met = res.getDisplayMetrics();

                    // density converts dp to pixels: at density 2.0, a 288 dp width becomes a 576
                    // pixel layout width.
                    float density = met.density;

                    //Size the view
                    imgView.getLayoutParams().width = (int) (scale_width * density);

                    //Size the image
                    final ThumbnailLoader.ScaledThumbnailContext of = new ThumbnailLoader.ScaledThumbnailContext(subject.context(),
                                                                                          scale_width,
                                                                                          scale_height);

                    // thumbnail_mode must hold an integer string; toInt throws
                    // NumberFormatException otherwise, before any image is set.
                    String jpeg_progress_key = subject.context().getString(ResourceIds.thumbnail_mode);

                    StringOps progress = new StringOps(Predef$.MODULE$.augmentString(jpeg_progress_key));

                    final ObjectProgram p = new ObjectProgram(subject.context(), progress.toInt());

                    final class HasImage extends l_2<License, Option<String>> implements Serializable {
                        @Override
                        public Option<String> apply_2(License it) {
                            return Option$.MODULE$.apply(it.image);
                        }
                    }
                    // Option.apply turns a null image into None; only in that case is the default
                    // bitmap used, and it is built on the calling thread.
                    Option is_image = subject.contentInfo().getEntries().flatMap(new HasImage());

                    if (is_image.isEmpty()) {
                       imgView.setImageDrawable(p.createDrawable(of.loadDefaultBitmap(), subject.contentInfo().allValid()));
                       return;
                    }

                    //load the image in the background
                    ImageLoadTask task = new ImageLoadTask(imgView) {
                        @Override
                        public Drawable doInBackground1(FileSession info) {
                            return p.createDrawable(of.loadEntryBitmap(info), info.allValid());
                        }
                    };
                    // The task receives the subject's own FileSession, which doInBackground1 reads
                    // for both the bitmap and the validity flag.
                    task.execute1(subject.contentInfo());
                }

    }

    /*
        Sets the text of the TextView with the given id; a null text hides it.
     */

    public void setText(int id, CharSequence s) {
        bindText(id, Option$.MODULE$.apply(s));
    }

    /*
        Splits a line on the first occurrence of ":".
        If the given string S contains no ":", S is paired with the empty label "".

        E.g, if given "Hello: A long sentence", the returned list contains "Hello" and "A long sentence".
     */

        public final Seq splitOnColon(String line) {
            // Only the first colon splits the line, and only the value is trimmed: "Size : 4 MB"
            // gives "Size " and "4 MB", and "a:b:c" gives "a" and "b:c".
            final int index = line.indexOf(':');
            if (index < 0) {
                //Not a labeled line. Print an empty label.
                return Seq$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new String[]{ "", line }));
            }
            return Seq$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(
                    new String[]{(String) new StringOps(Predef$.MODULE$.augmentString(line)).take(index),
                                 ((String)new StringOps(Predef$.MODULE$.augmentString(line))
                                                .drop(index + 1)).trim()}));
        }

}
