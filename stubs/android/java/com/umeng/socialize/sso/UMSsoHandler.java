// Stand-in for the Umeng social SDK, which no registry serves: a platform handler only records
// that it was added.
package com.umeng.socialize.sso;

import java.util.HashMap;
import java.util.Map;

public class UMSsoHandler {
    private static final Map<Integer, UMSsoHandler> ADDED = new HashMap<Integer, UMSsoHandler>();

    private final int requestCode;

    protected UMSsoHandler(int requestCode) {
        this.requestCode = requestCode;
    }

    public void addToSocialSDK() {
        synchronized (ADDED) {
            ADDED.put(requestCode, this);
        }
    }

    /** The handler last added with that request code, or null; read by SocializeConfig. */
    public static UMSsoHandler added(int requestCode) {
        synchronized (ADDED) {
            return ADDED.get(requestCode);
        }
    }
}
