package app.resources;

/**
 * Holds one compile-time constant; javac inlines it into readers, so changes need them recompiled.
 */
public final class StyleIds
{
  public static final int styleResource = 2131952255;
}
