precision mediump float;
uniform sampler2D color;
uniform float alpha;
varying vec2 vTexCoord;
void main() {
    vec4 c = texture2D(color, vTexCoord);
    gl_FragColor = alpha < 0.0 ? c : vec4(c.rgb, c.a * alpha);
}
