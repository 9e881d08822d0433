/*
 * Immutable copy progress: done and total counts plus elapsed time; a negative total marks
 * indeterminate progress.
 */
package player.model;

/**
 * コピータスクの進捗状態
 */
public class Progress {
    /**
     * 不明な状態
     */
    public static Progress UNKNOWN = new Progress(0, -1, 0);

    public final long done;
    public final long total;
    public final long elapsed;

    public Progress(long done, long total, long elapsed) {
        this.done = done;
        this.total = total;
        this.elapsed = elapsed;
    }

    /**
     * 進捗率を計算する
     * @return done / total の値を返す
     */
    public double getFraction() {
        // Plain double division: UNKNOWN gives 0 / -1 = -0.0, and a total of 0 gives NaN or
        // infinity.
        return (double)done / (double)total;
    }

    /**
     * 進捗を表示できない状態かどうかを返す
     * @return true - 進捗を表示できない
     */
    public boolean isIndeterminate() {
        return total < 0;
    }
}
