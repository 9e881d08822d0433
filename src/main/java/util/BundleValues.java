/*
 * Converts a Symbol to its name and back for storage in a Bundle; parse never reports failure and
 * always returns Some.
 */
package util;

import app.common.StringFormat;

import scala.Option;
import scala.Some;
import scala.Symbol;
import scala.Symbol$;

/** String forms of values kept in Bundles. */
public final class BundleValues {
    private BundleValues() {
    }

    /** A Symbol stored as its name. */
    public static final class NameValue implements StringFormat<Symbol> {
        public static final NameValue MODULE$ = new NameValue();

        private NameValue() {
        }

        @Override
        public String apply(Symbol value) {
            return value.name();
        }

        @Override
        public Option<Symbol> parse(String string) {
            // Symbol.apply returns the interned symbol, so equal names give the same instance.
            return new Some<Symbol>(Symbol$.MODULE$.apply(string));
        }
    }
}
