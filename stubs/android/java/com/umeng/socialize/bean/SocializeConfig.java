// Stand-in for the Umeng social SDK, which no registry serves: finds the sign-in handlers added in
// this process by their request code.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    /** The handler added for that request code (5658 is QQ's), or null. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return UMSsoHandler.added(requestCode);
    }
}
