/*
 * b1_2 is an m1_2 whose third type argument is b1_2 itself.
 */
package collection.stream;

public interface b1_2<A, Coll> extends m1_2<A, Coll, b1_2<A, Coll>> {}
