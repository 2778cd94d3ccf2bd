package com.welvitor.funnywalk.util;

public class Logger {

    /**
     * Ignores its arguments; callers pay only for building the message string.
     */
    public static void log(String tag, String msg) {
        // Logging is disabled.
    }

}
