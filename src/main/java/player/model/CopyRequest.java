package player.model;

import java.io.File;

/**
 * コピーリクエストの Value Object
 */
public class CopyRequest {
    /**
     * All fields are final with no setters. The protected copy constructor lets subclasses start
     * from an existing request.
     */
    private final File source;
    private final File destination;
    private final boolean overwrite;

    public CopyRequest(File source, File destination, boolean overwrite) {
        this.source = source;
        this.destination = destination;
        this.overwrite = overwrite;
    }

    /**
     * 別のコピーリクエストから、コピーリクエストを生成する
     * @param other もう一つのコピーリクエスト
     */
    protected CopyRequest(CopyRequest other) {
        this(other.source, other.destination, other.overwrite);
    }

    /**
     * ファイルを指定ディレクトリへコピーするリクエストを作成する
     * @param sourceFile コピー元ファイル
     * @param destinationDir コピー先ディレクトリ
     * @param overwrite 上書きするかどうか
     * @return CopyRequest
     */
    public static CopyRequest create(File sourceFile, String destinationDir, boolean overwrite) {
        // Keeps the source's file name: source /a/clip.mp4 with directory /b gives /b/clip.mp4.
        File destinationFile = new File(destinationDir, sourceFile.getName());
        return new CopyRequest(sourceFile, destinationFile, overwrite);
    }

    /**
     * コピー元を取得する
     * @return File を返す
     */
    public File getSource() {
        return this.source;
    }

    /**
     * コピー先を取得する
     * @return File を返す
     */
    public File getDestination() {
        return this.destination;
    }

    /**
     * 上書きするかどうかを取得する
     * @return true - 上書きする
     */
    public boolean isOverwrite() {
        return this.overwrite;
    }
}
