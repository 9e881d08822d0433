package bundle;

/** UiHandler.Owner's init under another name: see app.bundle.BundleActivityOps. */
public class BundleHelper extends app.bundle.BundleActivityOps {
}
