/*
 * Receives down, drag and up events from TouchTracker. Each base method throws, so a subclass must
 * override all three.
 */
package app.license;

class TouchCallback
{
    void onDown(final TouchTracker touchTracker) {
        throw null;
    }
    
    void onUp(final TouchTracker touchTracker) {
        throw null;
    }
    
    void onDrag(final TouchTracker touchTracker) {
        throw null;
    }
}
