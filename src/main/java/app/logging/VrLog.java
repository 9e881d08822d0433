/*
 * Sends debug, info and error messages to the Android log under one fixed tag; the last method
 * also logs the exception's stack trace.
 */
package app.logging;

import android.util.Log;

public  class VrLog
{
  public static  void debug (String msg) { Log.d("VrPlayer", msg); }
  public static  void info (String msg) { Log.i("VrPlayer", msg); }
  public static  void error (String msg) { Log.e("VrPlayer", msg); }
  public static  void infoWithException (String msg, Exception ex) { Log.i("VrPlayer", msg, ex); }
}
