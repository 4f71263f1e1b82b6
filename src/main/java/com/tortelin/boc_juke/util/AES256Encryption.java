/*
 * Encrypts and decrypts text with one shared string key. Each call builds a new Cipher from the
 * key's ASCII bytes. Any failure comes out as an unchecked IllegalStateException.
 */
package com.tortelin.boc_juke.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with the key's 32 ASCII bytes, ECB, PKCS5 padding; the cipher text is Base64 without line
 * breaks.
 */
public class AES256Encryption {

    public static String encrypt(String text, String key) {
        try {
            // The UTF-8 bytes are encrypted and then Base64-encoded on a single line.
            byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes("UTF-8"));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            // Checked crypto and encoding exceptions are wrapped, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String data, String key) {
        try {
            // Input must be Base64; with a wrong key or altered text the padding check fails and
            // this throws.
            byte[] text = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(text, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key must be 16, 24 or 32 ASCII bytes. The 32-character hex MD5 from Times.md5 gives
        // 32 bytes, which is AES-256.
        cipher.init(mode, new SecretKeySpec(key.getBytes("US-ASCII"), "AES"));
        return cipher;
    }
}
