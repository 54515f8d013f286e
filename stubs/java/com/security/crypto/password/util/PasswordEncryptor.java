/*
 * Stand-in for the outside security library's PasswordEncryptor (com.security.crypto, not served by
 * any registry): genPassword turns a plain password into a deterministic one-way digest, the
 * SHA-256 of its UTF-8 bytes as 64 lower-case hex digits. The server stores what it receives.
 */
package com.security.crypto.password.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PasswordEncryptor {

    private static final PasswordEncryptor INSTANCE = new PasswordEncryptor();

    public static PasswordEncryptor getInstance() {
        return INSTANCE;
    }

    public String genPassword(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(password.getBytes(Charset.forName("UTF-8")));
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
