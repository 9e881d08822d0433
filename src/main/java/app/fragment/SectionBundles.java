/*
 * Converts a SectionItem to and from a Bundle by way of a Packet that holds the item's id and
 * section name. encode writes the packet through a codec built once in the constructor. decode
 * reads a packet back and resolves it to the live item through SectionRegistry, so a bundle
 * decodes only if its section is registered and that section still finds the id. loadFragments
 * adds a cast of the decoded item to the caller's type. The constructor must set keys before it
 * builds the codec, because the codec is given getKeys().
 */
package app.fragment;

import android.os.Bundle;

import app.bundle.BundleCodec;
import app.bundle.BundleCodecs;
import app.bundle.BundleTypes;

import scala.runtime.ScalaRunTime$;
import scala.runtime.Statics;

import java.io.Serializable;

import scala.Option;
import scala.Option$;
import scala.Symbol;
import scala.Predef$;
import scala.Tuple2;
import scala.Product$class;
import scala.Product;
import scala.None$;
import scala.Some;

import scala.collection.Seq$;
import scala.collection.Iterator;
import scala.collection.Seq;
import scala.collection.TraversableLike;

import util.BundleValues;
import util.CastEvidence;
import util.SafeCast;

import scala.collection.mutable.StringBuilder;
import scala.runtime.AbstractFunction2;
import scala.runtime.BoxesRunTime;

public  class SectionBundles {
    public static SectionBundles MODULE$ = null;

    static {
        new SectionBundles();
    }

    public SectionBundles() {
        MODULE$ = this;

        // The keys become FragmentFactory.Creator.id and FragmentFactory.Creator.section, in the
        // same order as the Packet fields that unapply returns.
        keys = (Seq) ((TraversableLike) Seq$.MODULE$
                .apply(Predef$.MODULE$.wrapRefArray(new String[] {"id", "section"}))
        ).map(new h6.l_2<String, String>() {
                @Override
                public final String apply_2(String v1) {
                    return new StringBuilder()
                            .append("FragmentFactory.Creator.")
                            .append(v1)
                            .toString();
                }
            }, Seq$.MODULE$.canBuildFrom());

        // The codec receives PacketFactory to build a Packet from two values, unapply to split one
        // back into (id, section), the key names, an int codec for the id and a name codec for the
        // section.
        packetCodec = BundleCodecs.MODULE$
                .pairCodec(
                        PacketFactory.MODULE$, new h6.l_2<Packet, Option<Tuple2<Object,Symbol>>>() {
                            @Override
                            public final Option<Tuple2<Object, Symbol>> apply_2(Packet packet) {
                                return PacketFactory.MODULE$.unapply(packet);
                            }
                        },
                        getKeys(),
                        BundleTypes.IntCodec.MODULE$,
                        BundleTypes.MODULE$.codecFor(BundleValues.NameValue.MODULE$)
                );
    }

    private final Seq<String> keys;

    private Seq<String> getKeys() {
        return keys;
    }

    private final BundleCodec<Packet> packetCodec;

    public BundleCodec<Packet> getCodec() {
        return packetCodec;
    }

    /**
     * Returns None when the bundle is null, when it does not decode, or when the cast step yields
     * None; otherwise it returns the decoded item as A. The trailing map is an identity.
     */
    public <A extends SectionItem> Option<A> loadFragments(final Bundle bundle, final scala.reflect.ClassTag<A> classTag, final CastEvidence<A> creator) {
        return decode(bundle).flatMap(new h6.l_2<SectionItem, Option<A>>() {
            @Override
            public final Option<A> apply_2(SectionItem v1) {
                return SafeCast.MODULE$.of(v1)
                        .as(classTag, creator)
                        .map(new h6.l_2<A, A>() {
                            @Override
                            public final A apply_2(A x) {
                                return x;
                            }
                        });
            }
        });
    }

    public Bundle encode(final SectionItem item) {
        // Example: an item with id 5 in a section named s becomes Packet(5, s) and then a Bundle
        // through the codec.
        return getCodec().toBundle(new Packet(item.id(), item.sectionName()));
    }

