/*
 * Writes the app's messages to Android's log under one tag, at info level through log and error
 * level through error.
 */
package org.cocos2dx.javascript.util;

import android.util.Log;

/**
 * The app's log, written to Android's log under AD_TAG.
 */
public class FMLog {
    private static final String TAG = "AD_TAG";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
