package j4;

/** utility.AutoEntry under another name (the registry AutoSection is). */
public interface Registry<T> extends utility.EntryValue<T> {
    /** A registry value: utility.AutoEntry.Value. */
    interface Member extends utility.AutoEntry.Value {
    }
}
