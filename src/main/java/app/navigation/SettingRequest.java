/*
 * Singleton holding request code 100, used both to start the settings activity and to recognize
 * its result.
 */
package app.navigation;

public final class SettingRequest {
    public static SettingRequest MODULE$ = null;
    private final int requestCode;

    static {
        new SettingRequest();
    }

    private SettingRequest() {
        MODULE$ = this;
        requestCode = 100;
    }

    public int getRequestCode() {
        return this.requestCode;
    }
}
