/*
 * Callbacks a fragment implements so FragmentTracking can drive visibility and screen-view
 * reporting.
 */
package analytics;

public interface FragmentLifecycle
{
    void setUserVisible(boolean status);

    void sendView();

    void prepare();
}
