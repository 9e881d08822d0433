package app.details;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts only the entry with exactly the given name. */
public final class EntryNameFilter implements FilenameFilter {
    private final String name;

    public EntryNameFilter(String name) {
        this.name = name;
    }

    @Override
    public boolean accept(File dir, String entry) {
        return name.equals(entry);
    }
}
