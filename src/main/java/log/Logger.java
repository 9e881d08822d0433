package log;

import android.util.Log;

/** Static logging under one tag. r4.Logger is the same class under another name. */
public class Logger {
    public static final String TAG = "Toaster";

    protected Logger() {
    }

    public static void debug(String msg) { Log.d(TAG, msg); }
    public static void info(String msg) { Log.i(TAG, msg); }
    public static void warn(String msg) { Log.w(TAG, msg); }
    public static void log(String msg) { Log.d(TAG, msg); }
}
