package app.license;

import android.opengl.Matrix;

import jp.dalrezo.sdk.player.GlUtil;

/**
 * シーンノードの基底クラス。
 * シーンノードはシーン内に配置される描画可能なオブジェクトを表し、
 * 自身の位置や回転、スケールの情報をもつ。
 */
public abstract class SceneNode extends MeshData {

    /**
     * 作成済みのインスタンス数のカウンタ
     */
    private static int instanceCount = 0;

    /**
     * カウンタをリセットする
     */
    static void resetCounter() {
        // Indices come from this static counter, so after a reset new nodes get indices from 0
        // again, even if nodes made before the reset still hold those values.
        instanceCount = 0;
    }

    /**
     * 最後に乗算される初期の向きの変換行列
     */
    protected float[] baseMatrix = new float[16];

    /**
     * 描画用変換行列
     */
    protected float[] modelMatrix = new float[16];

    /**
     * シェーダーを使用するインスタンスのインデックス
     */
    protected int index;

    /**
     * モデルの位置
     */
    protected float[] position = {0, 0, 0};

    /**
     * 回転オフセット
     */
    protected float[] rotationOffset = {0, 0, 0};

    /**
     * 回転(度)
     */
    protected float[] rotation = {0, 0, 0};

    /**
     * スケール
     */
    protected float[] scale = {1, 1, 1};
    float[] scaleMatrix = new float[16];
    float[] rotationXMatrix = new float[16];
    float[] rotationYMatrix = new float[16];
    float[] rotationZMatrix = new float[16];
    float[] translationMatrix = new float[16];

    /**
     * 選択されているかどうか
     */
    protected boolean selected = false;

    /**
     * アクティブかどうか
     * */
    protected boolean active = true;

    /**
     * コンストラクタ
     */
    protected SceneNode() {
        //向き行列を初期化
        Matrix.setIdentityM(baseMatrix, 0);

        // カウンタを加算してインデックス取得
        index = instanceCount++;
    }

    /**
     * 描画する
     * @param projectionMatrix 投影行列
     */
    abstract void render(boolean hasVideo, float[] projectionMatrix);

    /**
     * ディスプレイの縦横比を反映させる
     * @param width ディスプレイの幅
     * @param height ディスプレイの高さ
     */
    abstract void resize(int width, int height);

    /**
     * 描画用のテクスチャとパラメータを準備する
     */
    abstract void draw(float xEye, float yEye, float zEye, float gyroThreshold, boolean hasVideo, int backLeft, int backRight);

    /**
     * テクスチャを準備する
     */
    abstract void createTexture();

    /**
     * 頂点の数を取得する
     * @return 頂点の数
     */
    int getVertexCount() {
        // Three floats per vertex, so 12 floats give 4 vertices. vertexBuffer must already be
        // filled, as it starts null in MeshData.
        return vertexBuffer.limit() / 3;
    }

    /**
     * ワールド座標系を描画用座標系に変換する変換行列を更新する
     */
    void updateMatrix() {
        // 変換行列の合成順序は乗算の交換則が成立しないので入念の順番調整が必要
        Matrix.setIdentityM(modelMatrix, 0);

        // スケール --------------------------------------------

        Matrix.setIdentityM(scaleMatrix, 0);
        Matrix.scaleM(scaleMatrix, 0, scale[0], scale[1], scale[2]);
        Matrix.multiplyMM(modelMatrix, 0, scaleMatrix, 0, modelMatrix, 0);

        // XYZの向きに応じた変換行列を合成 ---------------------------

        Matrix.setIdentityM(rotationXMatrix, 0);
        Matrix.setIdentityM(rotationYMatrix, 0);
        Matrix.setIdentityM(rotationZMatrix, 0);

        // rotation[0] drives the Y-axis turn and rotation[1] the X-axis turn; each axis adds its
        // offset before the angle is normalized.
        Matrix.setRotateM(rotationZMatrix, 0, GlUtil.normalizeAngle(rotation[2] + rotationOffset[2]), 0, 0, 1);  // z
        Matrix.setRotateM(rotationYMatrix, 0, GlUtil.normalizeAngle(rotation[0] + rotationOffset[0]), 0, 1, 0);  // y
        Matrix.setRotateM(rotationXMatrix, 0, GlUtil.normalizeAngle(rotation[1] + rotationOffset[1]), 1, 0, 0);  // x

        Matrix.multiplyMM(modelMatrix, 0, rotationXMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(modelMatrix, 0, rotationYMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(modelMatrix, 0, rotationZMatrix, 0, modelMatrix, 0);

        // 最後に平行移動
        Matrix.setIdentityM(translationMatrix, 0);
        Matrix.translateM(translationMatrix, 0, position[0], position[1], position[2]);
        Matrix.multiplyMM(modelMatrix, 0, translationMatrix, 0, modelMatrix, 0);

        // 初期の向きを乗算
        Matrix.multiplyMM(modelMatrix, 0, baseMatrix, 0, modelMatrix, 0);
    }

    /**
     * 変換された最終モデル行列を取得する
     * @return 最終モデル行列
     */
    public float[] getModelMatrix() {
        // Returns the live array, not a copy, so callers see later updates and any write to it
        // changes this node's transform.
        return modelMatrix;
    }

    /**
     * 位置を移動する
     * @param x X
     * @param y Y
     * @param z Z
     */
    public void moveBy(float x, float y, float z) {
        position[0] += x;
        position[1] += y;
        position[2] += z;
        // Every setter below recomputes the model matrix at once, so modelMatrix never lags behind
        // position, rotation or scale.
        updateMatrix();
    }

    /**
     * 位置をセットする
     * @param x X
     * @param y Y
     * @param z Z
     */
    public void setPosition(float x, float y, float z) {
        position[0] = x;
        position[1] = y;
        position[2] = z;
        updateMatrix();
    }

    /**
     * X座標を設定する
     * @param x X座標
     */
    public void setPositionX(float x) {
        // Only X changes; Y and Z keep their current values.
        position[0] = x;
        updateMatrix();
    }

    /**
     * 非アクティベートにする
     */
    public void deactivate() {
        // Only the flag changes; the matrix and position stay as they are.
        this.active = false;
    }

    /**
     * アクティベートにする
     */
    public void activate() {
        this.active = true;
    }

    /**
     * 回転する
     * @param x X
     * @param y Y
     * @param z Z
     */
    public void rotateBy(float x, float y, float z) {
        rotation[0] += x;
        rotation[1] += y;
        rotation[2] += z;
        updateMatrix();
    }

    /**
     * 回転をセットする。(度数法)
     * @param x X
     * @param y Y
     * @param z Z
     */
    public void setRotation(float x, float y, float z) {
        rotation[0] = x;
        rotation[1] = y;
        rotation[2] = z;
        updateMatrix();
    }

    /**
     * 拡縮する
     * @param x X
     * @param y Y
     * @param z Z
     */
    public void setScale(float x, float y, float z) {
        scale[0] = x;
        scale[1] = y;
        scale[2] = z;
        updateMatrix();
    }

    /**
     * 選択状態を変更する。
     *
     * @param selected 選択状態を渡す
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 選択状態かどうかを返す
     * @return 選択状態
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * モデルの幅を取得する
     * @return モデルの幅
     */
    abstract public float getWidth();

    /**
     *  アクティブかどうかを返す
     * */
    public boolean isActive() {return active;}
}
