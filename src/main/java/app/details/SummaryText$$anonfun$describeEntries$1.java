/*
 * Renders one License as a single summary line using the Resources it captures. apply pairs the
 * three info values with their format ids and formats each through the nested per-pair function.
 * It then passes the three parts, in order, to the summary format and trims the result. The nested
 * function reads the resources through the public field.
 */
package app.details;

import android.content.res.Resources;

import java.io.Serializable;

import app.R;
import app.drm.License;
import scala.Predef$;
import scala.Predef.ArrowAssoc$;
import scala.Tuple2;
import scala.reflect.ClassTag$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;
import scala.collection.immutable.List$;
import scala.collection.Seq;
import scala.collection.TraversableLike;

public final class SummaryText$$anonfun$describeEntries$1 extends AbstractFunction1<License, String> implements Serializable {
    public final Resources resources;

    public SummaryText$$anonfun$describeEntries$1(SummaryText summaryText, Resources resources) {
        this.resources = resources;
    }

    // Each license value is paired with the format that shows it; the parts fill the summary format.
    @Override
    public final String apply(License license) {
        List$ listFactory = List$.MODULE$;
        Predef$ predef = Predef$.MODULE$;
        // Exactly three pairs, so the summary format receives three arguments: primary, secondary
        // and tertiary, in that order.
        Tuple2[] parts = new Tuple2[3];
        ArrowAssoc$ arrowAssoc = ArrowAssoc$.MODULE$;
        parts[0] = arrowAssoc.$minus$greater$extension(predef.ArrowAssoc(license.primaryInfo), BoxesRunTime.boxToInteger(R.string.license_primary_info));
        parts[1] = arrowAssoc.$minus$greater$extension(predef.ArrowAssoc(license.secondaryInfo), BoxesRunTime.boxToInteger(R.string.license_secondary_info));
        parts[2] = arrowAssoc.$minus$greater$extension(predef.ArrowAssoc(license.tertiaryInfo), BoxesRunTime.boxToInteger(R.string.license_tertiary_info));
        Seq texts = (Seq) ((TraversableLike) listFactory.apply(predef.wrapRefArray(parts))).map(new SummaryText$$anonfun$describeEntries$1$$anonfun$apply$1(this), listFactory.canBuildFrom());
        // trim drops leading and trailing whitespace, which can remain when empty parts sit at the
        // ends of the summary format.
        return resources.getString(R.string.license_summary, (Object[]) texts.toArray(ClassTag$.MODULE$.apply(String.class))).trim();
    }
}
