package com.tortelin.boc_juke.model;

/**
 * 验证码: the decrypted userSendCode reply.
 */
public class CoreContent {

    private String code;

    public String getCode() {
        return code;
    }
}
