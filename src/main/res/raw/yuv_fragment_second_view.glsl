precision mediump float;
uniform sampler2D u_Ytexture;
uniform sampler2D u_UVtexture;
uniform sampler2D u_Utexture;
uniform sampler2D u_Vtexture;
uniform sampler2D u_YHighTex;
uniform sampler2D u_UVHighTex;
uniform sampler2D u_UHighTex;
uniform sampler2D u_VHighTex;
uniform vec2 vValidTexArea;
uniform vec2 v_vLeftTopArea;
uniform vec2 v_vRightBottomArea;
uniform vec2 vLoopValidTexArea;
uniform vec2 v_vLoopLeftTopArea;
uniform vec2 v_vLoopRightBottomArea;
uniform int showThumb;
uniform int thumbColor;
varying vec2 vTexCoord;
vec3 rgb(float y, vec2 uv) {
    y = 1.1643 * (y - 0.0625);
    float u = uv.x - 0.5;
    float v = uv.y - 0.5;
    return vec3(y + 1.5958 * v, y - 0.39173 * u - 0.8129 * v, y + 2.017 * u);
}
void main() {
    vec2 t = vec2(vTexCoord.x, vTexCoord.y * 0.5);
    if (showThumb == 1) {
        gl_FragColor = vec4(vec3(float(thumbColor) / 255.0), 1.0);
        return;
    }
    // The high-resolution tile covers [LoopLeftTop, LoopRightBottom]; elsewhere the low frame.
    if (all(greaterThanEqual(t, v_vLoopLeftTopArea)) && all(lessThanEqual(t, v_vLoopRightBottomArea))) {
        vec2 h = (t - v_vLoopLeftTopArea) / max(v_vLoopRightBottomArea - v_vLoopLeftTopArea, vec2(0.0001)) * vLoopValidTexArea;
        gl_FragColor = vec4(rgb(texture2D(u_YHighTex, h).r, texture2D(u_UVHighTex, h).ra), 1.0);
    } else {
        vec2 l = v_vLeftTopArea + t * (v_vRightBottomArea - v_vLeftTopArea);
        gl_FragColor = vec4(rgb(texture2D(u_Ytexture, l).r, texture2D(u_UVtexture, l).ra), 1.0);
    }
}
