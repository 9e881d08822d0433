package resources;

/** Strings by the names the offline storage flag uses. */
public final class ResourceIds {
    private ResourceIds() {}

    /** Appended to the package name: the preference file of the offline storage flag. */
    public static final int storageKeySuffix = R.string.storage_key_suffix;
    /** The key of the offline storage flag in that file. */
    public static final int storageName = R.string.storage_name;
}
