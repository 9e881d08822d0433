/*
 * Turns characters drawn from a subclass-supplied source iterator into an iterator of boxed chars
 * and keeps the line and column of each character it reads. hasNext asks the source directly,
 * while next goes through a Cursor2 that pulls the same source, unboxes the character, records the
 * character's start as an encoded offset and moves the line and column on. The cursor and its
 * listener are created lazily under a lock and shared by the whole scanner. The general iterator
 * operations are not implemented here: each passes this scanner to the static helpers in
 * IteratorOps or TraversableOnceOps.
 */
package scan;

import math.Numeric;
import math.Ordering;

import runtime.BoxesRunTime;
import runtime.Nothing;
import runtime.Unit;

import base.DataStream;
import base.Evidence;
import base.Function1;
import base.Function2;
import base.PartialFunction;
import base.Pair2;
import base.VoidAction;

import collection.Iterator;
import collection.IteratorOps;
import collection.Seq;
import collection.Traversable;
import collection.TraversableOnce;
import collection.TraversableOnceOps;

import collection.stream.IndexedSeq;
import collection.stream.Map;
import collection.stream.Set;
import collection.stream.Stream;
import collection.stream.Vector;
import collection.stream.WebViewList;

import mutable.Buffer;
import mutable.StringBuilderWrapper;

import builder.BuilderFactory;

import reflect.ClassTag;

public abstract class TextScanner implements Iterator<Object> {
    /**
     * Volatile, so getListener can read it without locking and still see a fully built object once
     * createListener has published it.
     */
    private volatile TextScanner.ListenerAdapter lazyListener;
    private volatile TextScanner.DefaultCursor lazyCursor;
    private String text;
    private int index;
    private int position;
    private VoidAction<TextScanner> source;
    private VoidAction<Unit> handler;
    private TextScanner.Cursor2 cursor;

    public TextScanner() {
        // The helper state is initialised first, then the plain fields, and the cursor comes last.
        TraversableOnceOps.init(this);
        IteratorOps.init(this);
        this.text = "";
        this.index = 0;
        this.position = 0;
        this.source = null;
        this.handler = null;
        // Building the cursor never calls sourceIterator: DefaultCursor only asks for the
        // listener. So a subclass whose fields are not yet set when this constructor runs is not
        // touched here.
        this.cursor = this.getCursor();
    }

    /**
     * The check and the creation share one lock, so concurrent first calls end up with the same
     * listener.
     */
    private TextScanner.ListenerAdapter createListener() {
        synchronized (this) {
            if (this.lazyListener == null) {
                this.lazyListener = new TextScanner.ListenerAdapter();
            }

            Unit unit = Unit.UNIT;
        }

        return this.lazyListener;
    }

    /**
     * Same locked check-and-create as createListener, so the scanner has at most one DefaultCursor
     * built this way.
     */
    private TextScanner.DefaultCursor createCursor() {
        synchronized (this) {
            if (this.lazyCursor == null) {
                this.lazyCursor = new TextScanner.DefaultCursor();
            }

            Unit unit = Unit.UNIT;
        }

        return this.lazyCursor;
    }

    /**
     * Each general iterator or collection operation below hands this scanner to a static helper
     * and returns that helper's result.
     */
    @Override
    public <B> B $div$colon(B z, Function2<B, Object, B> op) {
        return (B) TraversableOnceOps.$div$colon(this, z, op);
    }

    @Override
    public <B> Iterator<Pair2<Object, B>> zip(Iterator<B> that) {
        return IteratorOps.zip(this, that);
    }

    @Override
    public <B> Iterator<B> concat(VoidAction<TraversableOnce<B>> pf) {
        return IteratorOps.concat(this, pf);
    }

    @Override
    public StringBuilderWrapper addString(StringBuilderWrapper b, String sep) {
        return TraversableOnceOps.addString(this, b, sep);
    }

    @Override
    public StringBuilderWrapper addString(StringBuilderWrapper b, String start, String sep, String end) {
        return TraversableOnceOps.addString(this, b, start, sep, end);
    }

    /**
     * Fast path without locking; createListener is reached only while no listener has been stored
     * yet.
     */
    public TextScanner.ListenerAdapter getListener() {
        return this.lazyListener == null ? this.createListener() : this.lazyListener;
    }

    @Override
    public <B> DataStream<B> collectFirst(PartialFunction<Object, B> pf) {
        return TraversableOnceOps.collectFirst(this, pf);
    }

    @Override
    public <B> void copyToArray(Object xs, int start) {
        TraversableOnceOps.copyToArray(this, xs, start);
    }

    @Override
    public <B> void copyToArray(Object xs, int start, int len) {
        IteratorOps.copyToArray(this, xs, start, len);
    }

