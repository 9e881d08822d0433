package app.resources;

/**
 * Holds one compile-time constant; javac inlines it into readers, so a changed value needs those
 * readers recompiled.
 */
public final class ThemeIds
{
  public static final int themeResource = 2131099908;
}
