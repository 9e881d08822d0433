/*
 * Holds a mesh's raw vertex, texture-coordinate and index arrays, the NIO buffers handed to
 * drawing code, and an optional source bitmap, all for subclasses to fill. Every reference starts
 * null and ready starts true.
 */
package app.license;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * モデルデータのベースとなるクラスです。
 */
abstract class MeshData {

    /**
     * 頂点など位置情報の属性値
     * 3次元の位置情報を持つ。
     * 順番はx0,y0,z0,x1,y1,z1,x2,y2,z2,...と続く。
     */
    float[] vertices = null;

    /**
     * テクスチャ座標の属性値
     * 2次元のベクトルを持つ。
     * 順番はx0,y0,x1,y1,x2,y2,...と続く。
     */
    float[] texCoords = null;

    /**
     * インデクス値
     */
    short[] indices = null;

    /**
     * 頂点のバッファ
     */
    protected FloatBuffer vertexBuffer = null;

    /**
     * テクスチャ座標のバッファ
     */
    protected FloatBuffer texCoordBuffer = null;

    /**
     * インデクスのバッファ
     */
    protected ShortBuffer indexBuffer = null;

    /**
     * ビットマップ
     */
    protected Bitmap bitmap = null;

    /**
     * 準備完了
     */
    protected boolean ready = true;

    /**
     * テクスチャ座標のバッファを取得する。
     *
     * @return テクスチャ座標のバッファ
     */
    FloatBuffer getTexCoordBuffer() {
        // Returns the stored buffer reference itself, which is null until a subclass assigns it.
        return texCoordBuffer;
    }

    /**
     * 頂点のバッファを取得する。
     *
     * @return 頂点のバッファ
     */
    FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    /**
     * ビットマップの参照を返す
     * @return ビットマップ
     */
    public Bitmap getBitmap() {
        // Hands out the shared reference, so changes made to the bitmap are seen by this mesh too.
        return bitmap;
    }

}