    @Override
    public Iterator<Object> drop(int n) {
        return IteratorOps.drop(this, n);
    }

    @Override
    public Iterator<Object> dropWhile(Function1<Object, Object> p) {
        return IteratorOps.dropWhile(this, p);
    }

    @Override
    public boolean exists(Function1<Object, Object> p) {
        return IteratorOps.exists(this, p);
    }

    @Override
    public Iterator<Object> filter(Function1<Object, Object> p) {
        return IteratorOps.filter(this, p);
    }

    @Override
    public DataStream<Object> find(Function1<Object, Object> p) {
        return IteratorOps.find(this, p);
    }

    @Override
    public <B> B foldLeft(B z, Function2<B, Object, B> op) {
        return (B) TraversableOnceOps.foldLeft(this, z, op);
    }

    @Override
    public <B> B foldRight(B z, Function2<Object, B, B> op) {
        return (B) TraversableOnceOps.foldRight(this, z, op);
    }

    @Override
    public boolean forall(Function1<Object, Object> p) {
        return IteratorOps.forall(this, p);
    }

    @Override
    public <U> void foreach(Function1<Object, U> f) {
        IteratorOps.foreach(this, f);
    }

    @Override
    public <B> Iterator<Object>.GroupedIterator<B> grouped(int size) {
        return IteratorOps.grouped(this, size);
    }

    @Override
    public <B> Iterator<B> flatMap(Function1<Object, TraversableOnce<B>> f) {
        return IteratorOps.flatMap(this, f);
    }

    @Override
    public boolean hasNext() {
        // There is no lookahead buffer, so hasNext and the cursor's advance both go straight to
        // the same source.
        return this.sourceIterator().hasNext();
    }

    @Override
    public boolean isEmpty() {
        return IteratorOps.isEmpty(this);
    }

    @Override
    public boolean isTraversableAgain() {
        return IteratorOps.isTraversableAgain(this);
    }

    @Override
    public <B> Iterator<B> map(Function1<Object, B> f) {
        return IteratorOps.map(this, f);
    }

    /**
     * Returns the shared lazily created cursor, which is also the one the constructor stores in
     * the cursor field.
     */
    public TextScanner.DefaultCursor getCursor() {
        return this.lazyCursor == null ? this.createCursor() : this.lazyCursor;
    }

    @Override
    public Object max(Ordering ord) {
        return TraversableOnceOps.max(this, ord);
    }

    @Override
    public Object min(Ordering ord) {
        return TraversableOnceOps.min(this, ord);
    }

    @Override
    public String mkString(String sep) {
        return TraversableOnceOps.mkString(this, sep);
    }

    @Override
    public String mkString(String start, String sep, String end) {
        return TraversableOnceOps.mkString(this, start, sep, end);
    }

