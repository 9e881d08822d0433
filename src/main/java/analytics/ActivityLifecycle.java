/*
 * Callbacks an activity implements so ActivityTracking can run its own start and stop work before
 * tracking.
 */
package analytics;

public interface ActivityLifecycle
{
    void start();

    void stop();
}
