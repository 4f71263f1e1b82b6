// Stand-in for the Umeng social SDK, which no registry serves: the QQ handler (request code 5658).
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;

public class UMQQSsoHandler extends UMSsoHandler {
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(5658);
    }

    /** Forgets the QQ sign-in made in this process; nothing else is cached. */
    public void cleanQQCache() {
        OauthHelper.setAuthenticated(SHARE_MEDIA.QQ, false);
    }
}
