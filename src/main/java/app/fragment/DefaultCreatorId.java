/*
 * Singleton holding the default creator id, fixed at 0. AutoSection's constructor checks this
 * value and fails on any other.
 */
package app.fragment;

public final class DefaultCreatorId {
    public static DefaultCreatorId MODULE$ = null;
    private final int defaultId;

    static {
        new DefaultCreatorId();
    }

    private DefaultCreatorId() {
        MODULE$ = this;
        defaultId = 0;
    }

    public int getDefaultId() {
        return this.defaultId;
    }
}
