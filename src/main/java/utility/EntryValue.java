package utility;

/** utility.AutoEntry under another name. */
public interface EntryValue<T> extends AutoEntry<T> {
}
