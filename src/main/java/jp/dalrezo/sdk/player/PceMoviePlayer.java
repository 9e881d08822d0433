/*
 * Plays content through an engine that decodes a low-detail and a high-detail stream into two
 * FrameQueues, with an AudioPlayer kept in step by a wall-clock PTS. The constructor starts the
 * engine and a 30 ms update thread. That thread waits until the low queue is full, creates the
 * Renderer and plays, then advances the clock and watches for starved buffers and end of stream.
 * The rendering side calls handleTexture to pick the low frame for the current PTS and its
 * matching high frame. It then calls updateTextureCoords to place the high tile, and reads frame
 * planes and UV arrays through the getters.
 */
package jp.dalrezo.sdk.player;

import android.content.Context;

import log.Logger;
import log.Messages;
import playback.ModelSpec;
import playback.PlaybackSession;
import render.Renderer;
import app.license.PanoramaLayout;

/**
 * PCEコンテンツ用の再生クラスです。
 */
public class PceMoviePlayer extends MediaPlayer2 {
	private NTTEngineController engine;
	private int currentTimestamp;
	private AudioPlayer audioPlayer;
	private Context context;


	/**
	 * Number of updateViewAngle calls still to skip before the next view check; starts at 32 and
	 * is set to 8 after each angle is sent.
	 */
	private int frameSkipCount = 32;
	/**
	 * 現在再生中の高精細データ取得時のタッチX座標
	 **/
	private float lastTouchX = 0;
	/**
	 * 現在再生中の高精細データ取得時のタッチY座標
	 **/
	private float lastTouchY = 0;
	/**
	 * 現在再生中の高精細データ取得時のズーム状態
	 **/
	private float lastZoom = 0.0f;

	private VideoFrame lowImage = null;
	private VideoFrame highImage = null;

	/**
	 * Texture coordinates and offsets for the high-detail tile, recomputed in place by
	 * updateTextureCoords and handed out by reference through the getters.
	 */
	private float[] lowUvMin = new float[]{0, 0};
	private float[] lowUvMax = new float[]{0, 0};
	private float[] highOffset = new float[]{0, 0};
	private float[] highUvMin = new float[]{0, 0};
	private float[] highUvMax = new float[]{0, 0};
	private float[] highOffsetCopy = new float[]{0, 0};

	/**
	 * startTime and basePts define the clock: currentPts is the milliseconds since startTime plus
	 * basePts, and play rebases both.
	 */
	private long startTime = 0;
	private long basePts = 0;
	private long currentPts;

	/**
	 * 再生スレッドの稼働状態
	 **/
	private volatile boolean running = true;

	private Thread updateThread;
	/**
	 * Download waits started without the low queue recovering in between; the fifth one raises
	 * error 500 and stops.
	 */
	private int waitCount = 0;
	private boolean firstFrame = true;
	/**
	 * Consecutive live checks that found fewer than two low frames; more than 300 raise error 510.
	 */
	private int liveSignalCount = 0;

	public PceMoviePlayer(Context context, ModelSpec modelSpec) {

		this.context = context;
		this.listener = modelSpec.listener;
		this.playbackConfig = modelSpec;

		this.engine = new NTTEngineController();
		int status = this.engine.initEngine(modelSpec.url, null);
		// Any failed initialization returns before the session is registered and the update thread
		// is started, so no playback begins.
		if (status == -1) {
			if (this.listener != null) {
				this.listener.onError(510, "PCE init error. check permission.");
			}
			return;
		} else if (status == -2) {
			if (this.listener != null) {
				this.listener.onError(400, "PCE content not found.");
			}
			return;
		} else if (status != 0l) {
			if (this.listener != null) {
				this.listener.onError(900, "unknown error.");
			}
			return;
		}

		engine.resetData();
		engine.play();

		this.duration = getDuration();
		this.startTime = System.currentTimeMillis();
		this.basePts = 0;
		this.audioPlayer = new AudioPlayer(engine.getAudioDecoder(), engine.isEnded());
		try {
			Thread.sleep(20);
		} catch (InterruptedException ignored) {
		}
		// Audio stays paused until checkBuffer calls play once the low queue is full.
		audioPlayer.pause();

		PlaybackSession.register(modelSpec.id, this);
		startThread();
	}


