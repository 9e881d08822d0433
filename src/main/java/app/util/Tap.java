package app.util;

/** The tap helper under another name: see util.Tap. */
public class Tap extends util.Tap {
}
