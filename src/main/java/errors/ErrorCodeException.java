/*
 * Checked exception pairing a numeric code, exposed as a public final field, with a description
 * message.
 */
package errors;

public class ErrorCodeException extends Exception {
    public final int code;

    public ErrorCodeException(int code, String descr) {
        super(descr);
        this.code = code;
    }
}