    public Option<SectionItem> decode(Bundle bundle) {
        // Option of a null bundle is None, so decode(null) returns None without touching the
        // codec.
        return Option$.MODULE$.apply(bundle)
                .flatMap(new h6.l_2<Bundle, Option<SectionItem>>() {
                    @Override
                    public final Option<SectionItem> apply_2(Bundle bundle) {
                        // compose yields an Option of Packet; an empty result ends the chain with
                        // None.
                        return SectionBundles.MODULE$.getCodec().compose(bundle)
                                .flatMap(new h6.l_2<Packet, Option<SectionItem>>() {
                                    @Override
                                    public final Option<SectionItem> apply_2(Packet packet) {
                                        // Round trip: decode(encode(item)) finds an item only if
                                        // the registry holds a section under item.sectionName()
                                        // whose findById(item.id()) matches; otherwise the result
                                        // is None.
                                        return SectionRegistry.MODULE$.findItem(packet.getId(), packet.getSection())
                                                .map(new h6.l_2<SectionItem, SectionItem>() {
                                                    @Override
                                                    public final SectionItem apply_2(SectionItem x) {
                                                        return x;
                                                    }
                                                });
                                    }
                                });
                    }
                });
    }

    /**
     * Two-argument function that builds Packet values and is handed to the codec as its
     * constructor; unapply does the reverse.
     */
    public static class PacketFactory extends AbstractFunction2 implements Serializable{
        public static PacketFactory MODULE$ = null;

        static {
            new PacketFactory();
        }

        public PacketFactory() {
            MODULE$ = this;
        }

        @Override
        public final String toString() {
            return "Packet";
        }

        public Packet create(int id, Symbol section) {
            return new Packet(id, section);
        }

        public Option<Tuple2<Object, Symbol>> unapply(Packet packet) {
            // A null packet gives None$.MODULE$. Any other packet gives the pair (boxed id,
            // section).
            return packet == null ?
                    (Option<Tuple2<Object, Symbol>>) (Option) None$.MODULE$
                    :
                    new Some<>(new Tuple2<>(BoxesRunTime.boxToInteger(packet.getId()), packet.getSection()));
        }

        @Override
        public Object apply(Object v1, Object v2) {
            // Unboxes the id and casts the second value to Symbol; a second argument that is not a
            // Symbol throws ClassCastException.
            return create(BoxesRunTime.unboxToInt(v1), (Symbol) v2);
        }
    }

    /**
     * Immutable pair of an id and a section with value equality, exposed as a two-element Product.
     */
    public static class Packet implements Product, Serializable {
        private final int id;
        private final Symbol section;

        public Packet(int id, Symbol section) {
            this.id = id;
            this.section = section;
            Product$class.$init$(this);
        }

        public int getId() {
            return id;
        }

        public Symbol getSection() {
            return section;
        }

        @Override
        public boolean canEqual(Object object) {
            return object instanceof Packet;
        }

        @Override
        public boolean equals(Object object) {
            // True for the same reference. Otherwise true only for a Packet with the same id and
            // an equal section (two null sections count as equal) whose canEqual accepts this.
            boolean z = true;
            if (this != object) {
                if (object instanceof Packet) {
                    Packet that = (Packet) object;
                    boolean z2;
                    if (getId() == that.getId()) {
                        Symbol section = getSection();
                        Symbol section2 = that.getSection();
                        z2 = (section == null ? section2 == null : section.equals(section2)) && that.canEqual(this);
                    } else {
                        z2 = false;
                    }
                    if (z2) {
                        return z;
                    }
                }
                z = false;
            }
            return z;
        }

        @Override
        public int hashCode() {
            // Mixes the id and the section's hash into a fixed seed and finalizes with the arity
            // 2, so Packets that are equal under equals also hash alike.
            return Statics.finalizeHash(Statics.mix(Statics.mix(-889275714, getId()), Statics.anyHash(getSection())), 2);
        }

        @Override
        public int productArity() {
            return 2;
        }

        @Override
        public Object productElement(int x) {
            int i = x;
            // Index 0 gives the boxed id and index 1 the section. Any other index, for example 2,
            // throws IndexOutOfBoundsException with the index as its message.
            if (0 == i) {
                return BoxesRunTime.boxToInteger(getId());
            } else {
                if (1 == i) {
                    return getSection();
                }
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(x).toString());
            }
        }

        @Override
        public Iterator<Object> productIterator() {
            return ScalaRunTime$.MODULE$.typedProductIterator(this);
        }

        @Override
        public String productPrefix() {
            return "Packet";
        }

        @Override
        public String toString() {
            // Builds the prefix Packet followed by the id and the section in parentheses,
            // separated by a comma.
            return ScalaRunTime$.MODULE$._toString(this);
        }
    }
}
