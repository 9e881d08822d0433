/*
 * Reads display settings from a string-keyed map, such as the one SphericalMetadataReader parses.
 * getRawValues picks the nested map stored under the PlaybackKeys transform key, or an empty map,
 * and every other getter reads from that result. getProjectionType falls back to PassThrough for a
 * missing or invalid value; getStereoMode, getInitialPitch and getInitialYaw each consult it and
 * apply only for one projection, giving a fixed value otherwise. Nothing is cached, so each call
 * repeats all lookups.
 */
package app.content;

import scala.runtime.RichDouble$;

import scala.Option;
import scala.Predef$;
import scala.MatchError;
import scala.None$;
import scala.Some;

import scala.collection.immutable.Map;
import scala.collection.immutable.Nil$;
import scala.collection.immutable.StringOps;

import scala.collection.mutable.StringBuilder;
import scala.runtime.BoxesRunTime;

public class SphericalMetadata {
    private final Map<String, Option<Object>> values;

    public SphericalMetadata(Map<String, Option<Object>> values) {
        this.values = values;
    }

    public Option<Object> getValue(String key) {
        // The cast changes only the static type; the result is this map's own get, None when the
        // key is absent.
        return (Option<Object>) (Option) this.values.get(key);
    }

    // Only dome-master projections carry a pitch; it is either 0 or 90
    public int getInitialPitch() {
        String projection = this.getProjectionType();
        String domeMaster = LayoutResources.MODULE$.DomeMaster().toString();
        int pitch = 0;
        if (projection == null ? domeMaster == null : projection.equals(domeMaster)) {
            Option<Object> value = this.getRawValues().get(SphericalKeys.MODULE$.pitchKey());
            // With no pitch entry the method returns 0.
            if (!None$.MODULE$.equals(value)) {
                if (!(value instanceof Some)) {
                    // A value that is neither None$ nor Some throws MatchError instead of falling back.
                    throw new MatchError(value);
                }
                Object raw = ((Some) value).x();
                if (raw instanceof Double) {
                    double degrees = BoxesRunTime.unboxToDouble(raw);
                    // round goes to the nearest whole number, so 89.6 gives 90 and sets the pitch,
                    // while 89.4 or 45.0 returns 0.
                    if ((int) RichDouble$.MODULE$.round$extension(Predef$.MODULE$.doubleWrapper(degrees)) != 90) {
                        return pitch;
                    }
                } else {
                    // Values of any other type, such as a Boolean, return 0.
                    if (!(raw instanceof String)) {
                        return pitch;
                    }
                    // A non-numeric or decimal string such as "90.0" makes toInt throw
                    // NumberFormatException instead of returning 0.
                    String text = (String) raw;
                    // Text goes through Predef$.augmentString and StringOps.toInt. "90" gives 90, and any other number
                    // gives 0.
                    if (new StringOps(Predef$.MODULE$.augmentString(text)).toInt() != 90) {
                        return pitch;
                    }
                }
                pitch = 90;
            }
            return pitch;
        }
        return 0;
    }

    // Only dome-master projections carry a yaw; values outside 0..360 fall back to 180
    public int getInitialYaw() {
        String projection = this.getProjectionType();
        String domeMaster = LayoutResources.MODULE$.DomeMaster().toString();
        if (projection == null ? domeMaster == null : projection.equals(domeMaster)) {
            Option<Object> value = this.getRawValues().get(SphericalKeys.MODULE$.yawKey());
            // 180 is returned when the key is None$, when the value is out of range, or when the
            // raw type is neither Double nor String.
            int yaw = 180;
            if (!None$.MODULE$.equals(value)) {
                if (!(value instanceof Some)) {
                    throw new MatchError(value);
                }
                Object raw = ((Some) value).x();
                if (raw instanceof Double) {
                    double degrees = BoxesRunTime.unboxToDouble(raw);
                    // Rounding happens before the range check, so 359.6 becomes 360 and is kept,
                    // 360.6 becomes 361 and leaves 180, and -0.4 becomes 0.
                    if ((int) RichDouble$.MODULE$.round$extension(Predef$.MODULE$.doubleWrapper(degrees)) <= 360 && (int) RichDouble$.MODULE$.round$extension(Predef$.MODULE$.doubleWrapper(degrees)) >= 0) {
                        yaw = (int) RichDouble$.MODULE$.round$extension(Predef$.MODULE$.doubleWrapper(degrees));
                    }
                } else if (raw instanceof String) {
                    String text = (String) raw;
                    // The string is parsed up to three times; a non-integer string throws
                    // NumberFormatException.
                    if (new StringOps(Predef$.MODULE$.augmentString(text)).toInt() <= 360 && new StringOps(Predef$.MODULE$.augmentString(text)).toInt() >= 0) {
                        yaw = new StringOps(Predef$.MODULE$.augmentString(text)).toInt();
                    }
                }
            }
            return yaw;
        }
        // Projections other than dome master give yaw 0, not the 180 fallback.
        return 0;
    }

