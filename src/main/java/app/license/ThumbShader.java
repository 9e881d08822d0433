/*
 * Builds the GL program that can tint drawing with a thumb color. The constructor picks a fragment
 * source by mode: 2 and 3 select their own variants, and any other value selects the default. It
 * looks up the color, thumbColor and showThumb uniforms, and in modes 2 and 3 it also looks up the
 * width and force1gan uniforms that the base setters write.
 */
package app.license;

import android.content.Context;
import android.opengl.GLES20;
import jp.dalrezo.sdk.player.ShaderUtils;
import log.ResourceIds;

class ThumbShader extends GlShaderProgram
{
    private int colorLoc;
    private int showThumbLoc;
    private int thumbColorLoc;
    private int thumbValue;
    
    public ThumbShader(final Context context, final int mode, final int thumbValue) {
        this.thumbValue = thumbValue;
        this.initProgram(ShaderUtils.loadRawText(context, ResourceIds.vertexShader),
                ShaderUtils.loadRawText(context, mode == 2 ? ResourceIds.thumbFragmentSecondView : mode == 3 ? ResourceIds.thumbFragmentSide : ResourceIds.thumbFragment));
        this.colorLoc = GLES20.glGetUniformLocation(this.programId, "color");
        this.thumbColorLoc = GLES20.glGetUniformLocation(this.programId, "thumbColor");
        this.showThumbLoc = GLES20.glGetUniformLocation(this.programId, "showThumb");
        GLES20.glUniform1i(this.colorLoc, 1);
        // Only modes 2 and 3 need f_wWidth, and a missing f_wWidth throws there; a missing
        // f_force1gan is not checked.
        if (mode == 2 || mode == 3) {
            this.alphaLoc = GLES20.glGetUniformLocation(this.programId, "f_wWidth");
            this.force1ganLoc = GLES20.glGetUniformLocation(this.programId, "f_force1gan");
            ShaderUtils.checkGlError("glGetAttribLocation f_wWidth");
            if (this.alphaLoc == -1) {
                throw new IllegalStateException("Could not get attrib location for f_wWidth or f_force1gan");
            }
        }
    }
    
    /**
     * Writes to the current program; showing also sends the color value given at construction.
     */
    public void setShowThumb(final boolean show) {
        if (show) {
            GLES20.glUniform1i(this.showThumbLoc, 1);
            GLES20.glUniform1i(this.thumbColorLoc, this.thumbValue);
            return;
        }
        GLES20.glUniform1i(this.showThumbLoc, 0);
    }
}
