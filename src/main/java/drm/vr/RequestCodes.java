/*
 * Singleton holding the fixed request code 32101, which VrSinkHelper uses to start the rights
 * activity and to recognise its result.
 */
package drm.vr;

public final class RequestCodes {
    public static RequestCodes MODULE$ = null;

    static {
        new RequestCodes();
    }

    private RequestCodes() {
        MODULE$ = this;
        requestCode = 32101;
    }

    private final int requestCode;

    public final int getRequestCode() {
        return requestCode;
    }
}
