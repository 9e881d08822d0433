package app.common;

import scala.Option;

/** Two-way conversion between a value and its string form; parse is None for a bad string. */
public interface StringFormat<A> {
    String apply(A value);

    Option<A> parse(String string);
}
