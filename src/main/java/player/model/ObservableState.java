/*
 * Observer registration and change notification around one copy task's CopyTaskState.
 */
package player.model;

import java.util.Observer;

/**
 * 進捗状態を表す Observable
 */
public interface ObservableState {
    void addObserver(Observer observer);

    void deleteObserver(Observer observer);

    void notifyChanged();

    CopyTaskState getState();
}
