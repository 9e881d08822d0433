/*
 * Holds a single fixed integer resource id, set in a static initializer.
 */
package jp.co.ixnerex.cencplayerlib.appupdate;

public final class UpdateThemeRes {
  public static final int dialogTheme;

  static
  {
    dialogTheme = 2132082699;
  }
}
