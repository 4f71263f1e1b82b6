package com.tortelin.boc_juke.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading dialog on screen.
 */
public class Dialogs {

    private static ProgressDialog dialog;

    public static void shows(Context context, String msg) {
        dismis();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.show();
    }

    /** Closes the loading dialog, if one is showing. */
    public static void dismis() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // its screen is already gone
            }
            dialog = null;
        }
    }
}
