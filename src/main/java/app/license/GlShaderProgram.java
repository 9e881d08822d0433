/*
 * Base for the app's GL ES 2.0 shader programs. A subclass constructor calls initProgram, which
 * links the program, makes it current and looks up the matrix, position and texture coordinate
 * slots. drawModel then feeds a scene node's buffers and matrices to those slots and issues the
 * draw, splitting the screen into two eye viewports in stereo. Screen size, zoom, view scale and
 * stereo mode are static, so all programs share them, and setScreenSize must run before any draw
 * sizes its viewports.
 */
package app.license;

import android.opengl.GLES20;
import jp.dalrezo.sdk.player.ShaderUtils;
import log.Logger;

public abstract class GlShaderProgram
{
    /**
     * Width of the zoomed view in pixels. setScreenSize sets it to the screen width, and a stereo
     * draw sets it to width times zoom when zoom is not 1. The gap between this and the screen
     * width is the stereo margin.
     */
    static float viewScale;
    static float zoom = 1.0F;
    /**
     * The values 0, 1 and 2 select the stereo layouts in drawModel; any other value skips the draw
     * in stereo.
     */
    static int stereoMode;
    private static int screenHeight;
    private static int screenWidth;
    /**
     * alphaLoc and force1ganLoc are not looked up here; ThumbShader and YuvShader fill them in
     * modes 2 and 3.
     */
    protected int alphaLoc;
    protected int force1ganLoc;
    protected int invertTextureLoc;
    protected int mvpMatrixLoc;
    protected int positionLoc;
    protected int programId;
    protected int texCoordLoc;
    protected int wMatrixLoc;
    
    /**
     * Must run before drawing because viewports are sized from these values. The view scale resets
     * to the full width, so the stereo margin stays 0 until zoom changes it.
     */
    public static void setScreenSize(final int screenWidth, final int screenHeight) {
        GlShaderProgram.screenWidth = screenWidth;
        GlShaderProgram.screenHeight = screenHeight;
        GlShaderProgram.viewScale = (float)screenWidth;
    }
    
    /**
     * Must run first in a subclass constructor. It compiles and links both sources and leaves the
     * program current for the subclass's own lookups and uniform writes. It throws
     * IllegalStateException when linking fails or either attribute is missing; missing matrix
     * uniforms are only logged.
     */
    protected void initProgram(final String vertexSource, final String fragmentSource) {
        Logger.log("GLShaderHelperNormal shader :" + vertexSource + "\n" + fragmentSource);
        this.programId = ShaderUtils.createProgram(vertexSource, fragmentSource);
        if (this.programId == 0) {
            Logger.log("GLShaderHelperNormal shader program make failed..");
            throw new IllegalStateException();
        }
        GLES20.glUseProgram(this.programId);
        this.mvpMatrixLoc = GLES20.glGetUniformLocation(this.programId, "vpMatrix");
        this.wMatrixLoc = GLES20.glGetUniformLocation(this.programId, "wMatrix");
        if (this.mvpMatrixLoc < 0 || this.wMatrixLoc < 0) {
            Logger.log("No modelViewProjectionMatrix in character shader");
        }
        this.positionLoc = GLES20.glGetAttribLocation(this.programId, "position");
        ShaderUtils.checkGlError("glGetAttribLocation position");
        if (this.positionLoc == -1) {
            throw new IllegalStateException("Could not get attrib location for position");
        }
        this.texCoordLoc = GLES20.glGetAttribLocation(this.programId, "textureCoord");
        ShaderUtils.checkGlError("glGetAttribLocation texcoord");
        if (this.texCoordLoc == -1) {
            throw new IllegalStateException("Could not get attrib location for texcoord");
        }
        this.invertTextureLoc = GLES20.glGetUniformLocation(this.programId, "i_invertTexture");
    }
    
