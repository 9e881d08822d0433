/*
 * Holds raw-resource ids of the panorama GLSL sources. There is one vertex shader and fragment
 * shaders for alpha, color, thumbnail and YUV drawing; the thumbnail and YUV shaders each also
 * have second-view and side variants. Each id is a rawId that ShaderUtils.loadRawText can read.
 */
package log;

/** The GLSL sources of the panorama shaders (raw resources). */
public final class ResourceIds {
    public static final int vertexShader = app.R.raw.vertex_shader;
    public static final int alphaFragment = app.R.raw.alpha_fragment;
    public static final int colorFragment = app.R.raw.color_fragment;
    public static final int thumbFragment = app.R.raw.thumb_fragment;
    public static final int thumbFragmentSecondView = app.R.raw.thumb_fragment_second_view;
    public static final int thumbFragmentSide = app.R.raw.thumb_fragment_side;
    public static final int yuvFragment = app.R.raw.yuv_fragment;
    public static final int yuvFragmentSecondView = app.R.raw.yuv_fragment_second_view;
    public static final int yuvFragmentSide = app.R.raw.yuv_fragment_side;
}
