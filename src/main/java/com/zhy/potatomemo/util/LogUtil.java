/*
 * Sends error messages to the Android log, all under one tag.
 */
package com.zhy.potatomemo.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "PotatoMemo";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
