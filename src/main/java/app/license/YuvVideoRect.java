/*
 * Plays the PCE player's YUV frames on the sphere using eight textures: four for each of the two
 * planes. createTexture makes the textures, the YuvShader and the player. Each draw sends the view
 * angles and field of view to the player and uploads every buffer when a new frame is ready.
 * render binds the eight units and draws.
 */
package app.license;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;

import jp.dalrezo.sdk.player.MediaPlayer2;
import jp.dalrezo.sdk.player.PceMoviePlayer;
import playback.ModelSpec;

/**
 * The PCE tiled-panorama video node (render mode 2): a sphere whose texture is the decoded YUV
 * frames of the PCE player, a low-resolution whole frame plus the high-resolution tiles of the
 * current view. Each frame it reports the view angle to the player and uploads the planes of the
 * frame the player picked.
 */
public class YuvVideoRect extends PlayerScene {
    private static final int PLANES = 2;
    private static final int TEXTURES = 4;
    private PceMoviePlayer player;
    private int[] planeTextures;

    YuvVideoRect(Context context, ModelSpec config) {
        super(context, config);
    }

    @Override
    public MediaPlayer2 getPlayer() {
        return player;
    }

    @Override
    void createTexture() {
        // Eight names in all; both the texture unit and the array slot are plane * 4 + index, so
        // plane 1, index 2 uses unit 6.
        planeTextures = new int[PLANES * TEXTURES];
        GLES20.glGenTextures(planeTextures.length, planeTextures, 0);
        shader = new YuvShader(context, config.type);
        player = new PceMoviePlayer(context, config);
        controller.reset();
    }

    @Override
    public void reconfigure(ModelSpec params) {
        if (player != null) {
            // The old player is stopped before it is replaced; the GL textures and the shader are
            // kept.
            player.stop2();
        }
        this.config = params;
        player = new PceMoviePlayer(context, params);
    }

    @Override
    void draw(float xEye, float yEye, float zEye, float gyroThreshold, boolean hasVideo, int backLeft, int backRight) {
        if (player == null) {
            return;
        }
        player.updateViewAngle(PanoramaLayout.getViewInfo(), PanoramaLayout.getFov());
        // Uploads happen only when handleTexture reports a new frame; otherwise the last frame
        // stays in the textures.
        if (player.handleTexture()) {
            int w = player.getWidth(), h = player.getHeight();
            for (int plane = 0; plane < PLANES; plane++) {
                upload(plane, 0, player.getMovieData(plane), w, h, GLES20.GL_LUMINANCE);
                // Buffers 1 to 3 are half size each way, so a 1920 by 960 frame gives 960 by 480.
                // The luminance-alpha buffer holds two bytes per texel.
                upload(plane, 1, player.getImageDataUV(plane), w / 2, h / 2, GLES20.GL_LUMINANCE_ALPHA);
                upload(plane, 2, player.getImageData(plane), w / 2, h / 2, GLES20.GL_LUMINANCE);
                upload(plane, 3, player.getImageDataV(plane), w / 2, h / 2, GLES20.GL_LUMINANCE);
            }
        }
        // Runs every frame, whether or not there was a new upload.
        applyTopBottom(hasVideo, backLeft);
    }

    private void upload(int plane, int index, byte[] data, int width, int height, int format) {
        // Missing data or a zero size leaves that texture as it was.
        if (data == null || width <= 0 || height <= 0) {
            return;
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + plane * TEXTURES + index);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, planeTextures[plane * TEXTURES + index]);
        // glTexImage2D reallocates the texture at the given size on every upload, so a change of
        // frame size needs no other handling.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format,
                GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(data));
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    }

    @Override
    void render(boolean hasVideo, float[] projectionMatrix) {
        if (player == null || shader == null || !active) {
            return;
        }
        YuvShader yuv = (YuvShader) shader;
        yuv.useProgram();
        yuv.setViewParams(player);
        for (int plane = 0; plane < PLANES; plane++) {
            for (int index = 0; index < TEXTURES; index++) {
                yuv.setTextureUnit(plane, index, plane * TEXTURES + index);
            }
        }
        // The thumbnail is shown while the player has no low-resolution image yet.
        yuv.setThumbVisible(player.getLowImage() == null, index);
        yuv.drawModel(hasVideo, projectionMatrix, this);
        // Leaves no program bound after this node.
        GLES20.glUseProgram(0);
    }
}
