/*
 * Forwards log messages at five Android priority levels to a native logging function, translating
 * each priority into a native level number first. Exception stack traces are rendered to text and
 * logged at error level.
 */
package net.dranevik.android;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

class Logger {
    public Logger() {}

    public static void v(String msg) {
        log(Log.VERBOSE, msg);
    }

    public static void d(String msg) {
        log(Log.DEBUG, msg);
    }

    public static void i(String msg) {
        log(Log.INFO, msg);
    }

    public static void w(String msg) {
        log(Log.WARN, msg);
    }

    public static void e(String msg) {
        log(Log.ERROR, msg);
    }

    public static void exc(Exception e) {
        if (e == null) {
            log(Log.ERROR, "null exception");
        } else {
            StringWriter sw = new StringWriter();
            // The trace is printed into a StringWriter, so the whole trace travels as one message
            // string.
            e.printStackTrace(new PrintWriter(sw));
            log(Log.ERROR, sw.toString());
        }
    }

    private static void log(int priority, String msg) {
        // Every public method funnels through here, so the native library must be loaded before
        // any of them is called; otherwise the JVM throws UnsatisfiedLinkError.
        nativeLog(logLevelToInt(priority), msg);
    }

    // Maps Android log priorities to the native logger's level numbers
    private static int logLevelToInt(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return 7;
            case Log.DEBUG:
                return 6;
            case Log.INFO:
                return 5;
            case Log.WARN:
                return 4;
            case Log.ERROR:
                return 3;
            // Priorities not listed, such as Log.ASSERT, get the same number as DEBUG.
            default:
                return 6;
        }
    }

    private static native void nativeLog(int level, String message);
}
