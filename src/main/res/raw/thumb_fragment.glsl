#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES color;
uniform sampler2D thumb;
uniform int showThumb;
uniform int thumbColor;
varying vec2 vTexCoord;
void main() {
    gl_FragColor = showThumb == 1 ? texture2D(thumb, vTexCoord) : texture2D(color, vTexCoord);
}