    @Override
    public Object next() {
        // Each element returned is the character just read by the cursor, boxed, so line and
        // column change with every call.
        return BoxesRunTime.boxCharacter(this.nextChar());
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Called again on every hasNext and every advance. The subclass therefore has to return the
     * same iterator each time for characters to be read in order, and its elements must be boxed
     * characters.
     */
    public abstract Iterator<Object> sourceIterator();

    public char nextChar() {
        return this.cursor.advance();
    }

    @Override
    public <B> B reduceLeft(Function2<B, Object, B> op) {
        return (B) TraversableOnceOps.reduceLeft(this, op);
    }

    @Override
    public <B> DataStream<B> reduceLeftOption(Function2<B, Object, B> op) {
        return TraversableOnceOps.reduceLeftOption(this, op);
    }

    @Override
    public <B> B reduceRight(Function2<Object, B, B> op) {
        return (B) TraversableOnceOps.reduceRight(this, op);
    }

    @Override
    public WebViewList<Object> reversed() {
        return TraversableOnceOps.reversed(this);
    }

    @Override
    public Iterator<Object> seq() {
        return IteratorOps.seq(this);
    }

    @Override
    public int size() {
        return TraversableOnceOps.size(this);
    }

    @Override
    public Iterator<Object> slice(int from, int until) {
        return IteratorOps.slice(this, from, until);
    }

    @Override
    public <B> Iterator<Object>.GroupedIterator<B> sliding(int size, int step) {
        return IteratorOps.sliding(this, size, step);
    }

    @Override
    public <B> B sum(Numeric<B> num) {
        return (B) TraversableOnceOps.sum(this, num);
    }

    /**
     * Stores the handler and returns this so calls can be chained.
     */
    public TextScanner withHandler(VoidAction<Unit> handler) {
        this.handler = handler;
        return this;
    }

    @Override
    public <B, A1, B1> Iterator<Pair2<A1, B1>> zipAll(Iterator<B> that, A1 thisElem, B1 thatElem) {
        return IteratorOps.zipAll(this, that, thisElem, thatElem);
    }

    @Override
    public Iterator<Object> take(int n) {
        return IteratorOps.take(this, n);
    }

    @Override
    public Iterator<Object> takeWhile(Function1<Object, Object> p) {
        return IteratorOps.takeWhile(this, p);
    }

    @Override
    public <Col> Col to(BuilderFactory<Nothing, Object, Col> cbf) {
        return (Col) TraversableOnceOps.to(this, cbf);
    }

    @Override
    public <B> Object toArray(ClassTag<B> tag) {
        return TraversableOnceOps.toArray(this, tag);
    }

    @Override
    public <B> Buffer<B> toBuffer() {
        return TraversableOnceOps.toBuffer(this);
    }

    @Override
    public IndexedSeq<Object> toIndexedSeq() {
        return TraversableOnceOps.toIndexedSeq(this);
    }

    @Override
    public Iterator<Object> toIterator() {
        return IteratorOps.toIterator(this);
    }

    @Override
    public WebViewList<Object> toList() {
        return TraversableOnceOps.toList(this);
    }

    @Override
    public <T, U> Map<T, U> toMap(Evidence<Object, Pair2<T, U>> ev) {
        return TraversableOnceOps.toMap(this, ev);
    }

    @Override
    public Seq<Object> toSeq() {
        return TraversableOnceOps.toSeq(this);
    }

    @Override
    public <B> Set<B> toSet() {
        return TraversableOnceOps.toSet(this);
    }

    @Override
    public Stream<Object> toStream() {
        return IteratorOps.toStream(this);
    }

    @Override
    public String toString() {
        return IteratorOps.toString(this);
    }

    @Override
    public Traversable<Object> toTraversable() {
        return IteratorOps.toTraversable(this);
    }

    @Override
    public Vector<Object> toVector() {
        return TraversableOnceOps.toVector(this);
    }

    /**
     * Chainable form of setText.
     */
    public TextScanner withTextValue(String text) {
        this.setText(text);
        return this;
    }

    /**
     * Stores the source action and returns this for chaining.
     */
    public TextScanner withSource(VoidAction<TextScanner> source) {
        this.source = source;
        return this;
    }

    @Override
    public Iterator<Object> withFilter(Function1<Object, Object> p) {
        return IteratorOps.withFilter(this, p);
    }

    /**
     * Listener given to every DefaultCursor of this scanner; it overrides only validate.
     */
    public class ListenerAdapter extends TouchObject {
        // Accepts every position without checking it.
        @Override
        public void validate(int line, int column) {
        }
    }

    /**
     * Uses the scanner's shared listener from getListener, so it needs no argument.
     */
    public class DefaultCursor extends TextScanner.Cursor2 {
        public DefaultCursor() {
            super(TextScanner.this.getListener());
        }
    }

    public class Cursor2 {
        /**
         * Character returned by the latest advance; it is unset until the first advance.
         */
        private char currentChar;
        private final TouchObject listener;
        /**
         * Encoded start position of the latest character, as produced by the listener's encode.
         */
        private int offset;
        private int line;
        private int column;
        /**
         * Number of columns a tab adds; there is no setter, so it stays 4.
         */
        private int tabWidth;

        public Cursor2(TouchObject listener) {
            this.listener = listener;
            this.offset = 0;
            this.line = 1;
            this.column = 1;
            this.tabWidth = 4;
        }

        public int getColumn() {
            return this.column;
        }

        public void setColumn(int column) {
            this.column = column;
        }

        public char getChar() {
            return this.currentChar;
        }

        public void setChar(char currentChar) {
            this.currentChar = currentChar;
        }

        public int getLine() {
            return this.line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public char advance() {
            // Pulls the next element from the outer scanner's source and unboxes it as a char.
            this.setChar(BoxesRunTime.charValue(this.getOuter().sourceIterator().next()));
            // The offset is encoded from the line and column before this character is counted, so
            // it marks where the character starts.
            this.setOffset(this.listener.encode(this.getLine(), this.getColumn()));
            char current = this.getChar();
            int updated;
            if (current != '\t') {
                if (current != '\n') {
                    updated = this.getColumn() + 1;
                    this.setColumn(updated);
                } else {
                    this.setColumn(1);
                    updated = this.getLine() + 1;
                    this.setLine(updated);
                }
            } else {
                updated = this.getColumn() + this.getTabWidth();
                this.setColumn(updated);
            }

            // Returns the character just read, not the one after it.
            return this.getChar();
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        /**
         * Lets the cursor reach the scanner that owns it, whose sourceIterator feeds advance.
         */
        public TextScanner getOuter() {
            return TextScanner.this;
        }

        public int getTabWidth() {
            return this.tabWidth;
        }
    }
}
