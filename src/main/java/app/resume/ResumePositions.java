/*
 * Reads the stored resume position for a key, giving 0 when the store holds none.
 */
package app.resume;

import scala.runtime.BoxesRunTime;

public abstract class ResumePositions {
    public static void init(ResumeStore resumeStore) {
    }

    public static int getPosition(ResumeStore resumeStore, String key) {
        return BoxesRunTime.unboxToInt(
                resumeStore.findPosition(key)
                        .getOrElse(new ZeroDefault(resumeStore))
        );
    }
}
