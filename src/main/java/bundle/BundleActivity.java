package bundle;

/** UiHandler.Owner under another name: see app.bundle.BaseListFragment and LayoutResources. */
public interface BundleActivity extends app.bundle.BaseListFragment {
}
