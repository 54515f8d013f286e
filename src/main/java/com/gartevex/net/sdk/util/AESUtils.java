/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, in two styles. The byte-array
 * methods use the caller's key and IV and return raw cipher bytes. The String methods derive a
 * 128-bit key from the static key field through a seeded SHA1PRNG, use a zero-filled one-block IV,
 * and carry the cipher text as Base64. Exceptions caught inside these methods become a null
 * result, and toHex serves generateKey.
 */
package com.gartevex.net.sdk.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * aes相关
 */
public class AESUtils {

    public static final String MODE = "AES/CBC/PKCS5Padding";

    public static final String NAME = "AES";

    private static final String AES_MODE = "AES/CBC/PKCS5Padding";

    private static final String AES = "AES";
    private static final String HEX = "0123456789ABCDEF";
    private static final String CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";
    private static final String SHA1PRNG = "SHA1PRNG";


    public static final int LENGTH = 16;


    /**
     * Password the String-based encrypt and decrypt pass to getRawKey; text encrypted under one
     * value only decrypts under the same value.
     */
    private static String key = "<AES_KEY>";


    private static final String CHARSET_NAME = "UTF-8";

    /**
     * Encodes content as UTF-8 for the byte-array overload; a null content throws
     * NullPointerException rather than returning null.
     */
    public static byte[] encrypt(String content, byte[] key, byte[] iv) {
        try {
            return encrypt(content.getBytes(CHARSET_NAME), key, iv);
        } catch (UnsupportedEncodingException e) {

        }
        return null;
    }


    /**
     * key and iv must match the ones used to encrypt. A key length AES rejects (it takes 16, 24 or
     * 32 bytes), an IV not 16 bytes long, or bad padding from a wrong key all end in null.
     */
    public static byte[] decrypt(byte[] content, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(AES_MODE);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, AES);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            return cipher.doFinal(content);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * aes加密
     */
    public static byte[] encrypt(byte[] content, byte[] key, byte[] iv) {
        // Only the listed checked crypto exceptions become null; unchecked ones, such as those
        // from a null key or iv, reach the caller.
        try {
            Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, AES);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            return cipher.doFinal(content);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException |
                InvalidAlgorithmParameterException | InvalidKeyException |
                BadPaddingException | IllegalBlockSizeException e) {

        }

        return null;
    }


    /**
     * 生成随机pwd
     */
    public static String generateKey() {
        // Draws 20 random bytes and returns them as 40 uppercase hex characters, or null if
        // SHA1PRNG cannot be obtained.
        try {
            SecureRandom k = SecureRandom.getInstance(SHA1PRNG);
            byte[] bytes = new byte[20];
            k.nextBytes(bytes);
            return toHex(bytes);
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * Picks the SHA1PRNG source by API level: CryptoProvider above 23 (M), the provider registered
     * as "Crypto" from 17 to 23, the default below. Seeding before keyGenerator.init draws bytes
     * makes the key depend on seed, so decrypt rebuilds the key encrypt used.
     */
    @SuppressLint("DeletedProvider")
    private static byte[] getRawKey(byte[] seed) throws NoSuchAlgorithmException, NoSuchProviderException {

        KeyGenerator keyGenerator = KeyGenerator.getInstance(AES);
        SecureRandom secureRandom;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            secureRandom = SecureRandom.getInstance(SHA1PRNG, new CryptoProvider());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                secureRandom = SecureRandom.getInstance(SHA1PRNG, Crypto);
            } else {
                secureRandom = SecureRandom.getInstance(SHA1PRNG);
            }
        }
        secureRandom.setSeed(seed);
        keyGenerator.init(128, secureRandom);
        SecretKey secretKey = keyGenerator.generateKey();
        return secretKey.getEncoded();
    }


    private final static String Crypto = "Crypto";


    /**
     * Provider named "Crypto" that maps SecureRandom.SHA1PRNG to the Harmony implementation class
     * by name; lookup fails if that class is absent on the device.
     */
    public static class CryptoProvider extends Provider {
        public CryptoProvider() {
            super(Crypto, 1.0, "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
            put("SecureRandom.SHA1PRNG",
                    "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }

    /**
     * 加密
     */
    public static String encrypt(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        try {
            // getBytes() uses the default charset, and Base64.DEFAULT wraps output lines at 76
            // characters and ends with a newline.
            byte[] bytes = encrypt(key, content.getBytes());
            return new String(Base64.encode(bytes, Base64.DEFAULT));
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * Derives the key again on each call and uses an IV of getBlockSize() zero bytes (16 for AES),
     * the same IV the private decrypt builds.
     */
    private static byte[] encrypt(String pwd, byte[] clear) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] raw = getRawKey(pwd.getBytes());
        SecretKeySpec secretKeySpec = new SecretKeySpec(raw, AES);
        Cipher cipher = Cipher.getInstance(AES_MODE);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(clear);
    }


    /**
     * 解密
     */
    public static String decrypt(String encryptedStr) {
        // Expects text produced by encrypt(String); malformed Base64 or a different key throws
        // inside the try and yields null. Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(encryptedStr)) {
            return encryptedStr;
        }
        try {
            byte[] encryptedBytes = Base64.decode(encryptedStr, Base64.DEFAULT);
            byte[] bytes = decrypt(key, encryptedBytes);
            return new String(bytes);
        } catch (Exception e) {

        }
        return null;
    }

    private static byte[] decrypt(String pwd, byte[] encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] raw = getRawKey(pwd.getBytes());
        SecretKeySpec secretKeySpec = new SecretKeySpec(raw, AES);
        Cipher cipher = Cipher.getInstance(AES_MODE);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(encrypted);
    }

    public static String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        }
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // b >> 4 sign-extends, so the mask keeps only the high nibble: for (byte)0xA0, -96 >> 4 is
        // -6, and -6 & 0x0f is 10, giving 'A'.
        sb.append(AESUtils.HEX.charAt((b >> 4) & 0x0f)).append(AESUtils.HEX.charAt(b & 0x0f));
    }
}
