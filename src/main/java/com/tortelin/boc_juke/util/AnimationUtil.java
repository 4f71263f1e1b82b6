/*
 * Replaces the default screen transition with a fade; it takes effect when called right after
 * finish() or startActivity.
 */
package com.tortelin.boc_juke.util;

import android.app.Activity;

public class AnimationUtil {

    /** Fades the finishing screen out. */
    public static void finishActivityAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
