/*
 * Store of integer resume positions keyed by string, with a clear-all operation.
 */
package app.resume;

import scala.Option;

public interface ResumeStore {
    void savePosition(String key, int position);

    int readInt(String key);

    Option<Object> findPosition(String key);

    void clearAll();
}
