/*
 * Writes a debug log line under the tag "boc_juke"; the "" + turns a null message into "null".
 */
package com.tortelin.boc_juke.util;

import android.util.Log;

public class DeBug {

    public static void show(String msg) {
        Log.d("boc_juke", "" + msg);
    }
}
