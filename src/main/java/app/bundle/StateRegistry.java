package app.bundle;

/** UiHandler.Owner's init under another name: see BundleActivityOps. */
public class StateRegistry extends BundleActivityOps {
}
