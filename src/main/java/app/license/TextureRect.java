/*
 * Draws one flat rectangle of the VR scene with a bitmap texture. The constructor builds the quad
 * and the model matrix without GL calls. createTexture, draw, render and releaseTexture make GL
 * calls and belong on the renderer's thread, and render draws nothing until createTexture has made
 * the shader. setPose and alignToView set the base rotation, then refresh the model matrix through
 * updateMatrix; the hit test reads that matrix.
 */
package app.license;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import jp.dalrezo.sdk.player.GlUtil;

/**
 * A flat textured rectangle of the VR scene (menu panels, buttons, titles). Its quad is centred
 * on its position; alignToView() turns it to face the current view direction. The texture is the
 * given bitmap, or a small bitmap of one colour.
 */
public class TextureRect extends SceneNode {
    protected Context context;
    protected GlShaderProgram shader;
    protected int[] textureIds;
    protected float width;
    protected float height;
    protected boolean visible = true;
    protected boolean textureDirty;

    public TextureRect(Context context, Bitmap bitmap, float[] position, float width, float height) {
        this.context = context;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        // Cloned so later writes to the caller's array do not move this rectangle.
        this.position = position.clone();
        buildQuad();
        updateMatrix();
    }

    public TextureRect(Context context, int color, float[] position, float width, float height) {
        this(context, solid(color), position, width, height);
    }

    /**
     * A 4 by 4 bitmap filled with one colour; a colour of 0 gives a transparent texture.
     */
    static Bitmap solid(int color) {
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        b.eraseColor(color == 0 ? Color.TRANSPARENT : color);
        return b;
    }

    private void buildQuad() {
        // Corners go top-left, bottom-left, top-right, bottom-right, centred on the origin, so a
        // 4000 by 2000 rectangle spans x from -2000 to 2000 and y from -1000 to 1000. Texture v is
        // 0 at the top, which matches the bitmap's first row.
        float w = width / 2, h = height / 2;
        vertices = new float[] {-w, h, 0, -w, -h, 0, w, h, 0, w, -h, 0};
        texCoords = new float[] {0, 0, 0, 1, 1, 0, 1, 1};
        vertexBuffer = floats(vertices);
        texCoordBuffer = floats(texCoords);
    }

    static FloatBuffer floats(float[] values) {
        // A direct buffer in native byte order with 4 bytes per float; the position is reset to 0
        // so GL reads from the first value.
        FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(values).position(0);
        return fb;
    }

    @Override
    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float[] getPosition() {
        return position;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void show() {
        setVisible(true);
        activate();
    }

    public void hide() {
        setVisible(false);
        deactivate();
    }

    /** Stops the node: it leaves the scene and loses its selection. */
    public void stop() {
        deactivate();
        setSelected(false);
    }

    /** Turns the rectangle about the viewer to face the given yaw (radians, as saved by the layout). */
    public void setPose(float yaw) {
        // The layout saves yaw in radians while setRotateM takes degrees, so 1.5708 becomes about
        // 90 degrees about the Y axis.
        Matrix.setRotateM(baseMatrix, 0, (float) Math.toDegrees(yaw), 0, 1, 0);
        updateMatrix();
    }

    /** Turns the rectangle about the viewer so that it faces the current view direction. */
    public void alignToView() {
        float[] view = PanoramaLayout.getViewInfo();
        float[] yaw = new float[16];
        float[] pitch = new float[16];
        Matrix.setRotateM(yaw, 0, view[0], 0, 1, 0);
        Matrix.setRotateM(pitch, 0, view[1], 1, 0, 0);
        // The product is yaw times pitch, so the pitch about X is applied to the quad first, then
        // the yaw about Y.
        Matrix.multiplyMM(baseMatrix, 0, yaw, 0, pitch, 0);
        updateMatrix();
    }

    /** True when the gaze ray of the scene's camera crosses this rectangle. */
    public boolean handleFrame(SceneGroup camera) {
        // A hidden or inactive rectangle never counts as hit, whatever the ray does.
        return active && visible && HitTester.hitTest(camera, vertices, modelMatrix);
    }

    public boolean hitTest(SceneGroup camera) {
        return handleFrame(camera);
    }

    @Override
    void draw(float xEye, float yEye, float zEye, float gyroThreshold, boolean hasVideo, int backLeft, int backRight) {
        // Only refreshes the pixels of an existing texture; texSubImage2D needs the bitmap to keep
        // the size it had when createTexture uploaded it.
        if (textureDirty && textureIds != null && bitmap != null) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
            textureDirty = false;
        }
    }

    @Override
    void render(boolean hasVideo, float[] projectionMatrix) {
        // Skipped until createTexture has built the shader, and while the rectangle is inactive or
        // hidden.
        if (!active || !visible || shader == null) {
            return;
        }
        shader.useProgram();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        shader.drawModel(hasVideo, projectionMatrix, this);
    }

    @Override
    void resize(int width, int height) {
        updateMatrix();
    }

    @Override
    void createTexture() {
        // Each call generates a new texture name and a new shader, so it must run on the GL thread
        // with a current context.
        textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        if (bitmap != null) {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        }
        GlUtil.checkGlError("TextureRect.createTexture");
        shader = new AlphaShader(context, 0);
    }

    void releaseTexture() {
        // Clearing the ids makes a second call do nothing and stops draw from uploading into a
        // deleted texture.
        if (textureIds != null) {
            GLES20.glDeleteTextures(1, textureIds, 0);
            textureIds = null;
        }
    }
}
