package d4;

/** The tap helper under another name: see util.Tap. */
public class Tap extends util.Tap {
}
