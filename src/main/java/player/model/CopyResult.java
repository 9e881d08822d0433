/*
 * Immutable outcome of a copy request: a status plus an error message.
 */
package player.model;

/**
 * コピーリクエストの結果を表す
 */
public class CopyResult
{
    public enum Status {
        NOT_YET,
        SUCCEEDED,
        CANCELLED,
        ERROR,
    }

    /**
     * Shared instances for the three non-error outcomes, each with a null message.
     */
    public static final CopyResult PENDING = new CopyResult(Status.NOT_YET, null);
    public static final CopyResult SUCCESS = new CopyResult(Status.SUCCEEDED, null);
    public static final CopyResult CANCELED = new CopyResult(Status.CANCELLED, null);

    private final Status status;
    private final String message;

    private CopyResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * エラーの結果を生成する
     * @param message エラーメッセージ
     * @return CopyResult
     */
    public static CopyResult error(String message) {
        // Each call builds a new instance, so compare results by getStatus rather than by
        // reference to a constant.
        return new CopyResult(Status.ERROR, message);
    }

    /**
     * エラーメッセージを取得する
     * @return String
     */
    public String getMessage() {
        // Null for PENDING, SUCCESS and CANCELED.
        return message;
    }

    /**
     * 状態を取得する
     * @return Status
     */
    public Status getStatus() {
        return status;
    }
}
