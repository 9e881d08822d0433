package app.resume;

import h6.x_2;

public abstract class ResumePositions {
    public static void init(ResumeStore resumeStore) {
    }

    /**
     * Returns the saved position for key, or 0 when none is stored.
     */
    public static int getPosition(ResumeStore resumeStore, String key) {
        return x_2.y(
                resumeStore.findPosition(key)
                        .getOrElse(new ZeroDefault(resumeStore))
        );
    }
}
