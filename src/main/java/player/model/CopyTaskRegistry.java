/*
 * Enqueues copy requests as numbered tasks, cancels them and returns their observable state.
 */
package player.model;

public interface CopyTaskRegistry {
    long enqueue(CopyRequest request);
    void cancel(long taskId);
    ObservableState getTask(long taskId);
}
