/*
 * Checked exception with the fixed message "AcquireRightsFailure", optionally carrying the
 * underlying cause.
 */
package errors;

public class AcquireRightsException extends Exception {
    public AcquireRightsException() {
        super("AcquireRightsFailure");
    }

    public AcquireRightsException(Throwable cause) {
        super("AcquireRightsFailure", cause);
    }
}
