package jp.co.ixnerex.toolbox.os;

/** Mount table reading for the storage limit check. */
public final class MountTable {
    private MountTable() {}

    /** One line of /proc/mounts: device, mount point, file-system type, options. */
    public static final class Mount {
        private final String mountPoint;
        private final String fsType;
        private final String[] options;

        private Mount(String mountPoint, String fsType, String[] options) {
            this.mountPoint = mountPoint;
            this.fsType = fsType;
            this.options = options;
        }

        /** Parses "device mountpoint type opt1,opt2 0 0"; missing fields are empty. */
        public static Mount parse(String line) {
            String[] f = line.trim().split("\\s+");
            return new Mount(f.length > 1 ? f[1] : "", f.length > 2 ? f[2] : "",
                    f.length > 3 ? f[3].split(",") : new String[0]);
        }

        public String getMountPoint() { return mountPoint; }
        public String getFsType() { return fsType; }
        public String[] getOptions() { return options; }
    }
}