    /**
     * Draws the node's vertex count as a triangle strip (mode 5) with the given view-projection
     * matrix and the node's model matrix, and skips nodes without a vertex buffer. It never calls
     * glUseProgram, so the caller must have made this program current.
     */
    public void drawModel(final boolean stereo, final float[] vpMatrix, final SceneNode model) {
        if (model.getVertexBuffer() == null) {
            return;
        }
        ShaderUtils.checkGlError("drawModel3d start");
        GLES20.glEnableVertexAttribArray(this.positionLoc);
        GLES20.glEnableVertexAttribArray(this.texCoordLoc);
        // Each vertex is 3 floats (5126 is GL_FLOAT) and each texture coordinate is 2 floats,
        // tightly packed with stride 0.
        GLES20.glVertexAttribPointer(this.positionLoc, 3, 5126, false, 0, model.getVertexBuffer());
        GLES20.glVertexAttribPointer(this.texCoordLoc, 2, 5126, false, 0, model.getTexCoordBuffer());
        ShaderUtils.checkGlError("drawModel3d attrbpointer");
        GLES20.glUniformMatrix4fv(this.mvpMatrixLoc, 1, false, vpMatrix, 0);
        GLES20.glUniformMatrix4fv(this.wMatrixLoc, 1, false, model.getModelMatrix(), 0);
        ShaderUtils.checkGlError("drawModel3d unimat");
        draw: {
            if (stereo) {
                // Zoom reaches the viewport only through viewScale: at width 1000 and zoom 0.9 the
                // view scale is 900, which leaves a margin of 100.
                if (GlShaderProgram.zoom != 1.0F) {
                    GlShaderProgram.viewScale = GlShaderProgram.screenWidth * GlShaderProgram.zoom;
                }
                float margin = GlShaderProgram.screenWidth - GlShaderProgram.viewScale;
                // Left eye is drawn here, right eye by the draw call below; unknown modes draw nothing
                switch (GlShaderProgram.stereoMode) {
                    // Mode 1 uses a tenth of the width when there is no margin, multiplies the
                    // margin by 1.2, then shares mode 0's viewports. At width 1000 and zoom 1 the
                    // margin becomes 120, giving a left eye at x 120 and a right eye at x 500,
                    // each 380 wide.
                    case 1: {
                        if (margin == 0.0f) {
                            margin = GlShaderProgram.screenWidth * 0.1f;
                        }
                        margin *= 1.2f;
                    }
                    // fall through
                    case 0: {
                        // In mode 0 with no margin, the screen splits into two halves of 500 at
                        // width 1000; the offset moves only the left eye inward.
                        final int offset = (int)margin;
                        GLES20.glViewport(offset, 0, GlShaderProgram.screenWidth / 2 - offset, GlShaderProgram.screenHeight);
                        GLES20.glDrawArrays(5, 0, model.getVertexCount());
                        GLES20.glViewport(GlShaderProgram.screenWidth / 2, 0, GlShaderProgram.screenWidth / 2 - offset, GlShaderProgram.screenHeight);
                        break;
                    }
                    case 2: {
                        // Mode 2 centres each eye in its half. At width 1000 with no margin the
                        // offset is 100, so the left eye starts at 50 and the right eye at 550,
                        // each 400 wide.
                        final int offset = (int)((margin == 0.0f) ? (GlShaderProgram.screenWidth * 0.1f) : margin);
                        GLES20.glViewport(offset / 2, 0, GlShaderProgram.screenWidth / 2 - offset, GlShaderProgram.screenHeight);
                        GLES20.glDrawArrays(5, 0, model.getVertexCount());
                        GLES20.glViewport((GlShaderProgram.screenWidth + offset) / 2, 0, GlShaderProgram.screenWidth / 2 - offset, GlShaderProgram.screenHeight);
                        break;
                    }
                    // An unknown stereo mode leaves the block without drawing anything.
                    default: {
                        break draw;
                    }
                }
            }
            else {
                GLES20.glViewport(0, 0, GlShaderProgram.screenWidth, GlShaderProgram.screenHeight);
            }
            // Draws the right eye in stereo, or the full screen in mono.
            GLES20.glDrawArrays(5, 0, model.getVertexCount());
        }
        ShaderUtils.checkGlError("drawModel3d draw array");
        // 3553 is GL_TEXTURE_2D. Unbinding it and disabling both attribute arrays means the next
        // draw starts without this node's texture or attributes enabled.
        GLES20.glBindTexture(3553, 0);
        GLES20.glDisableVertexAttribArray(this.positionLoc);
        GLES20.glDisableVertexAttribArray(this.texCoordLoc);
        ShaderUtils.checkGlError("drawModel3d unbind");
    }
    
    /**
     * Makes this program current, then writes 1 or 0 to the force1gan uniform.
     */
    public void setForce1gan(final boolean enabled) {
        this.useProgram();
        if (enabled) {
            GLES20.glUniform1i(this.force1ganLoc, 1);
            return;
        }
        GLES20.glUniform1i(this.force1ganLoc, 0);
    }
    
    /**
     * Unlike setAlpha and setForce1gan, this does not call useProgram, so it writes to whichever
     * program is current.
     */
    public void setInvertTexture(final boolean invert) {
        if (invert) {
            GLES20.glUniform1i(this.invertTextureLoc, 1);
            return;
        }
        GLES20.glUniform1i(this.invertTextureLoc, 0);
    }
    
    /**
     * Writes the float to alphaLoc, which ThumbShader and YuvShader point at the f_wWidth uniform
     * in modes 2 and 3.
     */
    public void setAlpha(final float value) {
        this.useProgram();
        GLES20.glUniform1f(this.alphaLoc, value);
    }
    
    public void useProgram() {
        GLES20.glUseProgram(this.programId);
    }
}
