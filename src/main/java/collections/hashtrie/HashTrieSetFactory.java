/*
 * The static initializer creates the one instance, and the constructor publishes it in MODULE$.
 * That instance fixes 5 hash bits per level and 32 branches, and newBuilder returns a fresh
 * HashTrieSetBuilder on every call.
 */
package collections.hashtrie;

public final class HashTrieSetFactory
{
    public static HashTrieSetFactory MODULE$;

    private final int bitsPerLevel;

    private final int branchingFactor;

    static {
    	
    	new HashTrieSetFactory();
    }

    
    private HashTrieSetFactory()
    {
        MODULE$ = this;
        
        this.bitsPerLevel = 5;
        this.branchingFactor = 32;
    }

    
    public <T> HashTrieSetCombiner<T> newBuilder() {
      return new HashTrieSetBuilder();
    }
    

    public int getBitsPerLevel() {
      return this.bitsPerLevel;
    }
    

    public int getBranchingFactor() {
      return this.branchingFactor;
    }
}
