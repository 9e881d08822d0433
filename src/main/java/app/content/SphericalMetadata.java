package app.content;

import h6.l0_2;

import q5.a1_2;
import q5.g1_2;
import q5.x0_2;
import q5.y0_2;
import q5.z1_2;

import collection.stream.d0_2;
import collection.stream.m0_2;
import collection.stream.y1_2;

import v5.p2_2;

/**
 * Holds a map of wrapped values by name. The getters below read the nested map under the transform
 * key, not the top-level map.
 */
public class SphericalMetadata {
    private final d0_2<String, a1_2<Object>> values;

    public SphericalMetadata(d0_2<String, a1_2<Object>> values) {
        this.values = values;
    }

    /**
     * The double cast changes only the static type; nothing is converted.
     */
    public a1_2<Object> getValue(String key) {
        return (a1_2<Object>) (a1_2) this.values.get(key);
    }

    // Only dome-master projections carry a pitch; it is either 0 or 90
    public int getInitialPitch() {
        String projection = this.getProjectionType();
        // Compared as strings, since getProjectionType always returns a String.
        String domeMaster = LayoutResources.MODULE$.DomeMaster().toString();
        int pitch = 0;
        // The pitch key is read only for dome-master; every other projection yields 0.
        if (projection == null ? domeMaster == null : projection.equals(domeMaster)) {
            a1_2<Object> value = this.getRawValues().get(SphericalKeys.MODULE$.pitchKey());
            if (!y0_2.MODULE$.equals(value)) {
                if (!(value instanceof z1_2)) {
                    // A value that is neither y0_2 nor z1_2 throws x0_2 instead of falling back.
                    throw new x0_2(value);
                }
                Object raw = ((z1_2) value).x();
                if (raw instanceof Double) {
                    double degrees = h6.x_2.w(raw);
                    // Only a converted value of exactly 90 is kept; 45.0 or 89.0 gives 0.
                    if ((int) l0_2.MODULE$.a(g1_2.MODULE$.b(degrees)) != 90) {
                        return pitch;
                    }
                } else {
                    if (!(raw instanceof String)) {
                        // A raw value that is neither Double nor String gives 0.
                        return pitch;
                    }
                    String text = (String) raw;
                    // Text goes through g1_2.y and y1_2.toInt. "90" gives 90, and any other number
                    // gives 0.
                    if (new y1_2(g1_2.MODULE$.y(text)).toInt() != 90) {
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
            a1_2<Object> value = this.getRawValues().get(SphericalKeys.MODULE$.yawKey());
            // 180 is returned when the key is y0_2, when the value is out of range, or when the
            // raw type is neither Double nor String.
            int yaw = 180;
            if (!y0_2.MODULE$.equals(value)) {
                if (!(value instanceof z1_2)) {
                    throw new x0_2(value);
                }
                Object raw = ((z1_2) value).x();
                if (raw instanceof Double) {
                    double degrees = h6.x_2.w(raw);
                    // The range is inclusive at both ends: 360 stays 360, while -10 or 400 give
                    // 180.
                    if ((int) l0_2.MODULE$.a(g1_2.MODULE$.b(degrees)) <= 360 && (int) l0_2.MODULE$.a(g1_2.MODULE$.b(degrees)) >= 0) {
                        yaw = (int) l0_2.MODULE$.a(g1_2.MODULE$.b(degrees));
                    }
                } else if (raw instanceof String) {
                    String text = (String) raw;
                    // The same inclusive 0..360 check is applied to text values.
                    if (new y1_2(g1_2.MODULE$.y(text)).toInt() <= 360 && new y1_2(g1_2.MODULE$.y(text)).toInt() >= 0) {
                        yaw = new y1_2(g1_2.MODULE$.y(text)).toInt();
                    }
                }
            }
            return yaw;
        }
        // Projections other than dome-master always report yaw 0.
        return 0;
    }

    public String getProjectionType() {
        a1_2<Object> value = this.getRawValues().get(SphericalKeys.MODULE$.projectionKey());
        Object projection;
        // A missing projection falls back to PassThrough, and so does an unrecognised name.
        if (y0_2.MODULE$.equals(value)) {
            projection = LayoutResources.MODULE$.PassThrough();
        } else {
            if (!(value instanceof z1_2)) {
                throw new x0_2(value);
            }
            projection = ((z1_2) value).x();
            LayoutResources layouts = LayoutResources.MODULE$;
            // Validity is checked on the string form, so a raw value of any type is kept if its
            // toString is a valid name.
            if (!layouts.isValid(projection.toString())) {
                projection = layouts.PassThrough();
            }
        }
        return projection.toString();
    }

    public String getStereoMode() {
        String projection = this.getProjectionType();
        String equirectangular = LayoutResources.MODULE$.Equirectangular().toString();
        // Stereo mode is read only for equirectangular; every other projection reports Mono.
        if (projection == null ? equirectangular == null : projection.equals(equirectangular)) {
            a1_2<Object> value = this.getRawValues().get(SphericalKeys.MODULE$.stereoModeKey());
            Object stereoMode;
            if (y0_2.MODULE$.equals(value)) {
                stereoMode = BaseListFragment.MODULE$.Mono();
            } else {
                if (!(value instanceof z1_2)) {
                    throw new x0_2(value);
                }
                stereoMode = ((z1_2) value).x();
                BaseListFragment modes = BaseListFragment.MODULE$;
                if (!modes.isValid(stereoMode.toString())) {
                    stereoMode = modes.Mono();
                }
            }
            return stereoMode.toString();
        }
        return BaseListFragment.MODULE$.Mono().toString();
    }

    /**
     * When the transform entry is y0_2, or holds something other than a d0_2, the same fallback
     * map as defaultMetadata is used.
     */
    public d0_2<String, Object> getRawValues() {
        a1_2<Object> value = this.getValue(PlaybackKeys.MODULE$.getTransform());
        Object map;
        if (!y0_2.MODULE$.equals(value)) {
            if (!(value instanceof z1_2)) {
                throw new x0_2(value);
            }
            map = ((z1_2) value).x();
            // A wrongly typed inner value is replaced, not rejected, unlike a non-z1_2 wrapper,
            // which throws x0_2.
            if (!(map instanceof d0_2)) {
                map = g1_2.MODULE$.r().a(m0_2.MODULE$);
            }
        } else {
            map = g1_2.MODULE$.r().a(m0_2.MODULE$);
        }
        return (d0_2) map;
    }

    public boolean hasSupportedProjection() {
        // Uses isSupported, a separate check from the isValid filter inside getProjectionType.
        return LayoutResources.MODULE$.isSupported(this.getProjectionType());
    }

    @Override
    public String toString() {
        // Renders as the simple class name, then "(", the entries separated by ", ", then ")".
        return this.values.mkString(new p2_2().R3(this.getClass().getSimpleName()).R3("(").toString(), ", ", ")");
    }
}
