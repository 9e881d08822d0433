/*
 * Maps integer status codes to named states. fromCode searches values() by toInt and passes
 * DEFAULT for codes that match none.
 */
package app.drm;

import app.util.EnumLookup;

public enum AcquisitionStatus implements EnumLookup.IntValued {
    DEFAULT(0), ACQUIRED(-1), REJECTED(1), ESCAPING(2);
    public final int code;

    AcquisitionStatus(int code) {
        this.code = code;
    }

    @Override
    public int toInt() {
        return code;
    }

    public static AcquisitionStatus fromCode(int code) {
        return EnumLookup.findByIntOrDefault(values(), code, DEFAULT);
    }
}
