/*
 * Serializable holder for one download: a session, a file, a label and three further strings are
 * set through setters, and the session, file and label can be read back. toString returns the
 * label, or an empty string while no label is set, so a fresh item prints as blank rather than
 * "null".
 */
package app.details;

import java.io.File;
import java.io.Serializable;

public class DownloadItem implements Serializable {
    private FileSession session;
    private File file;
    private String label;
    private String key;
    private String tag;
    private String name;

    public FileSession getSession() {
        return this.session;
    }

    public File getFile() {
        return this.file;
    }

    public String getLabel() {
        return this.label;
    }

    public void setSession(FileSession fileSession) {
        this.session = fileSession;
    }

    public void setKey(String str) {
        this.key = str;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    @Override
    public String toString() {
        String str = this.label;
        if (str == null) {
            return "";
        }
        return str;
    }
}
