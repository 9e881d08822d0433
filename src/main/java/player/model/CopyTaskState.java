package player.model;

/**
 * ファイルコピー処理の状態を表す
 */
public class CopyTaskState {
    /**
     * Immutable snapshot. The with methods return copies that keep id and request and replace one
     * field.
     */
    public final long id;
    public final CopyRequest request;
    public final Progress progress;
    public final CopyResult result;

    public CopyTaskState(long id, CopyRequest request, Progress progress, CopyResult result) {
        this.id = id;
        this.request = request;
        this.progress = progress;
        this.result = result;
    }

    /**
     * CopyTaskState を生成する
     * @param id コピータスク ID
     * @param request コピーリクエスト
     * @return CopyTaskState
     */
    public static CopyTaskState create(long id, CopyRequest request) {
        // A new task starts with UNKNOWN progress, which is indeterminate, and a PENDING result.
        return new CopyTaskState(id, request, Progress.UNKNOWN, CopyResult.PENDING);
    }

    /**
     * 進捗状態を更新する
     * @param progress Progress
     * @return 新しい CopyTaskState を返す
     */
    public CopyTaskState withProgress(Progress progress) {
        return new CopyTaskState(this.id, this.request, progress, this.result);
    }

    /**
     * 結果を更新する
     * @param result CopyResult
     * @return 新しい CopyTaskState を返す
     */
    public CopyTaskState withResult(CopyResult result) {
        return new CopyTaskState(this.id, this.request, this.progress, result);
    }
}
