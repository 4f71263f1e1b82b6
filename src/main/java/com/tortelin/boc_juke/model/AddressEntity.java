/*
 * A read-only record of five String fields for a receiver: truename, mobile, tel, detail and
 * postcode. It has no setters or constructor, so a reflective JSON parser fills the fields.
 */
package com.tortelin.boc_juke.model;

/**
 * 收货地址: the decrypted queryAddress reply.
 */
public class AddressEntity {

    private String truename;
    private String mobile;
    private String tel;
    private String detail;
    private String postcode;

    public String getTruename() {
        return truename;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTel() {
        return tel;
    }

    public String getDetail() {
        return detail;
    }

    public String getPostcode() {
        return postcode;
    }
}
