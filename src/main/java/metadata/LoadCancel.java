package metadata;

import q5.a1_2;
import q5.y0_2;

public abstract class LoadCancel {
    /**
     * Resets the request's pending URL to y0_2.MODULE$; it stops no running load.
     */
    public static void cancel(MetadataRequest item) {
        item.setPendingUrl((a1_2) y0_2.MODULE$);
    }
}
