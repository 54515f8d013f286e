/*
 * Wraps Android Base64 with NO_WRAP, so encoded text has no line breaks, and converts between
 * encoded bytes and a UTF-8 string. Null or empty input in either direction returns null.
 */
package com.gartevex.net.sdk.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {
    public static String encode(byte[] binaryData) {

        if(binaryData==null || binaryData.length==0) {
            return null;
        }

        String dataString=null;
        String charset = "UTF-8";
        try {
            byte[] base64bs = Base64.encode(binaryData, Base64.NO_WRAP);
            dataString = new String(base64bs,charset);
        } catch (UnsupportedEncodingException e) {
            //ignore
        }

        return dataString;
    }

    public static byte[] decode(String dataString) {

        if(dataString==null || dataString.length()==0) {
            return null;
        }

        String charset = "UTF-8";
        byte[] binaryData = null;
        try {
            // Malformed Base64 makes decode throw IllegalArgumentException, which this catch does
            // not cover.
            binaryData = Base64.decode(dataString.getBytes(charset), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            //ignore
        }
        return binaryData;
    }
}
