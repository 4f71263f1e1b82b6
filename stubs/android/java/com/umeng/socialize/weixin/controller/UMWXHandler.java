// Stand-in for the Umeng social SDK, which no registry serves: the WeChat handler (this stand-in's
// request code 5659).
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
    public UMWXHandler(Context context, String appId, String appSecret) {
        super(5659);
    }
}
