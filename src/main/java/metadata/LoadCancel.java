package metadata;

import scala.Option;
import scala.None$;

public abstract class LoadCancel {
    /**
     * Resets the request's pending URL to None$.MODULE$; it stops no running load.
     */
    public static void cancel(MetadataRequest item) {
        item.setPendingUrl((Option) None$.MODULE$);
    }
}
