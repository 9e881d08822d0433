/*
 * Returns the FrameQueue color layout value as the decoder type.
 */
package jp.dalrezo.sdk.player;

/**
 * デコーダ種別を取得するユーティリティです。
 */
public class PlayerUtils {

	public static int getDecoderType() {
		return FrameQueue.getColorLayout();
	}

}
