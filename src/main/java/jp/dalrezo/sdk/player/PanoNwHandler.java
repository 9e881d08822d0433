/*
 * Engine callbacks arrive here. Audio is wrapped as AdtsFrame and queued on AudioDecoder, with
 * backpressure. Video is routed by resolution index to the low or high VideoDecoder.
 * NTTEngineController sets the flags: forceOK makes both callbacks return 0 at once, adjust makes
 * the next audio callback record its timestamp in newpts, and the EOS flags track the engine's EOS
 * markers.
 */
package jp.dalrezo.sdk.player;

import java.util.concurrent.ConcurrentHashMap;

import jp.co.nttat.panorama.PanoNwClient;

import log.Logger;

/**
 * 一時的なメモリー上のフレーム情報を処理するローカルクラスです。
 * エンジンから受け取った音声・映像データを各デコーダーへ渡す。
 */
class PanoNwHandler extends PanoNwClient implements PanoNwClient.Handler
{
    /**
     * Static, so it is shared by all instances. It is keyed by the decimal timestamp string and
     * holds view info only for frames sent to the high decoder.
     */
    static ConcurrentHashMap<String, PanoImageInfo> frameMap = new ConcurrentHashMap<>();
    private VideoDecoder movieDecoderL = null;
    private VideoDecoder movieDecoderH = null;
    private AudioDecoder audioDecoder = null;
    private NTTEngineController nttCtrl;
    private boolean forceOK = false;
    private boolean adjust = false;
    private boolean videoEOS = false;
    private boolean audioEOS = false;
    /**
     * -1 means no recorded timestamp is waiting.
     */
    private int newpts = -1;

    PanoNwHandler(NTTEngineController ctrl)
    {
        this.nttCtrl = ctrl;
        movieDecoderL = new VideoDecoder(nttCtrl);
        movieDecoderH = new VideoDecoder(nttCtrl);
        audioDecoder = new AudioDecoder();
    }

    AudioDecoder getAudioDecoder() {
        return audioDecoder;
    }

    void setAudioEos(boolean audioEOS) {
        this.audioEOS = audioEOS;
    }

    VideoDecoder getHighDecoder() {
        return movieDecoderH;
    }

    void setForceOk(boolean forceOk) {
        this.forceOK = forceOk;
    }

    VideoDecoder getLowDecoder() {
        return movieDecoderL;
    }

    void setVideoEos(boolean videoEOS) {
        this.videoEOS = videoEOS;
    }

    /**
     * Returns the value and resets it to -1, so each recorded timestamp is handed out once.
     */
    int consumeNewPts() {
        int currentPts = newpts;
        newpts = -1;
        return currentPts;
    }

    boolean isAudioEos() {
        return audioEOS;
    }

    boolean isVideoEos() {
        return videoEOS;
    }

    void requestAdjust() {
        adjust = true;
    }

    /**
     * 音声フレームのオーディオデコーダーキューへの追加処理を行い、コールバックイベントとして返す(デコードはAudioDecoderで実施)。
     * @param timestampMillis PTS値
     *
     * @param dataArray 音声バイト配列
     * @param dataType  データ種別(0:通常 2:EOS)
     * @param viewHandle 未使用
     * @return 0=コールバック処理成功、1=コールバック処理失敗(リトライ要求)
     */
    @Override
    public long onAudioOutput(int timestampMillis, byte[] dataArray, int dataType, int viewHandle)
    {
        if (forceOK) {
            return 0L;
        }

        // 0:通常データ 2:EOS
        switch (dataType) {

            case 0:
                audioEOS = false;

                if (adjust) {
                    Logger.info("PanoNwHandler onAudioOutput JUMP");
                    newpts = timestampMillis;
                    adjust = false;
                }

                // The null check covers the time after AudioDecoder.stop and before it initialises
                // again. Over 150 items in total triggers a retry; for example, 100 pending plus
                // 51 decoded gives 151, so the callback waits 100 ms and returns 1.
                if (audioDecoder.getPendingInput() != null && audioDecoder.getDecodedChunks() != null) {
                    int sizeOnInput = audioDecoder.getPendingInput().size() + audioDecoder.getDecodedChunks().size();
                    if (sizeOnInput > 150) {
                        try { Thread.sleep(100L); } catch (InterruptedException e) { }
                        return 1L;
                    }
                }

                // The whole array is the packet, and the ms timestamp becomes its pts.
                AdtsFrame frame = new AdtsFrame(dataArray.length, dataArray, timestampMillis);
                audioDecoder.queueInput(frame);
                break;

            case 2:
                audioEOS = true;
                Logger.info("PanoNwHandler onAudioOutput EOS");
                break;
        }

        return 0L;
    }

    /**
     * 映像バイト配列のデコーダーキューへの追加処理を行い、コールバックイベントとして返す(デコードはVideoDecoderで実施)。
     *
     * @param timestampMillis PTS値
     *
     * @param dataArray 映像バイト配列
     * @param dataType  データ種別(0:通常 2:EOS)
     * @param viewHandle 表示情報(getViewInfo)の取得に使う値
     * @return 0=コールバック処理成功、1=コールバック処理失敗(リトライ要求)
     */
    @Override
    public long onVideoOutput(int timestampMillis, byte[] dataArray, int dataType, int viewHandle)
    {

        Logger.info("PanoNwHandler onVideoOutput come:iTimestamp["+timestampMillis+"] dataSize["+dataArray.length+"] dataType["+dataType+"] ");

        if (forceOK) {
            Logger.info("PanoNwHandler onVideoOutput forceRetry");
            return 0L;
        }

        PanoImageInfo info;
        VideoDecoder currentDecoder;
        boolean inputOK;

        // 0:通常データ 2:EOS
        switch (dataType) {

            case 2:
                Logger.info("PanoNwHandler onVideoOutput EOS");
                videoEOS = true;
                return 0L;

            case 0:
                videoEOS = false;
                info = nttCtrl.getViewInfo((long) viewHandle);
                // The last resolution index (resolutionCount - 1) goes to the low decoder and is
                // not recorded in frameMap. With a count of 3, index 2 goes low and indexes 0 and
                // 1 go high.
                if (info.getIndex() == nttCtrl.getDecoderFrameCount() - 1) {
                    currentDecoder = movieDecoderL;
                } else {
                    frameMap.put(Integer.toString(timestampMillis), info);
                    currentDecoder = movieDecoderH;
                }
                inputOK = currentDecoder.queueInput(timestampMillis, dataArray);
                // The 1 ms pause happens whether or not the decoder accepted the data.
                try { Thread.sleep(1L); } catch (InterruptedException e) { }
                if (!inputOK) {
                    Logger.info("PanoNwHandler onVideoOutput decoder full");
                    return 1L;
                }
                break;

            // Unknown data types are accepted with 0 and otherwise ignored.
            default:
                return 0L;
        }

        Logger.info("PanoNwHandler onVideoOutput end");
        return 0L;
    }

}
