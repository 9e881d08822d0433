/*
 * Collects key/value pairs into 32 buckets chosen by the low five bits of each key's hash, then
 * turns them into one hash trie. add and append both route to addEntry, which appends to a chunked
 * buffer for that bucket. result drops the empty buckets and hands each chunk chain to
 * MapCombineTask. The task support may split that task into halves, and each leaf builds
 * persistent subtries into a shared array at its own indices. result then builds the occupancy
 * bitmap, sums the subtrie sizes and returns an empty map, the single subtrie, or a new root node.
 */
package collections.hashtrie;

import base.ArrayBuilders;
import base.Conversions;
import base.DataStream;
import base.Pair2;

import generic.Growable;

import mutable.ChunkedBuffer;
import mutable.CollectionBuilder;
import mutable.StringBuilderWrapper;

import parallel.BucketedCombiner;
import parallel.ParallelTask;
import parallel.TaskDefaults;
import parallel.Thresholds;

import persistent.Lists;
import persistent.PersistentHashMap;
import persistent.PersistentHashMapFactory;
import collection.stream.WebViewList;

import reflect.ClassTags;

import runtime.AbstractFunction1;
import runtime.AbstractFunction2;
import runtime.BoxedUnit;
import runtime.Futures;

/**
 * A combiner for hash tries.
 */
public abstract class HashTrieMapCombiner<K, V> extends BucketedCombiner {

