/*
 * Stand-in for the outside security library's TokenSigner (com.security.crypto, not served by any
 * registry): packageAppIdAndToken signs the upload form (appId + appToken + timeStamp) with a plain
 * digest of its input, the SHA-256 of its UTF-8 bytes as 64 lower-case hex digits.
 */
package com.security.crypto.sign.core;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TokenSigner {

    private static final TokenSigner INSTANCE = new TokenSigner();

    public static TokenSigner getInstance() {
        return INSTANCE;
    }

    public String packageAppIdAndToken(String content) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(String.valueOf(content).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
