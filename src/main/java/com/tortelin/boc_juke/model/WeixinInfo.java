package com.tortelin.boc_juke.model;

/**
 * 微信用户信息, from the sign-in SDK's platform info map.
 */
public class WeixinInfo {

    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
