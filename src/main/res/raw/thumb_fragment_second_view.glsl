#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES color;
uniform sampler2D thumb;
uniform int showThumb;
uniform int thumbColor;
uniform float f_wWidth;
uniform int f_force1gan;
varying vec2 vTexCoord;
void main() {
    // Top-bottom: the upper half for the left eye, the lower half for the right one.
    float half_ = f_force1gan == 1 ? 0.0 : f_wWidth;
    vec2 uv = vec2(vTexCoord.x, vTexCoord.y * 0.5 + 0.5 * half_);
    gl_FragColor = showThumb == 1 ? texture2D(thumb, vTexCoord) : texture2D(color, uv);
}
