/*
 * Holds a user name and a password kept as a hex string of AES/CBC output, with the formatUserName
 * result serving as both key and IV. The public constructor encrypts a plain password, and parse
 * reverses a stored hex string back to plain text. A bean counts as logged in only when both the
 * name and the stored password are non-empty.
 */
package com.cyvotix.czpowerpile.bean;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LoginBean {
    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * After a failed encryption or decryption the password stays null, so this returns false.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password);
    }


    public LoginBean(String userName, String password) {
        this.userName = userName;
        // Runs before the try, so a null userName throws NullPointerException out of the
        // constructor instead of being logged.
        String baseString = formatUserName(userName);
        try {
            byte[] raw = baseString.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
            IvParameterSpec iv = new IvParameterSpec(baseString.getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // A null password throws here; the exception is caught and logged, leaving the
            // password null.
            byte[] encrypted = cipher.doFinal(password.getBytes());
            // Treats the cipher bytes as a positive number so they print as hex; the width of two
            // digits per byte keeps leading zeros, e.g. 16 bytes give 32 characters even when the
            // first byte is 0x00.
            BigInteger bigInteger = new BigInteger(1, encrypted);
            this.password = String.format("%0" + (encrypted.length * 2) + "x", bigInteger);
        } catch (Exception e) {
            Log.e("LoginBean", "encrypt password failed", e);
        }
    }

    private LoginBean() {
    }

    /** userName is used as the AES key and iv; longer names are cut to 16 chars, shorter ones get "12345" appended */
    private static String formatUserName(String userName) {
        if (userName.length() < 16) {
            return userName + "12345";
        } else if (userName.length() > 16) {
            return userName.substring(0, 16);
        }
        return userName;
    }

    /**
     * Decodes the hex two characters per byte, decrypts with the same key and IV derivation as the
     * constructor, and returns a bean whose password is the plain text. Any cipher failure is
     * swallowed and leaves password null; an empty aesPassword leaves the byte array null, so
     * doFinal fails and the password is null too.
     */
    public static LoginBean parse(String userName, String aesPassword) {
        String baseString = formatUserName(userName);
        byte[] encrypted1 = null;
        if (aesPassword.length() > 0) {
            encrypted1 = new byte[aesPassword.length() / 2];
            for (int i = 0; i < aesPassword.length() / 2; i++) {
                // Each hex digit is parsed separately: for "a3", high is 10 and low is 3, giving
                // 10*16+3 = 163, which the byte cast stores as -93. An odd trailing character is
                // ignored, and a non-hex character throws NumberFormatException outside the try.
                byte high = (byte) (Integer.parseInt(
                        aesPassword.substring(2 * i, 2 * i + 1), 16));

                byte low = (byte) (Integer.parseInt(
                        aesPassword.substring(2 * i + 1, 2 * i + 2), 16));
                encrypted1[i] = (byte) (high * 16 + low);
            }
        }

        String originalString = null;
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(baseString.getBytes("utf-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
            IvParameterSpec iv = new IvParameterSpec(baseString.getBytes("utf-8"));//使用CBC模式，需要一个向量iv，可增加加密算法的强度
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] original = cipher.doFinal(encrypted1);
            originalString = new String(original, "utf-8");
        } catch (Exception e) {
        }
        LoginBean bean = new LoginBean();
        bean.userName = userName;
        bean.password = originalString;
        return bean;
    }

    /**
     * Prints both fields as stored: the hex string for a bean from the constructor, the decrypted
     * text for one returned by parse.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