    public String getProjectionType() {
        Option<Object> value = this.getRawValues().get(SphericalKeys.MODULE$.projectionKey());
        Object projection;
        if (None$.MODULE$.equals(value)) {
            projection = LayoutResources.MODULE$.PassThrough();
        } else {
            if (!(value instanceof Some)) {
                throw new MatchError(value);
            }
            projection = ((Some) value).x();
            LayoutResources layouts = LayoutResources.MODULE$;
            // The stored value is checked through its toString, so a number such as 1.0 is tested
            // as "1.0"; a rejected name becomes PassThrough.
            if (!layouts.isValid(projection.toString())) {
                projection = layouts.PassThrough();
            }
        }
        // Both branches end in a string, so callers compare it with the toString of
        // LayoutResources values.
        return projection.toString();
    }

    public String getStereoMode() {
        String projection = this.getProjectionType();
        String equirectangular = LayoutResources.MODULE$.Equirectangular().toString();
        // Stereo mode is read only for the equirectangular projection; every other projection
        // returns Mono's string.
        if (projection == null ? equirectangular == null : projection.equals(equirectangular)) {
            Option<Object> value = this.getRawValues().get(SphericalKeys.MODULE$.stereoModeKey());
            Object stereoMode;
            if (None$.MODULE$.equals(value)) {
                stereoMode = BaseListFragment.MODULE$.Mono();
            } else {
                if (!(value instanceof Some)) {
                    throw new MatchError(value);
                }
                stereoMode = ((Some) value).x();
                BaseListFragment modes = BaseListFragment.MODULE$;
                // Like the projection, the mode is validated through its toString and replaced by
                // Mono when isValid rejects it.
                if (!modes.isValid(stereoMode.toString())) {
                    stereoMode = modes.Mono();
                }
            }
            return stereoMode.toString();
        }
        return BaseListFragment.MODULE$.Mono().toString();
    }

    /**
     * When the transform entry is None$, or holds something other than a Map, the same fallback
     * map as defaultMetadata is used.
     */
    public Map<String, Object> getRawValues() {
        // Every getter reads through this method, so a missing or non-map transform entry makes
        // them all take their defaults.
        Option<Object> value = this.getValue(PlaybackKeys.MODULE$.getTransform());
        Object map;
        if (!None$.MODULE$.equals(value)) {
            if (!(value instanceof Some)) {
                throw new MatchError(value);
            }
            map = ((Some) value).x();
            // A wrongly typed inner value is replaced, not rejected, unlike a non-Some wrapper,
            // which throws MatchError.
            if (!(map instanceof Map)) {
                map = ((scala.collection.generic.GenMapFactory) Predef$.MODULE$.Map()).apply(Nil$.MODULE$);
            }
        } else {
            map = ((scala.collection.generic.GenMapFactory) Predef$.MODULE$.Map()).apply(Nil$.MODULE$);
        }
        return (Map) map;
    }

    public boolean hasSupportedProjection() {
        // getProjectionType has already replaced an invalid value with PassThrough, so isSupported
        // sees that string instead.
        return LayoutResources.MODULE$.isSupported(this.getProjectionType());
    }

    @Override
    public String toString() {
        // Formats as SphericalMetadata(key -> value, ...).
        return this.values.mkString(new StringBuilder().append(this.getClass().getSimpleName()).append("(").toString(), ", ", ")");
    }
}
