/*
 * Drives a PanoNwClient engine. initEngine creates the client, a PanoParamReader over it and a
 * PanoNwHandler. The handler receives engine callbacks and owns one audio and two video decoders.
 * After that, play starts playback and setViewAngle changes the view. seekTo and stop set forceOk
 * so callbacks return at once while the decoders are stopped. Most getters read numbers from
 * PanoParamReader fields or delegate to the handler, so every other method assumes initEngine has
 * run.
 */
package jp.dalrezo.sdk.player;

import android.media.MediaFormat;

import java.util.HashMap;

import jp.co.nttat.panorama.PanoNwClient;

import log.Logger;

/**
 * ネットエンジンコントローラー
 */
class NTTEngineController
{

    // ネットエンジンオブジェクト宣言
    private PanoNwClient nttObj = null;
    private PanoNwHandler callbackHandler;
    private PanoParamReader data;

    static HashMap<String, PanoImageInfo> viewInfoCache = new HashMap<>();

    int getLayerValue(int index) {
        return (int) data.paramResolutionHeights[index].getValue();
    }

    /**
     * ネットエンジンの初期化を行う。
     * @param contentUri コンテンツURI
     * @param logPath パノラマログパス
     *
     * @return 初期化結果(0:成功 -1:failed nttObj.init -2:failed nttObj.setContentUrl -3:failed nttObj.initComplete)
     */
    int initEngine(final String contentUri, final String logPath) {
        // ネットエンジンオブジェクト準備
        nttObj = new PanoNwClient();

        data = new PanoParamReader(nttObj);

        callbackHandler = new PanoNwHandler(this);
        Logger.info("content uri::" + contentUri);
        Logger.info("logPath::" + logPath);
        long ret = 0;

        // 初期化
        ret = nttObj.init(callbackHandler, null, -1, 1);

        nttObj.setParamByNumeric(2166785L,5000L);

        // Each step returns its own negative code, and later steps are not attempted after a
        // failure.
        if(ret != 0) {
            Logger.info("nttObj.init returned::" + ret);
            return -1;
        }

        // コンテンツURL設定
        ret = nttObj.setContentUrl(contentUri);
        if(ret != 0) {
            Logger.info("nttObj.setContentUrl returned::" + ret);
            return -2;
        }

        // 初期化完了
        ret = nttObj.initComplete();
        if(ret != 0) {
            Logger.info("nttObj.initComplete returned::" + ret);
            return -3;
        }

        Logger.info("nttObj.initEngine finished");
        return 0;
    }


    AudioDecoder getAudioDecoder() {
        return callbackHandler.getAudioDecoder();
    }


    /**
     * Fills three out-parameters from the engine and packs them into a PanoImageInfo.
     * PanoNwHandler uses its index to choose a decoder.
     */
    PanoImageInfo getViewInfo(long iTimestamp)
    {
        PanoNwClient.MutableLong iOutBufferIndex = new PanoNwClient.MutableLong();
        PanoNwClient.MutableLong iOutResolutionIndex = new PanoNwClient.MutableLong();
        PanoNwClient.MutableLong iOutEffectCnt = new PanoNwClient.MutableLong();
        nttObj.getViewInfo(iTimestamp, iOutBufferIndex, iOutResolutionIndex, iOutEffectCnt);
        PanoImageInfo info = new PanoImageInfo(iOutBufferIndex.getValue(),iOutResolutionIndex.getValue(),iOutEffectCnt.getValue());
        return info;
    }


    /**
     * 表示角度・FoVの設定を行う。
     * @param x 横方向角度
     * @param y 縦方向角度
     * @param dx 横方向FoV
     * @param dy 縦方向FoV
     */
    void setViewAngle(float x, float y, float dx, float dy)
    {
        Logger.info("nttObj.viewChange1: " + x + " " + y + " " + dx + " " + dy);

        // Java's % keeps the sign, so negative results are wrapped by adding the range. For
        // example, x = -200 gives -20 then 340, and x = 200 gives 20. y = 30 gives 60, and y = -90
        // gives 180 % 180 = 0.
        x = ((x + 180.0f) % 360.0f);
        if(x < 0.0f) x = x + 360.0f;
        y = ((-y + 90.0f) % 180.0f);
        if(y < 0.0f) y = y + 180.0f;

        PanoNwClient.ViewArea area = new PanoNwClient.ViewArea();

        area.miType = 1;
        area.mfX = StringResources.convert(x);
        area.mfY = StringResources.convert(y);
        area.mfW = StringResources.convert(dx);
        area.mfH = StringResources.convert(dy);
        nttObj.viewChange(area);
    }

