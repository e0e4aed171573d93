/*
 * A singleton that passes log calls with a tag and a message to android.util.Log at the info,
 * warn, debug and error levels, with or without a Throwable. Each method first runs Kotlin's
 * Intrinsics null check on the tag and the message, so a null argument throws before anything is
 * written. No other state is kept; the methods only forward.
 */
package com.dorratro.tt.core.log;

import kotlin.jvm.internal.Intrinsics;

public final class Log {

    /**
     * INSTANCE is the only instance, because the constructor below is private.
     */
    public static final Log INSTANCE = new Log();

    private Log() {
    }


    public final void i(String str, String msg) {
        // The check names the argument "tag" in its error, not the parameter name str.
        Intrinsics.checkParameterIsNotNull(str, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        android.util.Log.i(str, msg);

    }

    public final void w(String str, String msg) {
        Intrinsics.checkParameterIsNotNull(str, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        android.util.Log.w(str, msg);

    }

    public final void d(String str, String msg) {
        Intrinsics.checkParameterIsNotNull(str, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        android.util.Log.d(str, msg);
    }

    public final void e(String str, String msg) {
        Intrinsics.checkParameterIsNotNull(str, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        android.util.Log.e(str, msg);

    }

    /**
     * In the Throwable variants only the tag and message are checked; tr goes straight to
     * android.util.Log.
     */
    public final void i(String str, String msg, Throwable tr) {
        Intrinsics.checkParameterIsNotNull(str, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        android.util.Log.i(str, msg, tr);

    }

    public final void w(String str, String msg, Throwable tr) {
        Intrinsics.checkParameterIsNotNull(str, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        android.util.Log.w(str, msg, tr);

    }

    public final void d(String str, String msg, Throwable tr) {
        Intrinsics.checkParameterIsNotNull(str, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        android.util.Log.d(str, msg, tr);

    }

    public final void e(String str, String msg, Throwable tr) {
        Intrinsics.checkParameterIsNotNull(str, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        android.util.Log.e(str, msg, tr);

    }

}