	private void checkBuffer() {
		FrameQueue decoderImageQueueL = this.engine.getDecoderLowOutput();
		FrameQueue decoderImageQueueH = this.engine.getDecoderHighOutput();

		if (decoderImageQueueL == null) {
			return;
		}
		Logger.info("MoviePlayerPCE checkBuffer 映像バッファ Size:" + decoderImageQueueL.getFilledCount() + " " + decoderImageQueueH.getFilledCount());
		// Playback begins from state 0 only when the low queue is exactly full, and the renderer
		// is created at that point.
		if (this.state == 0 && decoderImageQueueL.getFilledCount() == FrameQueue.bufferCount) {
			this.renderer = new Renderer(context, this.playbackConfig.renderConfig);
			this.renderer.setVideoSize(this.engine.getBitrateValue(), this.engine.getHeightValue());
			play();
			PlayerListener listener = this.listener;
			if (listener != null) {
				listener.onPrepared(getDuration());
			}
		}
		if (this.state == 1) { //再生中の処理
			// The engine's isEnded() result selects the branch: false takes the movie path with
			// download waits, true takes the live path, which only counts starved checks.
			boolean isLive = this.engine.isEnded();
			int readylow = decoderImageQueueL.getFilledCount();


			if (!isLive) { //ムービーの場合
				//映像がなくなってデータ受信も終わっているなら待たせない。
				if (readylow > 1 || this.engine.isVideoEos()) {
					waitCount = 0;
				} else {
					try {
						//ダウンロードを待つ
						if (!waitingDownload) {
							// The flag keeps a single resume thread pending at a time; it is
							// cleared in finally even if the sleep is interrupted.
							waitingDownload = true;
							++waitCount;
							// waitCount grows only when a wait starts and resets once more than
							// one low frame is ready or video has ended. So four back-to-back
							// waits pause and resume, and the fifth reports the error instead.
							if (waitCount > 4) {
								waitCount = 0;
								Logger.info("MoviePlayerPCE checkBuffer Wait Limit Over!");
								PlayerListener listener = this.listener;
								if (listener != null) {
									listener.onError(500, "movie data didn't generated..");
								}
								stop2();
								return;
							}
							// Moving to state 2 also keeps this block from running again until the
							// resume thread calls play.
							pause22();
							//0.5秒後に再生を再開するタスクを登録
							new Thread(new Runnable() {
								@Override
								public void run() {
									Logger.info("MoviePlayerPCE checkBuffer wait movie download..");
									try {
										Thread.sleep(500);
										PceMoviePlayer.this.play();
										Logger.info("MoviePlayerPCE checkBuffer wait movie download....");
									} catch (InterruptedException e) {
										e.printStackTrace();
									} finally {
										waitingDownload = false;
									}
								}
							}).start();
						}
					} catch (Exception e) {
					}
				}
			} else {
				if (readylow < 2) {
					Logger.info("MoviePlayerPCE checkBuffer liveSignal none:" + liveSignalCount);
					++liveSignalCount;
				} else {
					liveSignalCount = 0;
				}
			}

			// With checks about every 30 ms plus processing time, this is roughly nine seconds
			// without two live frames; the count resets but playback is not stopped.
			if (liveSignalCount > 300) {
				liveSignalCount = 0;
				PlayerListener listener = this.listener;
				if (listener != null) {
					listener.onError(510, context.getString(Messages.messageBuffer));
				}
			}
		}
	}

