/*
 * Symmetric helpers for the request param. Encrypt applies AES and then the XOR, and Decrypt
 * undoes the XOR before AES, so each mirrors the other.
 */
package com.xy.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 (ECB, PKCS5) with the key's UTF-8 bytes cut or zero-padded to 16. A non-empty xorKey
 * is then XORed over the cipher bytes. The result is Base64 without line breaks.
 */
public class AESUtil {

    public static String Encrypt(String data, String key, String xorKey) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(xor(bytes, xorKey), Base64.NO_WRAP);
    }

    public static String Decrypt(String data, String key, String xorKey) throws Exception {
        byte[] bytes = xor(Base64.decode(data, Base64.NO_WRAP), xorKey);
        // Input whose decoded length is not a multiple of 16 makes doFinal throw.
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(bytes), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // Key "abc" gives 3 bytes plus 13 zero bytes; only the first 16 bytes of a longer key
        // count.
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
        return cipher;
    }

    private static byte[] xor(byte[] bytes, String xorKey) {
        if (xorKey == null || xorKey.isEmpty()) {
            return bytes;
        }
        byte[] k = xorKey.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            // The index wraps over the key: with a 3-byte key, byte 4 uses k[1]. The array is
            // changed in place.
            bytes[i] ^= k[i % k.length];
        }
        return bytes;
    }
}