    void setAudioEos(Boolean eos) {
        callbackHandler.setAudioEos(eos);
    }

    int getSeekableValue() {
        return (int) data.contentLength.getValue();
    }

    int getChannelValue(int index) {
        return (int) data.paramResolutionWidths[index].getValue();
    }

    void setVideoEos(Boolean eos) {
        callbackHandler.setVideoEos(eos);
    }

    FrameQueue getDecoderHighOutput() {
        return callbackHandler.getHighDecoder().getFrameBuffer();
    }

    void seekTo(int millis) {
        Logger.info("NTTEngineController seek come!");
        // Callbacks now return 0 without queueing, so data arriving while decoders stop is
        // dropped. requestAdjust then makes the next normal audio callback record its timestamp,
        // which getPendingPts returns, before callbacks resume.
        callbackHandler.setForceOk(true);
        try {
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        getAudioDecoder().stop();
        getDecoderLow().stopDecoder();
        getDecoderHigh().stopDecoder();
        Logger.info("NTTEngineController seek decoder Stopped!");;
        long seek = nttObj.seek(millis);
        Logger.info("NTTEngineController seek engine seeked! " + seek);;
        callbackHandler.requestAdjust();
        callbackHandler.setForceOk(false);
    }

    FrameQueue getDecoderLowOutput() {
        return callbackHandler.getLowDecoder().getFrameBuffer();
    }

    VideoDecoder getDecoderHigh() {
        return callbackHandler.getHighDecoder();
    }

    VideoDecoder getDecoderLow() {
        return callbackHandler.getLowDecoder();
    }

    int getPendingPts() {
        // Returns -1 when no timestamp has been recorded since the last call, because reading it
        // resets it.
        return callbackHandler.consumeNewPts();
    }

    boolean isReady() {
        return ((int) data.parallaxMode.getValue() == 1);
    }

    int getWidthValue() {
        // Reads data.format rather than a width field; the getters below likewise return the field
        // each one reads, whatever its name.
        return (int) data.format.getValue() ;
    }
    int getHeightValue() {
        return (int) data.panoramaHeight.getValue();
    }
    int getBitrateValue() {
        return (int) data.panoramaWidth.getValue();
    }

    int getDecoderFrameCount() {
        return (int) data.resolutionCount.getValue();
    }

    String getMimeType() {
        String mimeType = "";
        int videoCodec = (int) data.videoCodec.getValue();
        // A codec value of 0 gives AVC and 1 gives HEVC; any other value gives an empty string.
        switch (videoCodec){
            case 0:
                mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;
                break;
            case 1:
                mimeType = MediaFormat.MIMETYPE_VIDEO_HEVC;
                break;

        }
        return mimeType;
    }

    int getSampleRateValue() {
        return (int) data.viewHeight.getValue();
    }

    int getChannelCount() {
        return (int) data.viewWidth.getValue();
    }


    boolean isAudioEos() {
        return callbackHandler.isAudioEos();
    }

    boolean isEnded() {
        // Reads contentLength, so a length of zero or less counts as ended.
        return getSeekableValue() <= 0;
    }


    boolean isVideoEos() {
        return callbackHandler.isVideoEos();
    }

    void play() {
        Logger.info("nttObj.play called");

        PanoNwClient.ViewArea view = new PanoNwClient.ViewArea();
        view.miType = 1;
        // X and Y are set directly as radians (π and π/2) without the conversion setViewAngle
        // applies, and playback spans 0 to contentLength.
        view.mfX = (float) Math.PI;
        view.mfY = (float) (Math.PI / 2);
        view.mfW = StringResources.convert(65);
        view.mfH = StringResources.convert(65);

        nttObj.play(0, data.contentLength.getValue(), view);

        Logger.info("nttObj.play finished");
    }

    void resetData() {
        data.readParams();
    }

    void stop() {
        Logger.info("nttObj.stop called");
        // forceOk stays set from before the engine stops until after exit, and both EOS flags are
        // cleared last so a later playback starts fresh.
        callbackHandler.setForceOk(true);
        nttObj.stop();
        callbackHandler.getAudioDecoder().stop();
        callbackHandler.getLowDecoder().stopDecoder();
        callbackHandler.getHighDecoder().stopDecoder();
        nttObj.exit();
        callbackHandler.setForceOk(false);
        Logger.info("nttObj.stop finished");
        setAudioEos(false);
        setVideoEos(false);
    }
}
