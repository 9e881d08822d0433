/*
 * Wraps one string as a Scala-style product type with structural equality, hashing and a text
 * form, and resolves it to a URL through AppInfoProvider. getDefaultValue returns the download
 * section held by PageSections.
 */
package app.core;

import android.content.Context;

import java.io.Serializable;

import scala.runtime.BoxesRunTime;
import scala.runtime.ScalaRunTime$;

import scala.Product$class;
import scala.Product;

import scala.collection.Iterator;

public final class ValueHolder {
    public static Value getDefaultValue() {
        return PageSections.MODULE$.getDownloadSection();
    }

    public static class Value implements Product, Serializable {
        private final String value;

        public Value(String value) {
            this.value = value;
            // Every instance is registered with Product$class as it is constructed.
            Product$class.$init$(this);
        }

        /**
         * Builds the URL from an empty first argument and the wrapped value, creating a new
         * provider on each call.
         */
        public String resolve(Context context) {
            return new AppInfoProvider(context).buildUrl("", getValue());
        }

        /**
         * Equal when the other object is a Value with an equal string (two nulls count as equal)
         * and its canEqual accepts this one.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Value) {
                    String value = getValue();
                    String value2 = ((Value) other).getValue();
                    boolean z = value == null ? value2 == null : value.equals(value2);
                    Value other2 = (Value) other;
                    if (z && other2.canEqual(this)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public boolean canEqual(Object other) {
            return other instanceof Value;
        }

        /**
         * Computed by the Scala runtime from the product's elements, so Values that are equal by
         * equals also hash alike.
         */
        public int hashCode() {
            return ScalaRunTime$.MODULE$._hashCode(this);
        }

        public String getValue() {
            return this.value;
        }

        public int productArity() {
            return 1;
        }

        /**
         * Index 0 is the only valid element. Any other n, for example 1, throws
         * IndexOutOfBoundsException with the message "1".
         */
        public Object productElement(int n) {
            if (n == 0) {
                return getValue();
            }
            throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(n).toString());
        }

        public Iterator<Object> productIterator() {
            return ScalaRunTime$.MODULE$.typedProductIterator(this);
        }

        public String productPrefix() {
            return "Value";
        }

        /**
         * Built by the Scala runtime from productPrefix and the elements, for example Value(abc).
         */
        public String toString() {
            return ScalaRunTime$.MODULE$._toString(this);
        }
    }
}
