/*
 * Encrypts and decrypts local strings with AES, keeping one random key per alias in a private
 * SharedPreferences file. aesEncrypt draws a fresh iv, encrypts with the alias's key and returns
 * the alias, the Base64 ciphertext and the iv together as EncryptData. aesDecrypt needs that same
 * object back to find the key and the iv. getKey creates and stores a key the first time an alias
 * is used, so clearing the preferences file leaves earlier data unreadable.
 */
package com.gartevex.net.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.gartevex.net.sdk.bean.EncryptData;

import java.security.SecureRandom;

/**
 * 本地数据加解密：按别名保存一个随机 AES 密钥，AES/CBC/PKCS5Padding，每次加密随机 iv
 */
public class CryptoUtils {

    private static final String FILE_NAME = "cloud_crypto";
    private static final String CHARSET_NAME = "UTF-8";

    /**
     * The field holds the application context, not an activity, which is why the lint warning is
     * suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile CryptoUtils instance;

    private final Context context;
    private final SecureRandom random = new SecureRandom();

    private CryptoUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking on a volatile field: only the first caller's context is kept, and
     * contexts passed later are ignored.
     */
    public static CryptoUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (CryptoUtils.class) {
                if (instance == null) {
                    instance = new CryptoUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * 加密
     *
     * @param alias   密钥别名
     * @param content 明文
     */
    public EncryptData aesEncrypt(String alias, String content) {
        // The iv is AESUtils.LENGTH bytes, the same size as the key; a new iv on each call makes
        // the same text encrypt differently each time.
        byte[] iv = new byte[AESUtils.LENGTH];
        random.nextBytes(iv);
        byte[] encrypted = AESUtils.encrypt(content, getKey(alias), iv);
        // The iv travels with the ciphertext in EncryptData, and decryption cannot work without
        // it.
        return new EncryptData(alias, Base64Utils.encode(encrypted), iv);
    }

    /**
     * 解密，失败时返回 null
     */
    public String aesDecrypt(EncryptData data) {
        try {
            // Any exception, including null data, a bad Base64 string or a wrong key, returns null
            // instead of throwing.
            byte[] decrypted = AESUtils.decrypt(Base64Utils.decode(data.getEncryptString()),
                    getKey(data.getAlias()), data.getIv());
            return decrypted != null ? new String(decrypted, CHARSET_NAME) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * synchronized, so two threads asking for a new alias at once cannot each create and save a
     * different key.
     */
    private synchronized byte[] getKey(String alias) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String saved = sp.getString(alias, null);
        if (saved != null) {
            return Base64Utils.decode(saved);
        }
        byte[] key = new byte[AESUtils.LENGTH];
        random.nextBytes(key);
        // commit writes before the method returns, so the stored key matches the one handed back.
        sp.edit().putString(alias, Base64Utils.encode(key)).commit();
        return key;
    }
}
