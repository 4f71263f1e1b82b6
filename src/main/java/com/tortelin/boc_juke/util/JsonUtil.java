package com.tortelin.boc_juke.util;

import com.google.gson.JsonObject;

/**
 * Builds a request's params and encrypts them into the form field "content".
 */
public class JsonUtil {

    private final JsonObject params = new JsonObject();

    public JsonUtil setParam(String key, String value) {
        params.addProperty(key, value);
        return this;
    }

    public String encrypt() {
        return AES256Encryption.encrypt(params.toString(), BocUtil.toMd5());
    }
}
