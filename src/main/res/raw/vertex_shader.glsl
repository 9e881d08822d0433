uniform mat4 vpMatrix;
uniform mat4 wMatrix;
uniform int i_invertTexture;
attribute vec3 position;
attribute vec2 textureCoord;
varying vec2 vTexCoord;
void main() {
    gl_Position = vpMatrix * wMatrix * vec4(position, 1.0);
    vTexCoord = i_invertTexture == 1 ? vec2(1.0 - textureCoord.x, textureCoord.y) : textureCoord;
}
