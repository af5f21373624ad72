package com.milavio.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256 (CBC, PKCS5 padding, zero IV) with the key hashed from a password by SHA-256; the
 * cipher text travels as Base64.
 */
public class AESCrypt {
    private static final byte[] IV = new byte[16];

    private static SecretKeySpec key(String password) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return new SecretKeySpec(digest.digest(password.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    public static String encrypt(String password, String message) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(password), new IvParameterSpec(IV));
        return Base64.encodeToString(cipher.doFinal(message.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String password, String base64CipherText) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(password), new IvParameterSpec(IV));
        return new String(cipher.doFinal(Base64.decode(base64CipherText, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
