/*
 * Concrete, empty subclass that makes the abstract set combiner instantiable.
 */
package collections.hashtrie;

public final class HashTrieSetBuilder extends HashTrieSetCombiner {}
