/*
 * Shows a sphere textured either with a bitmap or with video frames from a MoviePlayer that writes
 * into a SurfaceTexture tied to an external OES texture. createTexture must run first, since it
 * creates the video texture, the player and the ThumbShader that draw and render use. On each
 * frame, draw picks the texture source from loaded and latches any new video frame, and render
 * draws the model only while the player state is 1 or 2. reconfigure swaps in a new spec by
 * rebuilding the player and video texture and flagging the shader for rebuild.
 */
package app.license;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import javax.microedition.khronos.opengles.GL10;

import jp.dalrezo.sdk.player.GlUtil;
import jp.dalrezo.sdk.player.MediaPlayer2;
import jp.dalrezo.sdk.player.MoviePlayer;
import playback.ModelSpec;

public class TextureScene extends PlayerScene {
	private MoviePlayer player;
	private int[] videoTextureIds;
	private SurfaceTexture surfaceTexture;
	/**
	 * The frame listener sets this flag and draw clears it, so each reported frame is latched
	 * once. It is volatile because SurfaceTexture listeners can fire on a thread other than the GL
	 * thread.
	 */
	private volatile boolean frameAvailable = false;

	TextureScene(Context context, ModelSpec config) {
		super(context, config);
	}

	@Override
	public void draw(float xEye, float yEye, float zEye, float gyroThreshold, boolean hasVideo, int backLeft, int backRight) {
		super.draw(xEye, yEye, zEye, gyroThreshold, hasVideo, backLeft, backRight);
		// Completes a pending reconfigure by rebuilding the shader with the new config type.
		if (this.textured == true) {
			this.textured = false;
			this.shader = new ThumbShader(this.context, config.type, index);
		}
		shader.useProgram();
		if (this.loaded) {
			((ThumbShader)shader).setShowThumb(true);
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);    // テクスチャユニット0の指定
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
		} else {
			((ThumbShader)shader).setShowThumb(false);
			GLES20.glActiveTexture(GLES20.GL_TEXTURE1);    // テクスチャユニット1の指定
			GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTextureIds[0]);
			// updateTexImage runs only when the listener reported a frame; otherwise the
			// previously latched frame stays in the texture.
			if (frameAvailable) {
				frameAvailable = false;
				surfaceTexture.updateTexImage();
				GlUtil.checkGlError("updateTexImage");
			}
			GlUtil.checkGlError("glError3");
		}

		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		GlUtil.checkGlError("glTexParameteri");

		GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);

		GlUtil.checkGlError("buildTexture");
		applyTopBottom(hasVideo, backLeft);
		GlUtil.checkGlError("setTopBottomParam");

	}

	@Override
	public MediaPlayer2 getPlayer() {return player;}


	@Override
	public void reconfigure(ModelSpec params) {
		// Before createTexture has run there is no player or surface texture to rebuild, so the
		// call does nothing and the new spec is not stored.
		if (player == null) return;
		// The old player is stopped before the SurfaceTexture it writes into is released and its
		// texture deleted. A fresh id and surface texture are then made for the new player.
		this.player.stop2();
		this.config = params;

		surfaceTexture.release();
		GLES20.glDeleteTextures(1, this.videoTextureIds, 0);
		GLES20.glGenTextures(1, videoTextureIds, 0);
		surfaceTexture = new SurfaceTexture(videoTextureIds[0]);
		surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
			@Override
			public void onFrameAvailable(SurfaceTexture surfaceTexture) {
				frameAvailable = true;
			}
		});

		textured = true;
		this.player = MoviePlayer.create(context, params, surfaceTexture);
	}

	@Override
	public void render(boolean hasVideo, float[] projection) {
		shader.useProgram();
		GlUtil.checkGlError("check1");

		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);    // テクスチャユニット1の指定
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTextureIds[0]);

		GlUtil.checkGlError("check2");
		// In any other player state nothing is drawn, but the program is still reset to 0 below.
		if (this.player.getState() == 1 ||
				this.player.getState() == 2) {
			shader.setInvertTexture(!selected);
			GlUtil.checkGlError("check3");
			shader.drawModel(hasVideo, projection, this);
		}

		GLES20.glUseProgram(0);
	}



	@Override
	public void createTexture() {

		if (this.bitmap != null) {
			this.createTexture3();
		}

		this.videoTextureIds = new int[1];
		GLES20.glGenTextures(1, videoTextureIds, 0);
		this.surfaceTexture = new SurfaceTexture(videoTextureIds[0]);
		surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
			@Override
			public void onFrameAvailable(SurfaceTexture surfaceTexture) {
				frameAvailable = true;
			}
		});
		this.player = MoviePlayer.create(context, config, surfaceTexture);
		this.shader = new ThumbShader(context, config.type, index);

		this.controller.reset();
	}
}
