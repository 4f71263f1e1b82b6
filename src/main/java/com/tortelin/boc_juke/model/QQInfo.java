package com.tortelin.boc_juke.model;

/**
 * QQ 用户信息, from the sign-in SDK's platform info map.
 */
public class QQInfo {

    private String screen_name;
    private String profile_image_url;

    public String getScreen_name() {
        return screen_name;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }
}
