/*
 * Set counterpart of the map combiner. Elements are spread over 32 buckets by the low five bits of
 * their hash, and result turns the occupied buckets into one persistent hash trie. Each bucket is
 * a chunked buffer created on first use. result drops null buckets and runs SetCombineTask over
 * the remaining chunk chains. The task support may split the index range and build subtries into a
 * shared array. Finally the subtries are combined using a bitmap of occupied bucket indices and
 * the summed subtrie size.
 */
package collections.hashtrie;

import base.ArrayBuilders;
import base.Conversions;
import base.DataStream;

import mutable.ChunkedBuffer;
import mutable.CollectionBuilder;

import parallel.BucketedCombiner;
import parallel.ParallelTask;
import parallel.TaskDefaults;
import parallel.Thresholds;

import persistent.Lists;
import persistent.PersistentHashSet;
import persistent.PersistentHashSetFactory;
import collection.stream.WebViewList;

import reflect.ClassTags;

import runtime.AbstractFunction1;
import runtime.AbstractFunction2;
import runtime.BoxedUnit;
import runtime.Futures;

public abstract class HashTrieSetCombiner<T> extends BucketedCombiner<T, OfflineHelper<T>, Object, HashTrieSetCombiner<T>>
{
	private final PersistentHashSet<T> trie;
	

	public HashTrieSetCombiner()
    {

      super(HashTrieSetFactory.MODULE$.getBranchingFactor());
      
      this.trie = (PersistentHashSet) PersistentHashSetFactory.MODULE$.empty();
    }
	
    
    @Override
    public CollectionBuilder append(final Object x) {
    	
    	// The cast to T is unchecked because T is erased, so the element reaches add unchanged.
    	return add((T) x);
    }
    
    
    @Override
    public HashTrieSetCombiner<T> add(final T x) {

      // Counts every add, including repeated elements. The size of the returned set comes from the
      // subtries instead.
      setSize(getSize() + 1);

      // An element hashing to 100 (binary 1100100) lands in bucket 4, since 100 & 31 = 4.
      int pos = getTrie().computeHash(x) & 0x1f;
      if (getBuckets()[pos] == null)
        getBuckets()[pos] = new ChunkedBuffer<>(ClassTags.MODULE$.anyTag());
      getBuckets()[pos].add(x);
      return this;
    }
    
    
    public PersistentHashSet<T> getTrie() {

      return this.trie;
    }
    
    
    @Override
    public OfflineHelper<T> result() {
    	

    	// Keeps the non-null buckets in ascending index order and reduces each to its first chunk.
    	// The remaining chunks are reached through next() during buildSubTrie.
    	final ChunkedBuffer.Chunk[] subtries = ((ChunkedBuffer.Chunk[])(Conversions.MODULE$.arrayOps((Object[]) Conversions.MODULE$.arrayOps(getBuckets()).filter(new AbstractFunction1() {
    		final public boolean nonNull(final ChunkedBuffer<Object> ha) {
    			return ha != null;
    		}

    		@Override
    		public Object apply(Object v1) {

    			return Futures.boxBoolean(nonNull((ChunkedBuffer<Object>) v1));
    		}
    	}
    	)).map( new AbstractFunction1<ChunkedBuffer<Object>, ChunkedBuffer.Chunk<Object>>() {

    		@Override
    		final public ChunkedBuffer.Chunk<Object> apply(final ChunkedBuffer<Object> ha) {
    			return ha.firstChunk();
    		}
    	},
    	ArrayBuilders.MODULE$.builderFor(ClassTags.MODULE$.forClass(ChunkedBuffer.Chunk.class)))));

    	// One result slot per occupied bucket. Slot j is filled by whichever leaf task owns index
    	// j.
    	final PersistentHashSet<T>[] tries = new PersistentHashSet[subtries.length];

    	taskSupport().execute(new SetCombineTask(subtries, tries, 0, subtries.length));

    	// tm marks occupied bucket indices. With elements only in buckets 2 and 4, tm = 4 | 16 =
    	// 20, and tries[0] and tries[1] belong to bits 2 and 4 in that order.
    	int tm = 0;
    	for (int i = 0; i < HashTrieSetFactory.MODULE$.getBranchingFactor(); i++)
    		if (getBuckets()[i] != null) tm |= (1 << i);

    	int totalSize = Futures.unboxInt(Conversions.MODULE$.arrayOps(tries).foldLeft(Futures.boxInt(0),
    			new AbstractFunction2() {

    		final public int sum(final int a,final PersistentHashSet<T> b) {

    			return a + b.size();
    		}

    		@Override
    		public Object apply(final Object v1, final Object v2) {

    			return Futures.boxInt(sum(Futures.unboxInt(v1), (PersistentHashSet<T>) v2));
    		}
		}));

    	// Zero elements give an empty set. A total of one wraps tries[0] with no root node.
    	// Anything larger becomes a TrieNode holding the bitmap, the subtries and the total.
    	if (totalSize == 0) return new OfflineHelper<T>();
    	else if (totalSize == 1) return new OfflineHelper<T>(tries[0]);
    	else {

    		PersistentHashSet.TrieNode<T> root = new PersistentHashSet.TrieNode<T>(tm, tries, totalSize);
    		return new OfflineHelper<T>(root);
    	}
	}

    
	/**
	 * Task over the index range [offset, offset + length) of the shared chunk and result arrays.
	 * The halves produced by split cover disjoint ranges, so no two leaves write the same slot.
	 */
	public class SetCombineTask implements ParallelTask
	{

