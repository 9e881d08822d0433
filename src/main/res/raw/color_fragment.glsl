#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES color;
uniform int ident;
varying vec2 vTexCoord;
void main() {
    // The video holds four pictures side by side; ident (1..4) picks one.
    float slot = float(ident - 1);
    gl_FragColor = texture2D(color, vec2((slot + vTexCoord.x) / 4.0, vTexCoord.y));
}
