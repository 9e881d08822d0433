package jp.dalrezo.sdk.player;

import android.opengl.GLES20;

import log.Logger;

/** GL helpers of the panorama SDK. */
public final class GlUtil {
    private GlUtil() { }

    /** Logs and returns the pending GL error, if any (0 when none). */
    public static int checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Logger.warn(op + ": glError " + error);
        }
        return error;
    }

    /** Brings an angle in degrees into [0, 360). */
    public static float normalizeAngle(float degrees) {
        float a = degrees % 360f;
        return a < 0f ? a + 360f : a;
    }
}
