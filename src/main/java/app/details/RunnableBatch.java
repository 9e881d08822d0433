/*
 * Runs a fixed sequence of Runnables one after another on the calling thread, in sequence order.
 * An exception from one of them ends the loop, so the later ones do not run.
 */
package app.details;

import java.io.Serializable;

import scala.collection.Seq;
import scala.runtime.BoxedUnit;

public class RunnableBatch implements Runnable {
    @Override
    public void run() {
        final class RunEach extends h6.l_2 implements Serializable {
            public RunEach(RunnableBatch batch) {}

            @Override
            public final Object apply_2(Object runnable) {
                runOne((Runnable) runnable);
                return BoxedUnit.UNIT;
            }

            public final void runOne(Runnable runnable) {
                runnable.run();
            }
        }

        runnables.foreach(new RunEach(this));
    }

    public RunnableBatch(Seq<Runnable> runnables) {
        this.runnables = runnables;
    }

    private final Seq<Runnable> runnables;
}
