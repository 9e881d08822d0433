package app.locator;

/** dialog.DialogRegistry under another name. */
public interface DialogHubLocator extends dialog.DialogRegistry {
}
