/*
 * Receives the outcome of a metadata load for a request, either metadata or an error.
 */
package metadata;

import media.Metadata;

public interface MetadataListener {
    void onLoaded(MetadataRequest request, Metadata metadata);
    void onError(MetadataRequest request, Throwable error);
}
