/*
 * Builds the GL program that draws with an alpha uniform: the constructor compiles the shared
 * vertex source with the alpha fragment source, makes texture unit 0 active and gives the uniforms
 * their first values, and setAlphaValue later rewrites the alpha uniform on whichever program is
 * current.
 */
package app.license;

import android.content.Context;
import android.opengl.GLES20;
import jp.dalrezo.sdk.player.ShaderUtils;
import log.ResourceIds;

class AlphaShader extends GlShaderProgram
{
    private int alphaValueLoc;
    private int colorLoc;
    private int textureUnit;
    
    public AlphaShader(final Context context, final int textureUnit) {
        this.textureUnit = textureUnit;
        final String vertexSource = ShaderUtils.loadRawText(context, ResourceIds.vertexShader);
        this.initProgram(vertexSource, ShaderUtils.loadRawText(context, ResourceIds.alphaFragment));
        GLES20.glActiveTexture(33984);
        this.colorLoc = GLES20.glGetUniformLocation(this.programId, "color");
        this.alphaValueLoc = GLES20.glGetUniformLocation(this.programId, "alpha");
        // These writes depend on initProgram having left this program current, because glUniform
        // always targets the current program.
        GLES20.glUniform1i(this.colorLoc, 0);
        GLES20.glUniform1f(this.alphaValueLoc, -1.0f);
    }
    
    @Override
    public void useProgram() {
        GLES20.glUseProgram(this.programId);
    }
    
    public void setAlphaValue(final float alpha) {
        GLES20.glUniform1f(this.alphaValueLoc, alpha);
    }
}
