/*
 * Draws a sphere seen from inside, with a panorama thumbnail on texture unit 0, and acts as a gaze
 * target through a FocusRing. The mesh is built once in the constructor. createTexture runs on the
 * GL thread: it uploads the bitmap, makes the shader and resets the ring. Each frame's hitTest
 * sets the ring's focus, and render draws only once both a texture and a shader exist.
 */
package app.license;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import jp.dalrezo.sdk.player.GlUtil;

/**
 * A sphere seen from inside, textured with a panorama (equirectangular) image: the thumbnail
 * bitmap on texture unit 0. Video scenes extend it and add the movie texture. It is also a gaze
 * target: looking at its centre dwells on its focus ring.
 */
public class TexturedSphere extends SceneNode implements FocusSource {
    private static final int STACKS = 32;
    private static final int SLICES = 64;

    protected Context context;
    protected GlShaderProgram shader;
    /** Set when the shader must be (re)built on the GL thread. */
    protected boolean textured;
    protected int[] textureIds;
    protected FocusRing controller;
    protected float[] center;
    protected float radius;
    protected int type;
    protected boolean visible = true;

    public TexturedSphere(Context context, float[] position, float radius, Bitmap thumbnail, int type, float angleOffset) {
        this.context = context;
        this.radius = radius;
        this.bitmap = thumbnail;
        this.type = type;
        this.position = position.clone();
        // center is the same array as position, not a copy, so changing one changes the other.
        this.center = this.position;
        this.rotationOffset[0] = angleOffset;
        buildMesh();
        updateMatrix();
        this.controller = new FocusRing(context, this);
    }

    /** Triangle strip of STACKS rows, 3 floats per vertex and 2 texture coordinates. */
    private void buildMesh() {
        // Each of the 32 stacks gives 65 columns of 2 vertices, one on row i and one on row i+1.
        // That makes 4160 vertices, 12480 position floats and 8320 texture floats.
        int count = STACKS * (SLICES + 1) * 2;
        vertices = new float[count * 3];
        texCoords = new float[count * 2];
        int v = 0, t = 0;
        for (int i = 0; i < STACKS; i++) {
            for (int j = 0; j <= SLICES; j++) {
                for (int k = 0; k < 2; k++) {
                    float s = (float) (i + k) / STACKS;
                    float u = (float) j / SLICES;
                    // theta runs from 0 at the top pole to pi at the bottom, and phi goes once
                    // around. At s 0.5 and u 0.25 the vertex is (radius, 0, 0); at u 0 it lies on
                    // negative z, where the default gaze points.
                    double theta = s * Math.PI;
                    double phi = u * 2 * Math.PI;
                    vertices[v++] = (float) (radius * Math.sin(theta) * Math.sin(phi));
                    vertices[v++] = (float) (radius * Math.cos(theta));
                    vertices[v++] = (float) (-radius * Math.sin(theta) * Math.cos(phi));
                    // u and s map the equirectangular image straight on: u runs across, and s runs
                    // down from the image's top row.
                    texCoords[t++] = u;
                    texCoords[t++] = s;
                }
            }
        }
        vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(vertices).position(0);
        texCoordBuffer = ByteBuffer.allocateDirect(texCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        texCoordBuffer.put(texCoords).position(0);
    }

    @Override
    public float getWidth() {
        return radius * 2;
    }

    public float getRadius() {
        return radius;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Uploads the thumbnail bitmap to texture unit 0. */
    protected void createTexture3() {
        // The id array is kept across calls, but a new texture name is generated into it each
        // time.
        if (textureIds == null) {
            textureIds = new int[1];
        }
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        if (bitmap != null) {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        }
        GlUtil.checkGlError("TexturedSphere.createTexture3");
    }

    @Override
    void createTexture() {
        createTexture3();
        // The shader is built after the texture, and the focus ring is reset along with it.
        shader = new ThumbShader(context, type, index);
        controller.reset();
    }

    @Override
    void draw(float xEye, float yEye, float zEye, float gyroThreshold, boolean hasVideo, int backLeft, int backRight) {
        // Draws nothing. When a subclass sets textured after the shader exists, the shader is
        // rebuilt here on the GL thread and the flag is cleared.
        if (textured && shader != null) {
            textured = false;
            shader = new ThumbShader(context, type, index);
        }
    }

    @Override
    void render(boolean hasVideo, float[] projectionMatrix) {
        // Skipped until createTexture has run, and while the sphere is inactive or hidden.
        if (!active || !visible || shader == null || textureIds == null) {
            return;
        }
        shader.useProgram();
        if (shader instanceof ThumbShader) {
            ((ThumbShader) shader).setShowThumb(true);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        shader.drawModel(hasVideo, projectionMatrix, this);
    }

    @Override
    void resize(int width, int height) {
        controller.resize(width, height);
    }

    @Override
    public boolean isFocused() {
        return controller.isFocused();
    }

    /** The gaze is on the sphere when the view ray passes within its radius of the centre. */
    @Override
    public boolean hitTest(SceneGroup camera) {
        // Focus is written on every call, so the ring loses it on the first frame in which the
        // gaze leaves or the sphere is hidden. PanoRenderer calls this only while isReady, that
        // is, while the sphere is active.
        boolean hit = active && visible && RangeCheck.isWithinRange(camera, this);
        controller.setFocused(hit);
        return hit;
    }

    @Override
    public boolean isReady() {
        return active;
    }

    @Override
    public ReflectedRect getRenderer() {
        return controller.getRenderer();
    }

    public void setFocusClickListener(FocusClickListener listener) {
        controller.setFocusListener(listener);
    }

    void releaseTexture() {
        // The ids array is kept, so the next createTexture3 generates a fresh name into it.
        if (textureIds != null) {
            GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
        }
    }
}