	private void startThread() {
		updateThread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (running) {
					//バッファ処理
					checkBuffer();
					// The clock, progress and renderer advance only in state 1, so the position
					// holds while paused or seeking.
					if (PceMoviePlayer.this.state == 1) {
						updatePts();
						if (PceMoviePlayer.this.listener != null) {
							PceMoviePlayer.this.listener.onProgress(getPosition());
						}
						renderer.update(PanoramaLayout.getViewInfo(), PanoramaLayout.getFov(), getPosition());
					}
					// End of stream is checked in every state except -1, 3 and 0, which covers
					// paused as well as playing.
					if (state != -1 && state != 3 && state != 0) {
						checkEos();
					}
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

	public boolean handleTexture() {

		// Snapshot of the clock so the whole frame choice uses one PTS while the update thread
		// keeps changing currentPts.
		long pts = this.currentPts;
		boolean isHandled = false;
		FrameQueue decoderImageQueueL = engine.getDecoderLowOutput();
		if (decoderImageQueueL == null) {
			return false;
		}

		if (!engine.getDecoderLow().isHealthy()) {
			// Once stopped, an unhealthy decoder is not reported again.
			if (state == -1) {
				return false;
			}
			Logger.info("MoviePlayerPCE デコードできません");
			PlayerListener listener = this.listener;
			if (listener != null) {
				listener.onError(100, "decode failed..");
			}
			// Stopping ends this method before the queues are used.
			this.stop2();
			return false;
		}

		Logger.info("MoviePlayerPCE handleTexture 映像バッファL Size:" + decoderImageQueueL.getFilledCount());

		int size = decoderImageQueueL.getFilledCount();
		// With a PTS of 1000 and frames 900, 966 and 1033, the first two are released and 1033 is
		// chosen; with only 900 and 966, 900 is released and 966 is chosen as the last.
		for (int i = 0; i < size; i++) {
			VideoFrame image = decoderImageQueueL.getReadyFrame();
			//最後のフレームか、現在のPTS以降のフレームを採用する。
			if (i == size - 1 || image.getPresentationTime() >= pts) {
				if (this.firstFrame && this.lowImage == null) {
					//ライブの場合、そのPTSを保持しタイムベースとする。
					this.firstFrame = false;
					if (engine.isEnded()) {
						Logger.info("MoviePlayerPCE handleTexture live");
						basePts = image.getPresentationTime();
					}
				}
				// A frame with the same PTS as the current one is not a new picture, so false
				// tells the caller there is nothing new.
				if (this.lowImage != null && this.lowImage.getPresentationTime() == image.getPresentationTime()) {
					isHandled = false;
					break;
				} else {
					this.lowImage = image;
					isHandled = true;
					break;
				}
			} else {
				decoderImageQueueL.releaseNext();
			}
		}
		// Before any low frame has been taken there is nothing to draw, and the high queue is left
		// untouched.
		if (this.lowImage == null) {
			return false;
		}
		currentTimestamp = this.lowImage.getPresentationTime();
		Logger.info("MoviePlayerPCE handleTexture セットされた映像のtimestamp:" + currentTimestamp);


		FrameQueue decoderImageQueueH = engine.getDecoderHighOutput();
		Logger.info("MoviePlayerPCE handleTexture 映像バッファH Size:" + decoderImageQueueH.getFilledCount());

		int sizeH = decoderImageQueueH.getFilledCount();
		// High frames earlier than the low frame are released, null entries included. An exact PTS
		// match becomes highImage; a later frame leaves highImage null without being released, so
		// it can match a later low frame.
		for (int j = 0; j < sizeH; j++) {
			VideoFrame tmpImage = decoderImageQueueH.getReadyFrame();
			if (tmpImage == null) {//要調査　なぜかnullがある。
				Logger.info("MoviePlayerPCE handleTexture highImageなぜかNull");
				decoderImageQueueH.releaseNext();
				continue;
			}
			long timeH = tmpImage.getPresentationTime();
			if (timeH >= currentTimestamp) {
				if (timeH == currentTimestamp) {
					this.highImage = tmpImage;
					return isHandled;
				} else {
					//ずれた。
					this.highImage = null;
					return isHandled;
				}
			}
			decoderImageQueueH.releaseNext();
		}
		Logger.info("MoviePlayerPCE handleTexture highImage NULL");
		this.highImage = null;

		// The return value reflects only whether the low frame changed.
		return isHandled;
	}

	public boolean isDecoderMode() {
		return FrameQueue.getColorLayout() == 1;
	}

	public void checkEos() {
		// Both streams must have reached end of stream, with fewer than two low frames and fewer
		// than two audio chunks, decoded plus pending, left before playback loops or stops.
		if (!engine.isVideoEos() || !engine.isAudioEos()) {
			return;
		}
		FrameQueue queue = engine.getDecoderLowOutput();
		int usedSizeQueue = queue.getFilledCount();
		int usedSizeAQueue = engine.getAudioDecoder().getDecodedChunks().size() + engine.getAudioDecoder().getPendingInput().size();

		if (usedSizeQueue < 2 && usedSizeAQueue < 2) { //データがない
			Logger.info("MoviePlayerPCE jadgeEos END...");
			// Looping seeks to 0 and tells the renderer to restart from the new position.
			if (playWhenReady) {
				seekTo(0);
				this.renderer.onRestart(getPosition());
			} else {
				this.stop2();
			}
		}
	}

	public void updateViewAngle(float[] viewInfo, float[] fov) {
		// Throttles angle changes to the engine. At 0, a move of more than 5 in x or y, or any
		// zoom change, is sent and the next 8 calls are skipped; with no change the counter stays
		// 0 and every call checks. From x 100, a call at 104 sends nothing and one at 106 does.
		if (frameSkipCount == 0) {
			if (Math.abs(lastTouchX - viewInfo[0]) > 5
					|| Math.abs(lastTouchY - viewInfo[1]) > 5
					|| lastZoom != fov[0]) {
				engine.setViewAngle(
						viewInfo[0], viewInfo[1],
						fov[0], fov[1]
				);
				this.lastTouchX = viewInfo[0];
				this.lastTouchY = viewInfo[1];
				this.lastZoom = fov[0];
				frameSkipCount = 8;
			}
		} else {
			frameSkipCount--;
		}
	}

	public void updatePts() {
		// Logs the previous value, since the new one is computed next.
		Logger.info("MoviePlayerPCE updatePTS PTS:" + currentPts);
		// Paused at 5000 ms and resumed, this gives 5300 ms about 300 ms later, because play set
		// basePts to 5000 and startTime to the resume time.
		currentPts = (System.currentTimeMillis() - startTime) + basePts;
		audioPlayer.setPresentationTime(this.currentPts);
	}


	@Override
	public long getPosition() {
		return currentPts;
	}


	@Override
	public long getDuration() {
		return engine.getSeekableValue();
	}

	@Override
	public void pause22() {
		Logger.info("MoviePlayerPCE pause called");
		// Only a playing player pauses; the clock stops because the update thread calls updatePts
		// only in state 1.
		if (state == 1) {
			state = 2;
			if (audioPlayer != null) {
				audioPlayer.pause();
			}
		}
	}

	@Override
	public void play() {
		// Any state but -1 resumes, including 3 during a seek, which is how seekTo finishes.
		if (state != -1) {
			Logger.info("MoviePlayerPCE play called");

			//現在のptsを基準に時間軸を再設定する。
			this.startTime = System.currentTimeMillis();
			this.basePts = this.currentPts;
			state = 1;
			audioPlayer.start2();
		}
	}

	@Override
	public void seekTo(int time) {
		// Past the duration becomes duration minus 100, and negatives become 0. Duration 60000 and
		// time 70000 give 59900; duration 50 and time 80 give -50, then 0.
		if (time > getDuration()) {
			time = (int) (getDuration() - 100);
		}
		if (time < 0) {
			time = 0;
		}
		Logger.info("MoviePlayerPCE seek to[" + time + "]");
		pause22();
		// State 3 keeps the update thread from advancing the clock or checking end of stream
		// during the seek; the calling thread is blocked for one second while the engine seeks.
		state = 3;
		engine.seekTo(time);
		try {
			Thread.sleep(1000);
		} catch (InterruptedException ignored) {
		}
		// Clearing both frames makes handleTexture take the first frame at the new position
		// instead of comparing against the old one.
		this.lowImage = null;
		this.highImage = null;

		// The position comes from the engine's pending PTS, which can differ from the requested
		// time.
		int clock = engine.getPendingPts();
		currentPts = clock;
		this.audioPlayer.setPresentationTime(this.currentPts);

		Logger.info("MoviePlayerPCE seeked pts [" + clock + "]");

		play();
	}

	@Override
	public void stop2() {
		Logger.info("MoviePlayerPCE stop called");
		// Ends the update thread's loop on every call, even when already stopped.
		running = false;

		// State -1 makes later calls skip all of this, so the listener hears about the end once.
		if (state != -1) {
			state = 3;
			this.lowImage = null;
			this.highImage = null;
			this.engine.stop();
			if (this.audioPlayer != null) {
				this.audioPlayer.stop();
			}
			// An unhealthy low decoder is reported as error 501 instead of completion.
			if (!engine.getDecoderLow().isHealthy()) {
				if (playbackConfig.listener != null) {
					listener.onError(501, context.getString(Messages.messageStop));
				}
			} else if (playbackConfig.listener != null) {
				listener.onComplete();
			}
			state = -1;
			PlaybackSession.unregister(playbackConfig.id);
			if (this.renderer != null) {
				this.renderer.onStop(this.getPosition());
			}

		} else {
			return;
		}

	}


	/**
	 * True from when a download wait starts until its resume thread finishes.
	 */
	private boolean waitingDownload = false;

	public void updateTextureCoords() {

		// Places the current high-detail tile within the low frame using the PanoImageInfo stored
		// for its PTS in PanoNwHandler.frameMap.
		if (this.highImage != null) {
			try {
				Object frameInfoObj = PanoNwHandler.frameMap.get(Integer.toString(this.highImage.getPresentationTime()));
				PanoImageInfo frameInfo = (PanoImageInfo) frameInfoObj;

				// Tile size in low-frame units, halved in x when stereoMode is 3.
				float blockWidth = (float) engine.getChannelCount() * engine.getBitrateValue() / engine.getChannelValue((int) frameInfo.getResolution());
				if (playbackConfig.stereoMode == 3) {
					blockWidth /= 2.0;
				}
				float blockHeight = (float) engine.getSampleRateValue() * engine.getHeightValue() / engine.getLayerValue((int) frameInfo.getResolution());

				float tx = frameInfo.getX();
				float ty = frameInfo.getY();

				float ux = tx + blockWidth;
				float uy = ty + blockHeight;

				// Offsets start as the full tile and are cut to the part inside the frame. With
				// getBitrateValue() 4000, x 3500 and blockWidth 1000, ux is 4500, so with
				// getWidthValue() 1 the offset is 500, highOffset[0] 0.5, lowUvMin[0] 0.875 and
				// lowUvMax[0] 1.125, clamped to 1.
				int tempOffsetX = (int) blockWidth;
				int tempOffsetY = (int) blockHeight;

				if (engine.getWidthValue() == 0x01 && ux > engine.getBitrateValue()) {
					tempOffsetX = (int) (blockWidth - (ux - engine.getBitrateValue()));
				}

				if (uy > engine.getHeightValue()) {
					tempOffsetY = (int) (blockHeight - (uy - engine.getHeightValue()));
				}

				lowUvMin[0] = (float) frameInfo.getX() / engine.getBitrateValue();
				lowUvMin[1] = (float) frameInfo.getY() / engine.getHeightValue();

				lowUvMax[0] = ux / engine.getBitrateValue();
				if (lowUvMax[0] > 1f && engine.getWidthValue() == 1l) {
					lowUvMax[0] = 1f;
				}

				lowUvMax[1] = uy / engine.getHeightValue();
				if (lowUvMax[1] > 1f) {
					lowUvMax[1] = 1f;
				}

				highOffset[0] = (float) tempOffsetX / blockWidth;
				highOffset[1] = (float) tempOffsetY / blockHeight;


				// With getWidthValue() 2 the high coordinates are the low ones shifted one unit
				// left in x.
				if (engine.getWidthValue() == 0x02) {
					highUvMin[0] = lowUvMin[0] - 1;
					highUvMin[1] = lowUvMin[1];

					highUvMax[0] = lowUvMax[0] - 1;
					highUvMax[1] = lowUvMax[1];

					highOffsetCopy[0] = highOffset[0];
					highOffsetCopy[1] = highOffset[1];
				}
			} catch (NullPointerException e) {
				Logger.info("GLShaderHelperPCE highImage is null");
			}

		} else {
			// Without a high frame every coordinate and offset is zero.
			lowUvMin[0] = 0;
			lowUvMin[1] = 0;
			lowUvMax[0] = 0;
			lowUvMax[1] = 0;
			highOffset[0] = 0;
			highOffset[1] = 0;
			highUvMin[0] = 0;
			highUvMin[1] = 0;
			highUvMax[0] = 0;
			highUvMax[1] = 0;
			highOffsetCopy[0] = 0;
			highOffsetCopy[1] = 0;
		}
	}

	public float[] getLowUvMin() {
		return lowUvMin;
	}

	public float[] getHighUvMin() {
		return highUvMin;
	}

	public float[] getHighUvMax() {
		return highUvMax;
	}


	public float[] getHighOffsetCopy() {
		return highOffsetCopy;
	}

	public VideoFrame getLowImage() {
		return lowImage;
	}

	public float[] getLowUvMax() {
		return lowUvMax;
	}

	/**
	 * getImageData returns the U plane, getImageDataUV the chroma plane, getImageDataV the V plane
	 * and getMovieData the Y plane. In each, texId 0 selects the low frame and any other value the
	 * high frame, and null comes back when that frame is absent.
	 */
	public byte[] getImageData(int texId) {
		if (texId == 0) {
			VideoFrame image = this.lowImage;
			if (image != null) {
				return image.getUPlane();
			}
		} else {
			VideoFrame image = this.highImage;
			if (image != null) {
				return image.getUPlane();
			}
		}
		return null;
	}

	public byte[] getImageDataUV(int texId) {
		if (texId == 0) {
			VideoFrame image = this.lowImage;
			if (image != null) {
				return image.getChromaPlane();
			}
		} else {
			VideoFrame image = this.highImage;
			if (image != null) {
				return image.getChromaPlane();
			}
		}
		return null;
	}

	public byte[] getImageDataV(int texId) {
		if (texId == 0) {
			VideoFrame image = this.lowImage;
			if (image != null) {
				return image.getVPlane();
			}
		} else {
			VideoFrame image = this.highImage;
			if (image != null) {
				return image.getVPlane();
			}
		}
		return null;
	}

	public float[] getHighOffset() {
		return highOffset;
	}

	/**
	 * These are the same factors used as block size numerators in updateTextureCoords.
	 */
	public int getWidth() {
		return engine.getChannelCount();
	}

	public int getHeight() {
		return engine.getSampleRateValue();
	}

	public byte[] getMovieData(int texId) {

		if (texId == 0) { //low
			if (lowImage != null) {
				Logger.info("再生する映像のtimestamp:" + lowImage.getPresentationTime());
				return lowImage.getYPlane();
			}
		} else {
			VideoFrame image = this.highImage;
			if (image != null) {
				return image.getYPlane();
			}
		}
		return null;
	}
}
