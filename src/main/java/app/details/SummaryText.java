/*
 * Holds an optional License and a metadata index, and renders the license as a localized summary.
 * describeEntries maps the license through the formatting function and gives None when there is no
 * license; describeAll unwraps that to null. The one-argument constructor wraps a possibly null
 * license with Option.apply and uses the empty index.
 */
package app.details;

import android.content.res.Resources;

import app.content.SphericalMetadata;
import app.drm.License;
import scala.Option;
import scala.Option$;
import scala.Predef$;
import scala.Predef.$less$colon$less;

public class SummaryText {
    private final Option<License> entryList;
    private final SphericalMetadata index;

    public SummaryText(Option<License> dataStream, SphericalMetadata sphericalMetadata) {
        this.entryList = dataStream;
        this.index = sphericalMetadata;
    }

    public Option<String> describeEntries(Resources resources) {
        return getEntries().map(new SummaryText$$anonfun$describeEntries$1(this, resources));
    }

    public String describeAll(Resources resources) {
        return (String) describeEntries(resources).orNull(($less$colon$less) Predef$.MODULE$.$conforms());
    }

    public Option<License> getEntries() {
        return this.entryList;
    }

    /**
     * A null license becomes None, so describeAll then returns null.
     */
    public SummaryText(License license) {
        this(Option$.MODULE$.apply(license), EmptyIndexHolder.INSTANCE.emptyIndex());
    }
}
