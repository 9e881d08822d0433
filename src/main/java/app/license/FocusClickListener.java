/*
 * Callback for a focus click on a scene node; it receives the node that was clicked.
 */
package app.license;

public interface FocusClickListener
{
    void onFocusClick(final SceneNode model);
}
