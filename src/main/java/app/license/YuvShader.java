/*
 * Builds the GL program that draws video frames from separate Y and chroma textures at two levels,
 * and feeds it the texture areas a PceMoviePlayer reports. The constructor picks a fragment
 * variant by mode and looks up the area, render type, texture and thumb uniforms. It throws if
 * render type is missing, or in modes 2 and 3 the width uniform; other missing uniforms are only
 * logged. For each frame, setViewParams makes the program current and uploads the areas, and
 * setTextureUnit maps each sampler slot to a texture unit.
 */
package app.license;

import android.content.Context;
import android.opengl.GLES20;
import jp.dalrezo.sdk.player.PceMoviePlayer;
import jp.dalrezo.sdk.player.PlayerUtils;
import jp.dalrezo.sdk.player.ShaderUtils;
import log.Logger;
import log.ResourceIds;

class YuvShader extends GlShaderProgram
{
    private final int planeCount;
    /**
     * One GL format constant per texture slot: 6406 is GL_ALPHA and 6410 is GL_LUMINANCE_ALPHA, so
     * only the second slot has two channels.
     */
    private final int[] pixelFormats;
    private int renderTypeLoc;
    private int showThumbLoc;
    /**
     * Indexed first by level (0 for the base textures, 1 for the High set), then by slot in the
     * order Y, UV, U, V. An entry is -1 where the shader lacks that sampler.
     */
    protected int[][] textureLocs;
    private final int texturesPerPlane;
    private int leftTopAreaLoc;
    private int rightBottomAreaLoc;
    private int validTexAreaLoc;
    private int loopLeftTopAreaLoc;
    private int loopRightBottomAreaLoc;
    private int loopValidTexAreaLoc;
    private int thumbColorLoc;
    
    public YuvShader(final Context context, final int mode) {
        this.planeCount = 2;
        this.texturesPerPlane = 4;
        this.pixelFormats = new int[] { 6406, 6410, 6406, 6406 };
        this.initProgram(ShaderUtils.loadRawText(context, ResourceIds.vertexShader),
                ShaderUtils.loadRawText(context, mode == 2 ? ResourceIds.yuvFragmentSecondView : mode == 3 ? ResourceIds.yuvFragmentSide : ResourceIds.yuvFragment));
        this.validTexAreaLoc = GLES20.glGetUniformLocation(this.programId, "vValidTexArea");
        if (this.validTexAreaLoc < 0) {
            Logger.log("NTTEngineView No vValidTexArea in character shader");
        }
        this.leftTopAreaLoc = GLES20.glGetUniformLocation(this.programId, "v_vLeftTopArea");
        if (this.leftTopAreaLoc < 0) {
            Logger.log("NTTEngineView No v_vLeftTopArea in character shader");
        }
        this.rightBottomAreaLoc = GLES20.glGetUniformLocation(this.programId, "v_vRightBottomArea");
        if (this.rightBottomAreaLoc < 0) {
            Logger.log("NTTEngineView No v_vRightBottomArea in character shader");
        }
        this.loopValidTexAreaLoc = GLES20.glGetUniformLocation(this.programId, "vLoopValidTexArea");
        if (this.loopValidTexAreaLoc < 0) {
            Logger.log("NTTEngineView No vLoopValidTexArea in character shader");
        }
        this.loopLeftTopAreaLoc = GLES20.glGetUniformLocation(this.programId, "v_vLoopLeftTopArea");
        if (this.loopLeftTopAreaLoc < 0) {
            Logger.log("NTTEngineView No v_vLoopLeftTopArea in character shader");
        }
        this.loopRightBottomAreaLoc = GLES20.glGetUniformLocation(this.programId, "v_vLoopRightBottomArea");
        if (this.loopRightBottomAreaLoc < 0) {
            Logger.log("NTTEngineView No v_vLoopRightBottomArea in character shader");
        }
        // renderType is the one area-related uniform that must exist; the other area uniforms
        // above only log when missing.
        this.renderTypeLoc = GLES20.glGetUniformLocation(this.programId, "renderType");
        ShaderUtils.checkGlError("glGetAttribLocation renderType");
        if (this.renderTypeLoc == -1) {
            throw new IllegalStateException("Could not get attrib location for renderType");
        }
        if (mode == 2 || mode == 3) {
            this.alphaLoc = GLES20.glGetUniformLocation(this.programId, "f_wWidth");
            this.force1ganLoc = GLES20.glGetUniformLocation(this.programId, "f_force1gan");
            ShaderUtils.checkGlError("glGetAttribLocation f_wWidth");
            if (this.alphaLoc == -1) {
                throw new IllegalStateException("Could not get attrib location for f_wWidth");
            }
        }
        final String[][] uniformNames = { { "u_Ytexture", "u_UVtexture", "u_Utexture", "u_Vtexture" }, { "u_YHighTex", "u_UVHighTex", "u_UHighTex", "u_VHighTex" } };
        this.textureLocs = new int[2][4];
        for (int i = 0; i < 2; ++i) {
            for (int j = 0; j < 4; ++j) {
                this.textureLocs[i][j] = GLES20.glGetUniformLocation(this.programId, uniformNames[i][j]);
                if (this.textureLocs[i][j] < 0) {
                    Logger.log("NTTEngineView No texture in character shader");
                }
            }
        }
        if (mode == 2 || mode == 3) {
            this.alphaLoc = GLES20.glGetUniformLocation(this.programId, "f_wWidth");
            this.force1ganLoc = GLES20.glGetUniformLocation(this.programId, "f_force1gan");
            ShaderUtils.checkGlError("glGetAttribLocation f_wWidth");
            if (this.alphaLoc == -1) {
                throw new IllegalStateException("Could not get attrib location for f_wWidth or f_force1gan");
            }
        }
        this.thumbColorLoc = GLES20.glGetUniformLocation(this.programId, "thumbColor");
        this.showThumbLoc = GLES20.glGetUniformLocation(this.programId, "showThumb");
    }
    
