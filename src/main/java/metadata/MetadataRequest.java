/*
 * A metadata load request that exposes its URL, options and pending-URL state.
 */
package metadata;

import details.LoadOptions;

import scala.Option;

public interface MetadataRequest {
    String getUrl();
    void setOptions(LoadOptions options);
    void setPendingUrl(Option<String> url);
}
