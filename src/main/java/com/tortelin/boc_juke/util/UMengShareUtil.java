package com.tortelin.boc_juke.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a task's title, text and link through Android's share sheet; on a phone the WeChat
 * friends and moments targets are among its choices.
 */
public class UMengShareUtil {

    private final Activity activity;
    private String title;
    private String text;
    private String targetUrl;

    public UMengShareUtil(Activity activity, String imageUrl) {
        this.activity = activity;
    }

    public void setContent(String title, String text, String imageUrl, String targetUrl) {
        this.title = title;
        this.text = text;
        this.targetUrl = targetUrl;
    }

    /** WeChat friends: a target of the share sheet. */
    public void initWeiXin() {
    }

    /** WeChat moments: a target of the share sheet. */
    public void initWeiXinCircle() {
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text + " " + targetUrl);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
