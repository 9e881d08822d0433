/*
 * Iterator over a lazily evaluated sequence, keeping the unconsumed remainder in a LazyCell so
 * each step forces only what it needs. next takes the current head and installs a new cell whose
 * thunk yields the tail only when read; hasNext forces the current cell and asks nonEmpty.
 * toStream returns the remainder and replaces the cell, and toList goes through toStream, so both
 * consume the iterator.
 */
package collection.stream;

import java.io.Serializable;

public final class StreamIterator<A> extends r5.d_2<A>
{
    private void z(StreamIterator<A>.LazyCell lazycell)
    {
        b = lazycell;
    }

    private StreamIterator<A>.LazyCell x() {
      return b;
    }

    private StreamIterator() {
    }

    public StreamIterator(final y0_2<A> self)
    {
        this();
        final class InitialStream extends h6.e_2<y0_2<A>> implements Serializable {
            private final y0_2 stream;

            public InitialStream(final y0_2 stream) {
                super();
                this.stream = stream;
            }

            @Override
            public final y0_2<A> apply() {
                return stream;
            }
        }
        z(new LazyCell(new InitialStream(self)));
    }

    @Override
    public boolean hasNext()
    {
        return x().a().nonEmpty();
    }

    @Override
    public y0_2<A> toStream()
    {
        final y0_2<A> result = x().a();
        final class EmptyStream extends h6.e_2<y0_2<h6.e0_2>> implements Serializable {
            @Override
            public final y0_2<h6.e0_2> apply() {
                return z0_2.MODULE$.b();
            }
        }
        // A later hasNext or next reads this new cell, not the returned remainder.
        z(new LazyCell((q5.q_2) new EmptyStream()));
        return result;
    }

    @Override
    public A next()
    {
        Object result;

        if(isEmpty())
            result = r5.g2_2.MODULE$.c().next();
        else {
            final y0_2 stream = x().a();
            result = stream.head();

            final class TailStream extends h6.e_2<y0_2<A>> implements Serializable {
                private final y0_2 stream;

                public TailStream(final y0_2 stream) {
                    super();
                    this.stream = stream;
                }

                @Override
                public final y0_2<A> apply() {
                    return (y0_2) stream.tail();
                }
            }

            // The tail stays unevaluated until the next hasNext or next reads this cell.
            z(new LazyCell(new TailStream(stream)));
        }

        return (A) result;
    }

    @Override
    public x_2<A> toList()
    {
        return toStream().toList();
    }

    private StreamIterator<A>.LazyCell b;

    public class LazyCell
    {
        private y0_2 b()
        {
            synchronized(this)
            {
                // d is volatile, so a() skips the lock once it is set; rechecking it under the
                // lock runs the thunk at most once. If the thunk throws, d stays false and a is
                // kept, so a later read retries.
                if(!d)
                {
                    b = a.apply();
                    d = true;
                }
                h6.w_2 unit = h6.w_2.b;
            }
            // Dropping the thunk lets whatever it captured be collected.
            a = null;
            return b;
        }

        private y0_2<A> b;

        public y0_2<A> a()
        {
            return d ? b : b();
        }
        private volatile boolean d;
        private q5.q_2<y0_2<A>> a;


        public LazyCell(q5.q_2<y0_2<A>> thunk)
        {
            a = thunk;
        }
    }
}
