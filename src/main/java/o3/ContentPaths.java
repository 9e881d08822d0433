package o3;

/** dialog.DialogRegistry under another name. */
public interface ContentPaths extends app.locator.DialogHubLocator {
}
