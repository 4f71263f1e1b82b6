package com.tortelin.boc_juke.model;

/**
 * 意见反馈提交: the decrypted feedback/send reply.
 */
public class MyFaKuiAddEntity {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
