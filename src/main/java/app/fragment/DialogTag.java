/*
 * Singleton holding the constant string "dialog", which getTag returns as a tag.
 */
package app.fragment;

public final class DialogTag {
    public static DialogTag MODULE$ = null;
    private final String tag;

    static {
        new DialogTag();
    }

    private DialogTag() {
        MODULE$ = this;
        tag = "dialog";
    }

    public String getTag() {
        return this.tag;
    }
}
