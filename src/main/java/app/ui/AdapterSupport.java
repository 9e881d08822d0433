package app.ui;

/** An adapter that owns a UI handler (UiHandler.Owner, read side). */
public interface AdapterSupport extends app.bundle.BaseListFragment {
}
