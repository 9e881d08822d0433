package collections.hashtrie;

/**
 * A builder class for persistent hash tries creating them by merging key/value pairs.
 * 
 */
public final class HashTrieMapBuilder extends HashTrieMapCombiner {}
