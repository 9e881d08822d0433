/*
 * Base for sphere scenes driven by a media player and a ModelSpec; the spec is kept as config and
 * its fields are passed to the sphere constructor. The static create method picks the concrete
 * scene for a spec.
 */
package app.license;

import android.content.Context;

import jp.dalrezo.sdk.player.MediaPlayer2;
import playback.ModelSpec;

public abstract class PlayerScene extends TexturedSphere {

	protected boolean loaded;

	public abstract MediaPlayer2 getPlayer();

	protected ModelSpec config;




	private float[] vector = new float[3];
	private float speed = 0.0f;


	protected PlayerScene(Context context, ModelSpec spec) {
		super(context, spec.position, spec.radius, spec.thumbnail, spec.type, spec.angleOffset);
		this.config = spec;
		loaded = false;
	}


	/**
	 * 設定に応じたシーンノードを作成する
	 * @param context コンテキスト
	 * @param config 設定
	 * @return 作成したシーンノード
	 */
	public static SceneNode create(Context context, ModelSpec config) {

		// The spec passed in is changed in place, so the caller sees the default name too.
		if (config.name == null) {
			config.name = "no-name";
		}

		// renderMode 2 takes precedence over type. A spec with renderMode 2 and type 6 yields
		// YuvVideoRect, not VideoScene.
		if (config.renderMode == 2) {
			return new YuvVideoRect(context, config);
		} else if (config.type == 6) {
			return new VideoScene(context, config);
		}
		return new TextureScene(context, config);
	}

	/**
	 * パノラマタイプが2か3のとき、トップ＆ボトム表示のパラメータをシェーダーに設定する
	 */
	protected void applyTopBottom(boolean hasAlpha, float backLeft) {
		// Types other than 2 and 3 leave the shader untouched.
		switch (this.getType()) {
			case 2:
			case 3:
				shader.setAlpha(backLeft);
				shader.setForce1gan(!hasAlpha);
		}
	}

	/**
	 * Moduleのタイプを取得する。
	 *
	 * @return パノラマタイプ
	 */
	public int getType() {
		return this.config.type;
	}

	public abstract void reconfigure(ModelSpec params);
}
