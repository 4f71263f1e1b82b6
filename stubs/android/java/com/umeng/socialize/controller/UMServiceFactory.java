// Stand-in for the Umeng social SDK, which no registry serves: signs in without a platform app, as
// an identity made from the platform and this device ("QQ_<device id>", "WEIXIN_<device id>").
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.utils.OauthHelper;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {
    private static final UMSocialService SERVICE = new Service();

    public static UMSocialService getUMSocialService(String descriptor) {
        return SERVICE;
    }

    private static class Service implements UMSocialService {
        private final SocializeConfig config = new SocializeConfig();

        @Override
        public SocializeConfig getConfig() {
            return config;
        }

        @Override
        public void doOauthVerify(Context context, final SHARE_MEDIA platform,
                final SocializeListeners.UMAuthListener listener) {
            final String uid = uid(context, platform);
            listener.onStart(platform);
            // The answer arrives later on the main looper, as it would from a platform app.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    OauthHelper.setAuthenticated(platform, true);
                    Bundle value = new Bundle();
                    value.putString("uid", uid);
                    listener.onComplete(value, platform);
                }
            });
        }

        @Override
        public void getPlatformInfo(Context context, SHARE_MEDIA platform,
                final SocializeListeners.UMDataListener listener) {
            final Map<String, Object> info = new HashMap<String, Object>();
            // The nicknames are fixed and the avatar URLs empty, where the SDK returns the
            // signed-in account's own profile.
            if (platform == SHARE_MEDIA.QQ) {
                info.put("screen_name", "QQ用户");
                info.put("profile_image_url", "");
            } else {
                info.put("openid", uid(context, platform));
                info.put("nickname", "微信用户");
                info.put("headimgurl", "");
            }
            listener.onStart();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(200, info);
                }
            });
        }

        private static String uid(Context context, SHARE_MEDIA platform) {
            String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(device)) {
                device = Build.SERIAL;
            }
            return platform.name() + "_" + device;
        }
    }
}
