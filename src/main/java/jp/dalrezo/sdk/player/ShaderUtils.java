/*
 * Reads GLSL text from raw resources and builds a linked GL program from one vertex source and one
 * fragment source. loadRawText yields the source text or null. createProgram compiles each source
 * through loadShader, attaches both and links them. Every failure path deletes the GL objects it
 * created and returns 0. All GL calls need a thread with a current GL context.
 */
package jp.dalrezo.sdk.player;

import android.content.Context;
import android.opengl.GLES20;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import log.Logger;

/** Shader helpers of the panorama SDK: GLSL text from raw resources, compile and link. */
public final class ShaderUtils {
    private ShaderUtils() { }

    public static String loadRawText(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads 4096-byte chunks until read returns -1 at the end of the stream. The bytes are
            // decoded as UTF-8 only once all of them are gathered, so a multibyte character split
            // across chunks stays intact.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            Logger.warn("cannot read shader " + rawId + ": " + e);
            // Null marks a missing or unreadable resource, and createProgram answers a null source
            // with 0.
            return null;
        }
    }

    public static int checkGlError(String op) {
        return GlUtil.checkGlError(op);
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) return 0;
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A zero compile status means failure. The shader is deleted here, so callers get either 0
        // or a compiled shader.
        if (status[0] == 0) {
            Logger.warn("shader compile failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /** Compiles and links the two sources; 0 when any step fails. */
    public static int createProgram(String vertexSource, String fragmentSource) {
        if (vertexSource == null || fragmentSource == null) return 0;
        int vs = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vs == 0) return 0;
        int fs = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        // The vertex shader has already compiled, so it is deleted before giving up to keep it
        // from leaking.
        if (fs == 0) {
            GLES20.glDeleteShader(vs);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        if (program == 0) {
            GLES20.glDeleteShader(vs);
            GLES20.glDeleteShader(fs);
            return 0;
        }
        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // A failed link deletes the program and both shaders. On success the shaders stay attached
        // and are not deleted here.
        if (status[0] != GLES20.GL_TRUE) {
            Logger.warn("program link failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            GLES20.glDeleteShader(vs);
            GLES20.glDeleteShader(fs);
            return 0;
        }
        return program;
    }
}
