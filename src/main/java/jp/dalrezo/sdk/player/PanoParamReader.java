/*
 * Pulls numeric parameters from a PanoNwClient into MutableLong fields, one fixed parameter number
 * per field, and logs each value. It then reads a width and a height for every resolution. The
 * per-resolution arrays stay null until readParams has run, and their length comes from
 * resolutionCount after clamping.
 */
package jp.dalrezo.sdk.player;

import jp.co.nttat.panorama.PanoNwClient;

import log.Logger;

/**
 * パノラマコントローラーからNWINFOを取得する。
 */
class PanoParamReader {
	/**
	 * Filled by readParams: width i comes from parameter 2101264 + i and height i from 2101328 +
	 * i.
	 */
	PanoNwClient.MutableLong[] paramResolutionWidths;
	PanoNwClient.MutableLong[] paramResolutionHeights;
	PanoNwClient.MutableLong format = new PanoNwClient.MutableLong();
	//!< パノラマ画像の横幅
	PanoNwClient.MutableLong panoramaWidth = new PanoNwClient.MutableLong();
	//!< パノラマ画像の高さ
	PanoNwClient.MutableLong panoramaHeight = new PanoNwClient.MutableLong();
	//!< コンテンツ長
	PanoNwClient.MutableLong contentLength = new PanoNwClient.MutableLong();
	PanoNwClient.MutableLong paramF = new PanoNwClient.MutableLong();
	//!< Viewport画像の横幅
	PanoNwClient.MutableLong viewWidth = new PanoNwClient.MutableLong();
	//!< Viewport画像の高さ
	PanoNwClient.MutableLong viewHeight = new PanoNwClient.MutableLong();
	//!< 解像度の数
	PanoNwClient.MutableLong resolutionCount = new PanoNwClient.MutableLong();
	//!< 3DパノラマにおけるStereoScopic方式
	PanoNwClient.MutableLong parallaxMode = new PanoNwClient.MutableLong();
	//!< videoのcodec
	PanoNwClient.MutableLong videoCodec = new PanoNwClient.MutableLong();
	
	private PanoNwClient client;

	PanoParamReader(PanoNwClient client) {
		this.client
		 = client;
	}

	/**
	 * NW INFOの読み込み
	 */
	void readParams() {
		client.getParamByNumeric(2101248L, format);
		client.getParamByNumeric(2101250L, panoramaWidth);
		client.getParamByNumeric(2101251L, panoramaHeight);
		client.getParamByNumeric(2101249L, contentLength);
		client.getParamByNumeric(2101252L, viewWidth);
		client.getParamByNumeric(2101253L, viewHeight);
		client.getParamByNumeric(2101254L, resolutionCount);
		client.getParamByNumeric(2101255L, parallaxMode);
		client.getParamByNumeric(2101256L, videoCodec);

		Logger.info("paranomaFormat:" + format.getValue());
		Logger.info("paranomaWidth:" + panoramaWidth.getValue());
		Logger.info("paranomaHeight:" + panoramaHeight.getValue());
		Logger.info("contentLen:" + contentLength.getValue());
		Logger.info("viewWidth:" + viewWidth.getValue());
		Logger.info("viewHeight:" + viewHeight.getValue());
		Logger.info("resolutionNum:" + resolutionCount.getValue());
		Logger.info("parallaxMode:" + parallaxMode.getValue());
		Logger.info("videoCodec:" + videoCodec.getValue());
		// The clamp keeps the width numbers counted up from the first base from running into the
		// height base.
		int count = boundedResolutionCount();
		paramResolutionWidths = new PanoNwClient.MutableLong[count];
		paramResolutionHeights = new PanoNwClient.MutableLong[count];
		for (int i = 0; i < count; i++) {
			paramResolutionWidths[i] = new PanoNwClient.MutableLong();
			paramResolutionHeights[i] = new PanoNwClient.MutableLong();
			client.getParamByNumeric(2101264L + i, paramResolutionWidths[i]);
			client.getParamByNumeric(2101328L + i, paramResolutionHeights[i]);
			Logger.info("resoWidth[" + i + "]:" + paramResolutionWidths[i].getValue());
			Logger.info("resoHeight[" + i + "]:" + paramResolutionHeights[i].getValue());
		}
	}

	/**
	 * 解像度の数を、解像度ごとのパラメータ番号の範囲に収めて返す。
	 */
	private int boundedResolutionCount() {
		long value = resolutionCount.getValue();
		// The gap between the two per-resolution bases is 64, so at most 64 entries are read. A
		// reported 100 gives 64, and a reported -3 gives 0, which leaves both arrays empty.
		long max = 2101328L - 2101264L;
		if (value < 0) {
			return 0;
		}
		if (value > max) {
			return (int) max;
		}
		return (int) value;
	}
}
