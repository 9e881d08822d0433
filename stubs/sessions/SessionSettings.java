/*
 * Stand-in for the WSDRM rights SDK's session settings (closed SDK, not served). The app only
 * passes it around (RightsTypes.RightsSession.getSettings).
 */
package sessions;

public final class SessionSettings {
    public static final SessionSettings DEFAULT = new SessionSettings();

    private SessionSettings() {}
}
