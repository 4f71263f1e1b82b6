package com.tortelin.boc_juke.model;

/**
 * 个人资料: the decrypted userGetInfo reply, the same user record as the login reply.
 */
public class DatumEntity extends RegisterContent {
}
