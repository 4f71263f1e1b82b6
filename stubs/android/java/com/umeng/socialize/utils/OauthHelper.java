// Stand-in for the Umeng social SDK, which no registry serves: remembers which platforms signed in
// in this process.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

public class OauthHelper {
    private static final Set<SHARE_MEDIA> AUTHENTICATED = EnumSet.noneOf(SHARE_MEDIA.class);

    public OauthHelper() {
    }

    /** Whether doOauthVerify completed for that platform in this process. */
    public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
        synchronized (AUTHENTICATED) {
            return AUTHENTICATED.contains(platform);
        }
    }

    /** Set by this stand-in's sign-in service and cleared by UMQQSsoHandler.cleanQQCache. */
    public static void setAuthenticated(SHARE_MEDIA platform, boolean authenticated) {
        synchronized (AUTHENTICATED) {
            if (authenticated) {
                AUTHENTICATED.add(platform);
            } else {
                AUTHENTICATED.remove(platform);
            }
        }
    }
}
