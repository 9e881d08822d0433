package app.command;

/** app.bridge.ActivatorBridge under another name. */
public interface ActyCmdBridge extends tabs.TabTagBridge {
    interface Targets extends tabs.TabTagBridge.Targets {
    }
}
