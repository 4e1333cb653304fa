package com.ji.box.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple DES of the stored texts. The same text always gives the same cipher text, so stored
 * entries can be found by their encrypted class name.
 */
public class Cryptography {
    /**
     * ECB with a fixed key is deterministic, which the lookup by encrypted class name depends on.
     */
    private static final String ALGORITHM = "DESede/ECB/PKCS5Padding";
    /**
     * Changing this makes every stored entry undecryptable.
     */
    private static final byte[] KEY = "com.ji.box.password.key!".getBytes(StandardCharsets.UTF_8);

    private static Cipher getCipher(int mode) throws GeneralSecurityException {
        // A new Cipher on each call, because a Cipher holds state between init and doFinal.
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(mode, new SecretKeySpec(KEY, "DESede"));
        return cipher;
    }

    /**
     * Base64 of the cipher text; null for an empty text, which the table stores as "*".
     */
    public static String DES3Encrypt(String plainText) {
        // Returns null rather than an empty string, so callers can tell an empty field apart.
        if (TextUtils.isEmpty(plainText)) {
            return null;
        }
        try {
            byte[] bytes = getCipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the result on one line, so a stored value compares equal to a fresh
            // encryption of the same text.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The plain text; empty for an empty field, stored as "*".
     */
    public static String DES3Decrypt(String encryptText) {
        // Both an empty value and the "*" placeholder return empty text without calling the
        // cipher.
        if (TextUtils.isEmpty(encryptText) || "*".equals(encryptText)) {
            return "";
        }
        try {
            byte[] bytes = getCipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encryptText, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
