package app.content;

/** Keys of the spherical values inside the "transform" object of a movie's .json metadata file. */
public final class SphericalKeys {
    public static final SphericalKeys MODULE$ = new SphericalKeys();

    private SphericalKeys() {
    }

    public String projectionKey() { return "projection"; }
    public String stereoModeKey() { return "stereo_mode"; }
    public String yawKey() { return "initial_yaw"; }
    public String pitchKey() { return "initial_pitch"; }
}
