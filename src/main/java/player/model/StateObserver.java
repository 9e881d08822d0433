/*
 * Observer adapter that forwards an update to onStateChanged only when the source is an
 * ObservableState and the argument is a CopyTaskState.
 */
package player.model;

import java.util.Observable;
import java.util.Observer;

/**
 * ユースケースアダプタ
 *
 * コピーの状態が通知された時だけ onStateChanged を呼び出すようにする
 */
public abstract class StateObserver implements Observer {
    protected abstract void onStateChanged(ObservableState observable, CopyTaskState state);

    @Override
    public void update(Observable o, Object arg) {
        // Any other source or argument, including null, is ignored.
        if (! (o instanceof ObservableState) || ! (arg instanceof CopyTaskState)) {
            return;
        }
        onStateChanged((ObservableState)o, (CopyTaskState)arg);
    }
}
