package app.util;

/** The tap helper under another name (storeAndGet): see util.Tap. */
public class StoreHelper extends util.Tap {
    public static final StoreHelper INSTANCE = new StoreHelper();
}
