/*
 * Stand-in for the WSDRM rights SDK's session state (closed SDK, not served).
 */
package app.drm;

public enum RightsState {
    IDLE, OPEN, FAILED
}
