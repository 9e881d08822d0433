/*
 * Holds two fixed integer resource ids; UpdateChecker reads checkEnabledRes as a boolean resource.
 */
package jp.co.ixnerex.cencplayerlib.appupdate;

public final class UpdateBoolRes {
  public static final int checkEnabledRes;
  public static final int forceUpdateRes;

  static {
    checkEnabledRes = 2131034120;
    forceUpdateRes = 2131034152;
  }
}
