package com;

import android.util.Log;

public final class Logger {
    /**
     * Volatile, so a change from any thread is seen by the next debug call; only debug checks it.
     */
    public static volatile boolean loggable;

    public static void debug(String str, Object... objArr) {
        if (loggable) {
            log(3, null, str, objArr);
        }
    }

    public static void error(String str, Object... objArr) {
        log(6, null, str, objArr);
    }

    public static void warn(String str, Object... objArr) {
        log(5, null, str, objArr);
    }

    public static void logThrowable(Throwable th) {
        log(6, th, null);
    }

    public static void log(int i, Throwable th, String str, Object... objArr) {
        // Formats only when arguments are given, so a message containing % with no arguments is
        // logged unchanged.
        if (objArr.length > 0) {
            str = String.format(str, objArr);
        }
        if (th != null) {
            if (str == null) {
                str = th.getMessage();
            }
            // The message, or the throwable's own message if none was given, followed by the stack
            // trace on a new line.
            str = String.format("%1$s\n%2$s", str, Log.getStackTraceString(th));
        }
        String tag = com.nostra13.universalimageloader.core.ImageLoader.TAG;
        // Every message uses the tag "fz"; the priority follows android.util.Log, where 3 is
        // debug, 5 warn and 6 error.
        Log.println(i, "fz", str);
    }
}
