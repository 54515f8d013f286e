/*
 * Converts between byte arrays and uppercase hexadecimal strings, two characters per byte, high
 * nibble first.
 */
package com.gartevex.net.sdk.util;

/**
 * 字节和字符串相关
 */
public class ByteHexStringUtils {
    /**
     * Encodes the first count bytes of src; count must not exceed src.length. Each byte is masked
     * to 0-255 and padded to two digits, e.g. 0x0A gives "0A". Null or empty src returns null.
     */
    public static String bytesToHexString(byte [] src, int count) {
        StringBuilder stringBuilder = new StringBuilder(""); if (src == null || src.length <= 0) { return null; }
        for (int i = 0; i < count; i++){
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2){
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString().toUpperCase();
    }

    /**
     * 将一个字节数组转为大写的16进制字符串
     */
    public static String bytesToHexString(byte [] src) {
        // A null src throws NullPointerException here, as src.length is read before the overload's
        // null check.
        return bytesToHexString(src,src.length);
    }

    /**
     * 把16进制数字转化为字节数组
     * @param hexStr 16进制字符串
     */
    public  static byte [] hexStringToBytes(String hexStr) {
        if (hexStr == null || hexStr.equals("")){
            return null;
        }
        hexStr = hexStr.toUpperCase();
        // An odd-length string drops its last character: "ABC" gives one byte, 0xAB.
        int length = hexStr.length() / 2;
        char [] hexChars = hexStr.toCharArray();
        byte [] b = new byte [length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            b[i] = (byte)(charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos+1]));
        }
        return b;
    }


    /**
     * 通过字符得到字节
     */
    private static  byte charToByte(char c) {
        // Characters outside 0-9 and A-F give -1; after the shift and OR an invalid high digit
        // yields 0xF0 plus the low digit, an invalid low digit yields 0xFF.
        return (byte)"0123456789ABCDEF".indexOf(c);
    }
}
