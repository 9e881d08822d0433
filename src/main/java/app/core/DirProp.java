/*
 * Immutable named value that is a plain property, a directory, or a recursive directory.
 */
package app.core;

public class DirProp {
    /**
     * Read directly by DirPropList.findByName.
     */
    final String name;
    private final String value;
    private final boolean isDirectory;
    private final boolean isRecursive;

    public DirProp(String name, String value) {
        this(name, value, false, false);
    }

    /**
     * This constructor is reached only through the public constructor and the two factories, so
     * isRecursive is never true while isDirectory is false.
     */
    private DirProp(String name, String value, boolean isDirectory, boolean isRecursive) {
        this.name = name;
        this.value = value;
        this.isDirectory = isDirectory;
        this.isRecursive = isRecursive;
    }

    public static DirProp createDirectory(String name, String value) {
        return new DirProp(name, value, true, false);
    }

    public static DirProp createRecursiveDirectory(String name, String value) {
        return new DirProp(name, value, true, true);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public boolean isRecursive() {
        return isRecursive;
    }

    @Override
    public String toString() {
        // For example, createDirectory("cache", "/tmp") prints DirProp(cache, /tmp, true, false).
        return String.format("DirProp(%s, %s, %s, %s)", name, value, isDirectory, isRecursive);
    }
}
