/*
 * A single shared instance exists. The static initializer creates it, and the constructor stores
 * it in MODULE$. That instance fixes 5 hash bits per trie level and a branching factor of 32,
 * which is 2 to the power 5.
 */
package collections.hashtrie;

public final class HashTrieMapFactory
{
    public static HashTrieMapFactory MODULE$;

    private final int bitsPerLevel;

    private final int branchingFactor;

    static
    {
        new HashTrieMapFactory();
    }

    private HashTrieMapFactory()
    {
        MODULE$ = this;
        this.bitsPerLevel = 5;
        this.branchingFactor = 32;
    }

    public <K, V> HashTrieMapCombiner<K, V> newBuilder()
    {
        return new HashTrieMapBuilder();
    }

    public int getBitsPerLevel()
    {
        return this.bitsPerLevel;
    }

    public int getBranchingFactor()
    {
        return this.branchingFactor;
    }
}
