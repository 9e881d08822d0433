/*
 * Wraps a seek bar and the panorama view as a ProgressListener that moves the bar's thumb to each
 * reported position. Equality, hashing and toString follow the Scala Product contract over the two
 * fields, seekBar then vrView, so two wrappers around the same widgets compare equal and hash
 * alike.
 */
package app.ui;

import android.widget.SeekBar;

import scala.runtime.BoxesRunTime;
import scala.runtime.ScalaRunTime$;
import jp.dalrezo.sdk.player.MediaPlayer2;

import java.io.Serializable;

import scala.Product;
import scala.Product$class;
import scala.collection.Iterator;
import app.license.PanoramaLayout;

public class VideoBar implements ProgressListener, Product, Serializable {
    private final SeekBar seekBar;
    private final PanoramaLayout vrView;

    public VideoBar(final SeekBar seekBar, final PanoramaLayout vrView) {
        this.seekBar = seekBar;
        this.vrView = vrView;
        // Calls the Scala Product trait initializer, which a Java class implementing that trait
        // has to invoke itself.
        Product$class.$init$(this);
    }

    @Override
    public void onProgress(final MediaPlayer2 player, final long seek) {
        // Narrowed to int, the same way VideoController narrows the duration it sets as the bar's
        // max, so both use one millisecond scale.
        seekBar.setProgress((int) seek);
    }

    @Override
    public boolean canEqual(final Object o) {
        return o instanceof VideoBar;
    }

    @Override
    public boolean equals(final Object o) {
        // A null field matches only null; once both fields match, the other object's canEqual must
        // also accept this one, so a subclass that narrows canEqual is never equal to a plain
        // VideoBar.
        boolean b;
        if (this == o) {
            b = true;
        }
        else {
            b = false;
            if (o instanceof VideoBar) {
                final VideoBar videoBar = (VideoBar)o;
                boolean b2 = false;
                Label_0056:
                {
                    Label_0048: {
                        final SeekBar seekBar = this.getSeekBar();
                        final SeekBar seekBar2 = videoBar.getSeekBar();
                        if (seekBar == null) {
                            if (seekBar2 != null) {
                                break Label_0048;
                            }
                        }
                        else if (!seekBar.equals(seekBar2)) {
                            break Label_0048;
                        }
                        final PanoramaLayout vrView = this.getVrView();
                        final PanoramaLayout vrView2 = videoBar.getVrView();
                        if (vrView == null) {
                            if (vrView2 != null) {
                                break Label_0048;
                            }
                        }
                        else if (!vrView.equals(vrView2)) {
                            break Label_0048;
                        }
                        if (videoBar.canEqual(this)) {
                            b2 = true;
                            break Label_0056;
                        }
                    }
                    b2 = false;
                }
                b = b2;
            }
        }
        return b;
    }

    @Override
    public int hashCode() {
        // Hashes the product prefix and both elements, so it agrees with equals.
        return ScalaRunTime$.MODULE$._hashCode(this);
    }

    public PanoramaLayout getVrView() {
        return this.vrView;
    }

    public SeekBar getSeekBar() {
        return this.seekBar;
    }

    @Override
    public int productArity() {
        return 2;
    }

    @Override
    public Object productElement(final int i) {
        // Index 0 is the seek bar and 1 the view; any other index throws, with the index as the
        // message.
        Object o = null;
        switch (i) {
            default: {
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(i).toString());
            }
            case 0:
                o = this.getSeekBar();
                break;
            case 1:
                o = this.getVrView();
                break;
        }
        return o;
    }

    @Override
    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix() {
        return "VideoBar";
    }

    @Override
    public String toString() {
        // Yields the prefix followed by both fields in parentheses, as in
        // VideoBar(seekBar,vrView), using each field's own toString.
        return ScalaRunTime$.MODULE$._toString(this);
    }
}
