/*
 * Stand-in for the Baidu Navi SDK's KeyHashUtils: a file-name-safe hash of a cache key (MD5, hex).
 */
package com.baidu.navisdk.util.common;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class KeyHashUtils {

    public static String getHash(String key) {
        if (key == null) {
            return null;
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(Charset.forName("UTF-8")));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(key.hashCode());
        }
    }
}
