/*
 * Chooses the concrete player at creation time from a static mode shared across the process. Mode
 * 2 builds a MediaPlayerMovie, and every other value, including the default 1, builds an
 * ExoVideoPlayer. setMode only affects players created afterwards.
 */
package jp.dalrezo.sdk.player;

import android.content.Context;
import android.graphics.SurfaceTexture;

import playback.ModelSpec;

/**
 * 再生メソッド、再生状態や情報取得に関わるメソッドのインターフェイスです。
 * 再生できる動画の種類によって、クラスの生成方法が異なります。
 */
public abstract class MoviePlayer extends MediaPlayer2 {

	private static int mode = 1;

	protected MoviePlayer() {
	}

	/**
	 * 動画タイプごとにプレイヤーを生成して返します。
	 *
	 * @param context 　アプリケーションコンテキスト
	 * @param modelSpec  モデルデータ
	 * @param sft       再生対象のSurfaceTexture
	 * @return プレイヤーのインスタンス
	 */
	public static MoviePlayer create(Context context, ModelSpec modelSpec, SurfaceTexture sft) {
		MoviePlayer player = null;
		if (mode == 2) {
			player = new MediaPlayerMovie(context, modelSpec, sft);
		} else {
			player = new ExoVideoPlayer(context, modelSpec, sft);
		}
		return player;
	}


	/**
	 * 利用するプレイヤーの種類を設定します。2のときMediaPlayerMovieを利用します。
	 * デフォルトではExoVideoPlayerを利用します。
	 */
	public static void setMode(int i) {
		mode = i;
	}

}
