package com.tortelin.boc_juke.model;

/**
 * 上传头像的回复: the decrypted payload is only parsed, no member is read.
 */
public class UploadImgEntity {
}
