/*
 * A do-nothing ResumeStore singleton: saves are dropped, so reads report no point.
 */
package app.resume;

import scala.None$;
import scala.Option;

/** The resume store used when resumeStoreEnabled is off: it keeps nothing. */
public final class SceneObject implements ResumeStore {
    public static final SceneObject MODULE$ = new SceneObject();

    private SceneObject() {
    }

    @Override
    public void savePosition(String key, int position) {
    }

    @Override
    public int readInt(String key) {
        // 0 matches what OfflineHelper.readInt returns for a missing key.
        return 0;
    }

    @Override
    public Option<Object> findPosition(String key) {
        // Always empty, since savePosition stores nothing.
        return (Option) None$.MODULE$;
    }

    @Override
    public void clearAll() {
    }
}
