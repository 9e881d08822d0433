package tabs;

/** app.bridge.ActivatorBridge under another name. */
public interface TabTagBridge extends app.bridge.ActivatorBridge {
    interface Targets extends app.bridge.ActivatorBridge.ContentRemover {
    }
}
