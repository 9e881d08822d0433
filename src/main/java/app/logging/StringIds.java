/*
 * Holds one literal string resource id as a compile-time int constant.
 */
package app.logging;

public final class StringIds
{
  public static final int stringResource = 2131887140;
}
