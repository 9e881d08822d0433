/*
 * b2_2 adds no members of its own to m5_2.
 */
package collection.stream;

import r5.m5_2;

public interface b2_2<A>
        extends m5_2<A> {}
