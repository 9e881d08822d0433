/*
 * Stand-in for the WSDRM rights SDK's session state (closed SDK, not served). The app only passes
 * it around (RightsTypes.RightsSession.getState); it holds no rights.
 */
package app.drm;

public final class RightsState {
    public static final RightsState NO_RIGHTS = new RightsState();

    private RightsState() {}
}
