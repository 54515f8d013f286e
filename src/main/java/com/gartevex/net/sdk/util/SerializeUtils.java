/*
 * Converts a Serializable object into one line of Base64 text using Java serialization, and back
 * again, so objects can be stored as strings.
 */
package com.gartevex.net.sdk.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializeUtils {

    /**
     * 将对象序列化为 Base64 字符串
     */
    public static String object2String(Object object) {
        // An object that is not Serializable makes writeObject throw NotSerializableException, an
        // IOException, so null is returned. NO_WRAP keeps the text free of line breaks.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            String resultObj =
                    new String(Base64.encode(byteArrayOutputStream.toByteArray(),
                            Base64.NO_WRAP));
            objectOutputStream.close();
            return resultObj;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * str must be non-null, valid Base64, because decoding runs before the try. Only stream and
     * class-loading errors become null.
     */
    public static Object string2Object(String str) {
        Object object;
        byte[] bytesObj = Base64.decode(str.getBytes(), Base64.NO_WRAP);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytesObj);
        ObjectInputStream objectInputStream;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            object = objectInputStream.readObject();
            objectInputStream.close();
            return object;
        } catch (Exception e) {
            return null;
        }
    }

}
