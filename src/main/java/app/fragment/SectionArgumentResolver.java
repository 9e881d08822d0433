/*
 * Turns a fragment's arguments into the position of its section item within the adapter's entries,
 * returned as an Option of a boxed int. The chain starts from Option of getArguments, so a
 * fragment without arguments yields None. It then keeps only bundles that SectionBundles can
 * decode and pairs each with the decoded item's indexOf in entries. Negative indexes are dropped,
 * and only the index is kept at the end. Each stage decodes the bundle again, so one call makes up
 * to four registry lookups.
 */
package app.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import scala.Option;
import scala.Option$;
import scala.Tuple2;
import scala.MatchError;
import scala.runtime.BoxesRunTime;

public final  class SectionArgumentResolver extends h6.l_2<androidx.fragment.app.Fragment, Option<Object>> implements Serializable{
        /**
         * Held as a raw type; the inner mapping stage reaches it through getSections.
         */
        private final SectionPagerAdapter sections;

        public SectionPagerAdapter getSections() {
                return sections;
        }

        public SectionArgumentResolver(SectionPagerAdapter<SectionItem> sections) {
                this.sections = sections;
        }

        @Override
        public final Option<Object> apply_2(Fragment f) {
                // Example: arguments that decode to the item at entries index 2 give Some(2).
                // Arguments that decode to an item missing from entries give indexOf -1, which the
                // later filter drops, so the result is None.
                return Option$.MODULE$.apply(f.getArguments())
                        .withFilter(new h6.l_2<Bundle,Object>() {
                                private boolean hasSections(Bundle bundle) {
                                        // Decoding fails, and the bundle is dropped here, when the
                                        // codec cannot read it or when the registry does not know
                                        // its id and section.
                                        return !SectionBundles.MODULE$.decode(bundle).isEmpty();
                                }
                                @Override
                                public final Object apply_2(Bundle x) {
                                        return BoxesRunTime.boxToBoolean(hasSections(x));
                                }
                        })
                        .map(new h6.l_2<Bundle,Tuple2<Bundle, Object>>() {
                                @Override
                                public final Tuple2<Bundle, Object> apply_2(Bundle bundle) {
                                        final Option data = SectionBundles.MODULE$.decode(bundle);

                                        // indexOf compares each entry with the decoded item using
                                        // equals, so the position depends on how SectionItem
                                        // implementations define equality.
                                        if (data.isEmpty() == false) {
                                                return new Tuple2<Bundle, Object>(
                                                        bundle,
                                                        BoxesRunTime.boxToInteger(SectionArgumentResolver.this.getSections()
                                                                .entries().indexOf(data.get())));
                                        }

                                        // Reached when the bundle no longer decodes. MatchError is
                                        // thrown with the bundle.
                                        throw new MatchError(bundle);
                                }
                        })
                        .withFilter(new h6.l_2<Tuple2<Bundle, Object>,Object>() {
                                @Override
                                public final Object apply_2(Tuple2<Bundle, Object> x) {
                                        if (x != null) {
                                                Bundle bundle = x._1();

                                                int position = x._2$mcI$sp();

                                                if (SectionBundles.MODULE$.decode(bundle).isEmpty() == false) {
                                                        // Zero is a valid position; only the -1 of an item
                                                        // missing from entries fails this test.
                                                        return BoxesRunTime.boxToBoolean(position >= 0);
                                                }
                                        }

                                        // Reached for a null pair or a bundle that no longer
                                        // decodes. MatchError is thrown with the value.
                                        throw new MatchError(x);
                                }
                        })
                        .map(new h6.l_2<Tuple2<Bundle, Object>,Object>() {
                                @Override
                                public final Object apply_2(Tuple2<Bundle, Object> pair) {
                                        if (pair != null) {
                                                Bundle bundle = pair._1();

                                                int position = pair._2$mcI$sp();

                                                if (SectionBundles.MODULE$.decode(bundle).isEmpty() == false) {
                                                        // Here the pair has already passed the position
                                                        // check, so this stage only unpacks the index.
                                                        return BoxesRunTime.boxToInteger(position);
                                                }
                                        }

                                        // Same guard as the stage above: a null pair or an
                                        // undecodable bundle throws MatchError.
                                        throw new MatchError(pair);
                                }
                        });
	}
}