    /**
     * Has the player refresh its texture coordinates first, then makes this program current so the
     * uniform writes below apply to it.
     */
    public void setViewParams(final PceMoviePlayer player) {
        player.updateTextureCoords();
        GLES20.glUseProgram(this.programId);
        GLES20.glUniform1i(this.renderTypeLoc, PlayerUtils.getDecoderType());
        // The low area goes to v_vLeftTopArea and v_vRightBottomArea, and the high area to the
        // loop uniforms. vValidTexArea and vLoopValidTexArea both receive the high offset, through
        // its two getters.
        GLES20.glUniform2fv(this.leftTopAreaLoc, 1, player.getLowUvMin(), 0);
        GLES20.glUniform2fv(this.rightBottomAreaLoc, 1, player.getLowUvMax(), 0);
        GLES20.glUniform2fv(this.validTexAreaLoc, 1, player.getHighOffset(), 0);
        GLES20.glUniform2fv(this.loopLeftTopAreaLoc, 1, player.getHighUvMin(), 0);
        GLES20.glUniform2fv(this.loopRightBottomAreaLoc, 1, player.getHighUvMax(), 0);
        GLES20.glUniform2fv(this.loopValidTexAreaLoc, 1, player.getHighOffsetCopy(), 0);
    }
    
    /**
     * Writes to the current program; hiding only clears showThumb and leaves the last color in
     * place.
     */
    public void setThumbVisible(boolean visible, final int color) {
        if (visible) {
            GLES20.glUniform1i(this.showThumbLoc, 1);
            GLES20.glUniform1i(this.thumbColorLoc, color);
        }
        else {
            int showThumbLoc = this.showThumbLoc;
            visible = false;
            GLES20.glUniform1i(showThumbLoc, visible ? 1 : 0);
        }
    }
    
    /**
     * The array sizes limit plane to 0 or 1 and index to 0 through 3. A location of -1 makes the
     * write a no-op in GL.
     */
    public void setTextureUnit(final int plane, final int index, final int unit) {
        GLES20.glUniform1i(this.textureLocs[plane][index], unit);
    }
}
