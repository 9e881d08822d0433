package metadata;

import details.LoadOptions;

import q5.a1_2;

public interface MetadataRequest {
    /**
     * This value is both the cache key and the Uri that is parsed and read.
     */
    String getUrl();
    void setOptions(LoadOptions options);
    void setPendingUrl(a1_2<String> url);
}