		private volatile Throwable failure;
		private final ChunkedBuffer.Chunk<Object>[] tasks;
		private final PersistentHashSet<T>[] results;
		private final int offset;
		private final int length;

		public SetCombineTask (final ChunkedBuffer.Chunk<Object>[] tasks,
				      			final PersistentHashSet<T>[] results,
				      			final int offset,
				      			final int length) {

			this.tasks = tasks;
			this.results = results;
			this.offset = offset;
			this.length = length;
			TaskDefaults.init(this);
			state = BoxedUnit.UNIT;
		}

		private BoxedUnit state;

		/**
		 * Builds a fresh set from one bucket by walking the chunk chain and inserting the first
		 * getCount() items of each chunk. Each item goes in with its own hash and a level value of
		 * 5, the number of bits already used to pick the bucket.
		 */
		private PersistentHashSet<T> buildSubTrie(final ChunkedBuffer.Chunk<Object> ha) {

			PersistentHashSet target = new PersistentHashSet<>();
			ChunkedBuffer.Chunk<Object> hatsk = ha;
			while (hatsk != null) {
				
				Object arr[] = (Object[]) hatsk.getItems();
				int arrlength = hatsk.getCount();
				int i = 0;
				while (i < arrlength) {
					Object value = arr[i];
					target = target.updated(value, target.computeHash(value), HashTrieSetFactory.MODULE$.getBitsPerLevel());
					i += 1;
				}
				hatsk = hatsk.next();
			}
			return target;
		}

		/** Splits the task into two halves. */
		@Override
		public WebViewList<HashTrieSetCombiner<T>.SetCombineTask> split() {
			
			// Integer halving: length 7 yields two tasks, with lengths 3 and 4, starting at offset
			// and offset + 3.
			final int ntl = length / 2;
			return Lists.MODULE$.fromSeq(Conversions.MODULE$.wrapArray(new HashTrieSetCombiner.SetCombineTask[] {
				
					getOuter().new SetCombineTask( tasks, results, offset, ntl),
					getOuter().new SetCombineTask( tasks, results, offset + ntl, length - ntl)
					}));
		}

		
		/** Whether the task should be split further */
		@Override
		public boolean shouldSplitFurther() {
			
			// Stops splitting once the range is no longer than the threshold computed from the
			// total subtrie count and the parallelism of the task support.
			return length > Thresholds.MODULE$.fromSize(results.length, getOuter().taskSupport().parallelism());
		}

		
		/** Leaf computation */
		@Override
		public void leaf(final DataStream r) {
			
			// Builds subtries only for this task's own slice, since results is shared with sibling
			// tasks.
			for (int i = offset; i < offset + length; i++)
				results[i] = buildSubTrie(tasks[i]);
		}

		
		public void finish() {

		}
		
		@Override
		public void mergeThrowables(final ParallelTask that) {

			TaskDefaults.mergeThrowables(this, that);
		}

		@Override
		public Object stop() {
			
			finish();
			return BoxedUnit.UNIT;
		}

		@Override
		public Object repr() {

			return TaskDefaults.repr(this);
		}

		@Override
		public void tryLeaf(final DataStream p) {

			TaskDefaults.tryLeaf(this, p);
		}

		@Override
		public void merge(final Object r) {

			TaskDefaults.merge(this, r);
		}

		@Override
		public Throwable getThrowable() {

			return failure;
		}

		@Override
		public void setThrowable(final Throwable t) {

			// failure is volatile, so a value set on one thread is visible to other threads
			// reading it through getThrowable.
			failure = t;
		}

		@Override
		public void forwardThrowable() {

			TaskDefaults.forwardThrowable(this);
		}

		@Override
		public void tryMerge(final Object result) {

			TaskDefaults.tryMerge(this, result);
		}

		@Override
		public void signalAbort() {

			TaskDefaults.signalAbort(this);
		}

	    @Override
	    public void setResult(Object r) {

	        setState((BoxedUnit) r);
	    }

	    public void setState(BoxedUnit r) {

	        state = r;
	    }

		/**
		 * Gives split access to the enclosing combiner, so new tasks are created on it and its
		 * task support is consulted.
		 */
		public HashTrieSetCombiner getOuter() {

			return HashTrieSetCombiner.this;
		}
    }
}
