/*
 * Singleton source of Bundle codecs for single values: string-backed codecs built from a
 * StringFormat, and fixed codecs for int, int[] and String[]. Each typed codec reads the raw value
 * with read and wraps it through OptionalCodecs, which yields None when the key is absent. put
 * writes the value directly under the key.
 */
package app.bundle;

import android.os.Bundle;

import app.common.StringFormat;

import scala.runtime.BoxesRunTime;

import scala.Option;

public class BundleTypes
        implements CodecSource {
    public static BundleTypes MODULE$;

    static {
        new BundleTypes();
    }

    /**
     * Builds a new string-backed codec on each call; nothing is cached.
     */
    public <A> StringCodec<A> codecFor(StringFormat<A> format) {
        return CodecSourceSupport.create(this, format);
    }

    public BundleTypes() {
        MODULE$ = this;
        CodecSourceSupport.init(this);
    }

    /**
     * Adds a raw read that returns the Bundle value without checking the key, leaving absence
     * handling to get.
     */
    public interface TypedCodec<A> extends KeyedCodec<A> {
        A read(Bundle bundle, String key);
    }

    public static class IntCodec implements TypedCodec<Object> {
        public static IntCodec MODULE$;

        static {
            new IntCodec();
        }

        public IntCodec() {
            MODULE$ = this;
            OptionalCodecs.init(this);
        }

        /**
         * Boxes the int so this codec can serve as a TypedCodec of Object.
         */
        @Override
        public Object read(Bundle bundle, String key) {
            return BoxesRunTime.boxToInteger(this.readInt(bundle, key));
        }


        public int readInt(Bundle bundle, String key) {
            return bundle.getInt(key);
        }

        public void writeInt(Bundle bundle, String key, int n) {
            bundle.putInt(key, n);
        }


        /**
         * The key is checked first because getInt returns 0 for a missing key, which would look
         * the same as a stored 0.
         */
        @Override
        public Option<Object> get(Bundle bundle, String key) {
            return OptionalCodecs.readOptional(this, bundle, key);
        }

        /**
         * BoxesRunTime.unboxToInt turns a null value into 0, so put with null stores 0.
         */
        @Override
        public void put(Bundle bundle, String key, Object value) {
            this.writeInt(bundle, key, BoxesRunTime.unboxToInt(value));
        }
    }

    public static class IntArrayCodec implements TypedCodec<int[]> {
        public static IntArrayCodec MODULE$;

        static {
            new IntArrayCodec();
        }

        public IntArrayCodec() {
            MODULE$ = this;
            OptionalCodecs.init(this);
        }

        @Override
        public int[] read(Bundle bundle, String key) {
            return bundle.getIntArray(key);
        }

        @Override
        public void put(Bundle bundle, String key, int[] array) {
            bundle.putIntArray(key, array);
        }

        /**
         * getIntArray returns null when the stored value is not an int array, and Option(null)
         * then gives None even though the key exists.
         */
        @Override
        public Option<int[]> get(Bundle bundle, String key) {
            return OptionalCodecs.readOptional(this, bundle, key);
        }
    }

    public static class StringArrayCodec implements TypedCodec<String[]> {
        public static StringArrayCodec MODULE$;

        static {
            new StringArrayCodec();
        }

        public StringArrayCodec() {
            MODULE$ = this;
            OptionalCodecs.init(this);
        }

        @Override
        public String[] read(Bundle bundle, String key) {
            return bundle.getStringArray(key);
        }

        /**
         * As with int arrays, a value of another type stored under the key reads back as None.
         */
        @Override
        public Option<String[]> get(Bundle bundle, String key) {
            return OptionalCodecs.readOptional(this, bundle, key);
        }

        @Override
        public void put(Bundle bundle, String key, String[] string) {
            bundle.putStringArray(key, string);
        }
    }
}
