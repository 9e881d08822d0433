/*
 * Plays a video URL through Android's MediaPlayer onto a Surface built from the given
 * SurfaceTexture, and drives a Renderer from it. The constructor wires the listeners and then
 * prepares. The prepared callback creates the renderer, registers the player in PlaybackSession
 * and calls play. Play starts a single update thread, which pushes the position to the listener
 * and renderer every 30 ms until stop2 clears playbackStarted. The state field becomes 1 on play,
 * 2 on pause22, 3 while stopping and -1 once stopped.
 */
package jp.dalrezo.sdk.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;

import log.Logger;
import playback.ModelSpec;
import playback.PlaybackSession;
import render.Renderer;
import app.license.PanoramaLayout;

/**
 * 動画を再生するためのクラスです。MediaPlayer APIを利用します。
 */
class MediaPlayerMovie extends MoviePlayer {
	/**
	 * Guards the update thread: play starts it only when this is still false, and stop2 setting it
	 * false ends the loop; volatile so the thread sees that write.
	 */
	private volatile boolean playbackStarted = false;
	private Surface surface;
	private MediaPlayer mediaPlayer;
	private Context context;
	private boolean isLive;
	private Thread updateThread;

	/**
	 * The player is wired to the SurfaceTexture and given its listeners before prepare() runs
	 * last. If setDataSource or prepare fails, the error is printed and reported to the listener,
	 * and the object is still returned, never prepared.
	 */
	MediaPlayerMovie(final Context context, ModelSpec modelSpec, SurfaceTexture surfaceTexture) {
		this.context = context;
		this.playbackConfig = modelSpec;
		this.listener = modelSpec.listener;

		mediaPlayer = new MediaPlayer();
		surface = new Surface(surfaceTexture);
		mediaPlayer.setSurface(surface);
		try {
			mediaPlayer.setDataSource(playbackConfig.url);
		} catch (IOException e) {
			e.printStackTrace();
		}


		final MediaPlayerMovie movie = this;
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				Logger.info("movie has prepared");
				// Live means the reported duration is zero or less.
				isLive = mediaPlayer.getDuration() > 0 ? false : true;
				renderer = new Renderer(context, playbackConfig.renderConfig);
				renderer.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
				PlaybackSession.register(playbackConfig.id, (MoviePlayer) movie);
				MediaPlayerMovie.this.play();

				PlayerListener listener = playbackConfig.listener;
				if (listener != null) {
					listener.onPrepared(mp.getDuration());
				}

			}
		});

		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				Logger.info("movie has finish");
				// With playWhenReady set, playback loops from the start; otherwise the end of
				// media stops and releases the player.
				if (playWhenReady) {
					seekTo(0);
					MediaPlayerMovie.this.play();
				} else {
					MediaPlayerMovie.this.stop2();
				}
			}
		});

		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Logger.info("MediaPlayerでエラー。");
				switch (what) {
					case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
						if (playbackConfig.listener == null) {
							return false;
						}
						listener.onError(900, "再生に失敗しました。");
						break;
					case MediaPlayer.MEDIA_ERROR_IO:
						if (playbackConfig.listener == null) {
							return false;
						}
						listener.onError(900, "再生に失敗しました。");
						break;
					case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
						if (playbackConfig.listener == null) {
							return false;
						}
						listener.onError(100, "再生しようとしたコンテンツはこの端末に対応していません。");
						break;
					case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
						if (playbackConfig.listener == null) {
							return false;
						}
						listener.onError(300, "ネットワークエラー");
						break;
					default:
						if (playbackConfig.listener == null) {
							return false;
						}
						listener.onError(900, "再生に失敗しました。");
						break;
				}
				// Returning false in every case tells MediaPlayer the error was not handled, so it
				// goes on to call the completion listener, which loops or stops as above.
				return false;
			}


		});


		try {
			mediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
			if (playbackConfig.listener != null) {
				listener.onError(900, "再生に失敗しました。");
			}
		}

	}


	private void startUpdateThread() {
		updateThread = new Thread(new Runnable() {

			@Override
			public void run() {
				while (playbackStarted) {
					PlayerListener listener = playbackConfig.listener;
					if (listener != null) {
						listener.onProgress(getPosition());
					}
					renderer.update(PanoramaLayout.getViewInfo(), PanoramaLayout.getFov(), getPosition());
					try {
						Thread.sleep(30);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
		updateThread.start();
	}

	@Override
	public long getPosition() {
		// Returns -1 once stop2's release thread has nulled the field, or when MediaPlayer throws
		// IllegalStateException because the position can't be read in its current state.
		try {
			MediaPlayer mp = mediaPlayer;
			if (mp != null) {
				return mp.getCurrentPosition();
			}
		} catch (IllegalStateException e) {

		}
		return -1;
	}

	@Override
	public long getDuration() {
		MediaPlayer mp = mediaPlayer;
		if (mp == null) {
			return -1;
		}
		return mp.getDuration();
	}

	@Override
	public void pause22() {
		Logger.info("MediaPlayer pause()");
		if (mediaPlayer != null) {
			Logger.info("MediaPlayer pause2()");
			// Pausing leaves playbackStarted set, so the update thread keeps reporting the paused
			// position every 30 ms.
			state = 2;
			mediaPlayer.pause();
		}
	}

	@Override
	public void play() {
		if (mediaPlayer != null) {
			state = 1;
			mediaPlayer.start();
			if (!playbackStarted) {
				playbackStarted = true;
				startUpdateThread();
			}
		}
	}

	@Override
	public void seekTo(int time) {
		if (mediaPlayer != null) {
			mediaPlayer.seekTo(time);
		}
	}

	@Override
	public void stop2() {
		if (mediaPlayer != null) {
			// States 3 and -1 make repeated calls do nothing, such as a completion callback
			// arriving after an earlier stop.
			if (state != 3 && state != -1) {
				Logger.info("MediaPlayer stop()");
				state = 3;
				long stopPosition = getPosition();
				mediaPlayer.stop();
				PlaybackSession.unregister(playbackConfig.id);

				if (playbackConfig.listener != null) {
					listener.onComplete();
				}

				state = -1;
				// Ends the update thread's loop after its current pass.
				playbackStarted = false;
				// Release runs on its own thread and nulls the field afterwards, so renderer.onStop
				// below gets the position read before the stop.
				new Thread(new Runnable() {
					@Override
					public void run() {
						mediaPlayer.release();
						surface.release();
						mediaPlayer = null;
					}
				}).start();
				if (renderer != null) {
					renderer.onStop(stopPosition);
				}
			}
		}
	}
}
