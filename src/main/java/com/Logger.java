/*
 * Writes messages to the Android log under a single tag. Debug output depends on the shared
 * volatile loggable flag, while errors and warnings are always written.
 */
package com;

import android.util.Log;

public final class Logger {
    public static volatile boolean loggable;

    public static void debug(String message, Object... args) {
        if (loggable) {
            log(Log.DEBUG, null, message, args);
        }
    }

    public static void error(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    public static void warn(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    public static void logThrowable(Throwable throwable) {
        log(Log.ERROR, throwable, null);
    }

    public static void log(int priority, Throwable throwable, String message, Object... args) {
        if (args.length > 0) {
            // Formats only when arguments are given, so debug("%d items", 3) logs "3 items", while
            // a lone message containing "%" is logged unchanged.
            message = String.format(message, args);
        }
        if (throwable != null) {
            if (message == null) {
                // With a throwable and no message, the throwable's own message is used, and its
                // stack trace is then appended on a new line.
                message = throwable.getMessage();
            }
            message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(throwable));
        }
        // Every message uses the tag "fz"; the priority is one of android.util.Log's.
        Log.println(priority, "fz", message);
    }
}
