/*
 * Builds the GL program for flat color drawing from the shared vertex source and the color
 * fragment source, sets its color uniform to 1, and lets callers set the ident integer uniform.
 */
package app.license;

import android.content.Context;
import android.opengl.GLES20;
import jp.dalrezo.sdk.player.ShaderUtils;
import log.ResourceIds;

class ColorShader extends GlShaderProgram
{
    private int colorLoc;
    private int identLoc;
    
    public ColorShader(final Context context, final int mode) {
        this.initProgram(ShaderUtils.loadRawText(context, ResourceIds.vertexShader), ShaderUtils.loadRawText(context, ResourceIds.colorFragment));
        this.colorLoc = GLES20.glGetUniformLocation(this.programId, "color");
        this.identLoc = GLES20.glGetUniformLocation(this.programId, "ident");
        GLES20.glUniform1i(this.colorLoc, 1);
    }
    
    /**
     * This writes to the current program, so call useProgram on this shader first.
     */
    public void setIdent(final int ident) {
        GLES20.glUniform1i(this.identLoc, ident);
    }
}
