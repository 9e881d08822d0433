package app.resume;

import q5.a1_2;

/**
 * Resume positions keyed by string; findPosition returns an optional value.
 */
public interface ResumeStore {
    void savePosition(String key, int position);

    int readInt(String key);

    a1_2<Object> findPosition(String key);

    void clearAll();
}
