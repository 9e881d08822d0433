/*
 * Singleton, created when the class loads, that hands out the default metadata from
 * SphericalMetadataFactory as the empty index; SummaryText uses it when built from a license
 * alone.
 */
package app.details;

import app.content.SphericalMetadata;
import app.content.SphericalMetadataFactory;

public final class EmptyIndexHolder {
    public static EmptyIndexHolder INSTANCE = null;

    static {
        new EmptyIndexHolder();
    }

    private EmptyIndexHolder() {
        INSTANCE = this;
    }

    public SphericalMetadata emptyIndex() {
        return SphericalMetadataFactory.MODULE$.defaultMetadata();
    }
}
