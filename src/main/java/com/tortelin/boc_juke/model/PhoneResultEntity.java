package com.tortelin.boc_juke.model;

/**
 * 话费充值的结果: only the envelope is read.
 */
public class PhoneResultEntity extends UtilEntity {
}