	private final PersistentHashMap<K, V> trie;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Growable add(final Object x) {

		// Casts to the raw Pair2 type, so any other element type fails here with
		// ClassCastException.
		return addEntry((Pair2<K, V>) x);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CollectionBuilder append(final Object x) {

		return addEntry((Pair2<K, V>) x);
	}
	
	public HashTrieMapCombiner<K, V> addEntry(final Pair2<K, V> x) {

		// Counts every call, even for a key added before. The size of the built map is summed from
		// the subtries instead.
		setSize(getSize() + 1);

		// The low five bits pick the bucket: a key hashing to 71 (binary 1000111) goes to bucket
		// 7.
		int pos = getTrie().computeHash(x.first()) & 0x1f;
		// Buckets are created lazily, so a null slot means no key had that hash prefix. result
		// relies on this both for filtering and for the bitmap.
		if (getBuckets()[pos] == null)
			getBuckets()[pos] = new ChunkedBuffer<>(ClassTags.MODULE$.forClass(Pair2.class));
		getBuckets()[pos].add(x);
		return this;
	}

	public HashTrieMapCombiner() {

		// The bucket count passed to the base is the factory's branching factor, 32, which matches
		// the 0x1f mask in addEntry.
		super(HashTrieMapFactory.MODULE$.getBranchingFactor());
		this.trie = PersistentHashMapFactory.MODULE$.empty();
	}

	public PersistentHashMap<K, V> getTrie() {

		return trie;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ParallelHashMap<K, V> result() {

		// Keeps only non-null buckets, in ascending bucket order, and takes the first chunk of
		// each. Later chunks are reached through next() inside buildSubTrie.
		ChunkedBuffer.Chunk[] subtries =
			(ChunkedBuffer.Chunk[]) Conversions.MODULE$.arrayOps((Object[]) Conversions.MODULE$.arrayOps(getBuckets()).filter(new AbstractFunction1() {
	            public final boolean nonNull(final ChunkedBuffer<Pair2<K, V>> ha) {
	              return ha != null;
	            }

	            @Override
	            public Object apply(final Object v1) {
	              return Futures.boxBoolean(nonNull((ChunkedBuffer<Pair2<K, V>>) v1));
	            }
			})).map(new AbstractFunction1<ChunkedBuffer<Pair2<K, V>>, ChunkedBuffer.Chunk<Pair2<K, V>>>() {
	            @Override
	            public final ChunkedBuffer.Chunk<Pair2<K, V>> apply(final ChunkedBuffer<Pair2<K, V>> ha) {
	            	
	              return ha.firstChunk();
	            }
			}, ArrayBuilders.MODULE$.builderFor(ClassTags.MODULE$.forClass(ChunkedBuffer.Chunk.class)));

		final PersistentHashMap<K, V> tries[] = new PersistentHashMap[subtries.length];

		// The size sum below reads every tries slot, and the leaves of this task tree are what
		// fill those slots.
		taskSupport().execute(new MapCombineTask(subtries, tries, 0, subtries.length));

		int tm = 0;
		// Bit i is set exactly when bucket i is non-null. For example, buckets 0 and 5 alone give
		// tm = 1 | 32 = 33. Because the filter kept ascending order, tries[j] belongs to the j-th
		// set bit.
		for (int i = 0; i < HashTrieMapFactory.MODULE$.getBranchingFactor(); i++)
			if (getBuckets()[i] != null) tm |= (1 << i);

		// Folds left to right from a boxed 0, adding each subtrie's size.
		final int totalSize =
			Futures.unboxInt(Conversions.MODULE$.arrayOps(tries).foldLeft(Futures.boxInt(0), new AbstractFunction2() {
	            public final int sum(final int a,final  PersistentHashMap<K, V> b) {
	              return a + b.size();
	            }
	            @Override
	            public Object apply(final Object v1, final Object v2) {
	              return Futures.boxInt(sum(Futures.unboxInt(v1), (PersistentHashMap<K, V>) v2));
	            }
			}));

		// A total of zero gives an empty map. A total of one wraps tries[0] directly instead of
		// building a root node. A larger total becomes a TrieNode holding the bitmap, the subtries
		// and the total.
		if (totalSize == 0) return new ParallelHashMap<K, V>();
		else if (totalSize == 1) return new ParallelHashMap<K, V>(tries[0]);
		else {
			PersistentHashMap.TrieNode<K, V> root = new PersistentHashMap.TrieNode<K, V>(tm, tries, totalSize);
			return new ParallelHashMap<K, V>(root);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {

		return new StringBuilderWrapper().append("HashTrieCombiner(sz: ").append(Futures.boxInt(size())).append(")").toString();
	}

	/**
	 * Parallel task over the index range [offset, offset + length) of the shared chunk and result
	 * arrays. split halves that range, so sibling leaves write disjoint slots of results.
	 */
	public class MapCombineTask implements ParallelTask {

		private volatile Throwable failure;
		private final ChunkedBuffer.Chunk<Pair2<K, V>> tasks[];
		private final PersistentHashMap<K, V> results[];
		private final int offset;
		private final int length;

		public MapCombineTask(final ChunkedBuffer.Chunk<Pair2<K, V>> tasks[], final PersistentHashMap<K, V> results[],
			final int offset, final int length) {

			this.tasks = tasks;
			this.results = results;
			this.offset = offset;
			this.length = length;
			TaskDefaults.init(this);
			state = BoxedUnit.UNIT;
		}

		private volatile BoxedUnit state;

		/**
		 * Starts from an empty map and folds in the first getCount() items of every chunk,
		 * following next() until the chain ends.
		 */
		private PersistentHashMap<K, V> buildSubTrie(final ChunkedBuffer.Chunk<Pair2<K, V>> ha) {

			PersistentHashMap<K, V> target = new PersistentHashMap<K, V>();
			ChunkedBuffer.Chunk<Pair2<K, V>> hatsk = ha;
			while (hatsk != null) {
				Pair2<K, V> arr[] = (Pair2<K, V>[]) hatsk.getItems();
				int arrlength = hatsk.getCount();
				int i = 0;
				while (i < arrlength) {
					Pair2<K, V> value = arr[i];
					// The top-level bucket already used the low 5 hash bits. The level argument
					// passed here is that same bits-per-level value, 5.
					final int hc = target.computeHash(value.first());
					target = target.updated(value.first(), hc, HashTrieMapFactory.MODULE$.getBitsPerLevel(), value
						.second(), value, null);
					i += 1;
				}
				hatsk = hatsk.next();
			}
			return target;
		}

		/** Splits the task into two halves. */
		@Override
		public WebViewList<HashTrieMapCombiner<K, V>.MapCombineTask> split() {

			// Integer halving: length 5 at offset 0 gives one task at offset 0 with length 2 and
			// one at offset 2 with length 3.
			final int ntl = length / 2;
			return Lists
				.MODULE$
				.fromSeq(Conversions.MODULE$.wrapArray(new HashTrieMapCombiner.MapCombineTask[] {
					getOuter().new MapCombineTask( tasks, results, offset, ntl),
					getOuter().new MapCombineTask( tasks, results, offset + ntl, length - ntl)
				}));
		}

		/** Whether the task should be split further */
		@Override
		public boolean shouldSplitFurther() {

			// Keeps splitting while the range is longer than a threshold derived from the total
			// subtrie count and the task support's parallelism.
			return length > Thresholds.MODULE$.fromSize(results.length, getOuter().taskSupport().parallelism());
		}

		/** Leaf computation */
		@Override
		public void leaf(final DataStream r) {

			for (int i = offset; i < offset + length; i++)
				results[i] = buildSubTrie(tasks[i]);
			finish();
			setState(BoxedUnit.UNIT);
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

			// failure is volatile, so a value set on one thread is visible to another thread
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
		 * Lets split create new inner tasks bound to the same combiner, whose taskSupport also
		 * feeds the split threshold.
		 */
		public HashTrieMapCombiner getOuter() {
		
			return HashTrieMapCombiner.this;
		}
	}
}
