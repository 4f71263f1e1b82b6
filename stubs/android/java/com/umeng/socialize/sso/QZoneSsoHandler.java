// Stand-in for the Umeng social SDK, which no registry serves: the QZone handler (this stand-in's
// request code 5657).
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        super(5657);
    }
}
