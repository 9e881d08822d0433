/*
 * Holds a single literal resource id as a compile-time int constant.
 */
package app.logging;

public final class RawIds
{
  public static final int rawResource = 2131558586;
}
