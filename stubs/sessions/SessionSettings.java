/*
 * Stand-in for the WSDRM rights SDK's session settings (closed SDK, not served): no members are
 * called beyond the type.
 */
package sessions;

public class SessionSettings {
}
