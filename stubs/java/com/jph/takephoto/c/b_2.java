/*
 * Stand-in for TakePhoto's PermissionManager, under its obfuscated names (b_3 = TPermissionType).
 * Picking a picture needs the storage permission, as in the real library:
 *  - a(TContextWrap, Method) = checkPermission: NOT_NEED for calls that need none, GRANTED when
 *    granted, else asks the user (requestPermissions) and answers WAIT;
 *  - a(int, String[], int[]) = onRequestPermissionsResult: the user's answer to that request;
 *  - a(Activity, type, InvokeParam, listener) = handlePermissionsResult: runs the held-back call
 *    when granted, tells the user it cannot go on when denied.
 */
package com.jph.takephoto.c;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.jph.takephoto.b.e;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class b_2 {

    public static final int PERMISSION_REQUEST_TAKE_PHOTO = 2000;

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public enum b_3 {
        GRANTED,
        DENIED,
        WAIT,
        NOT_NEED,
        ONLY_CAMERA_DENIED,
        ONLY_STORAGE_DENIED
    }

    public static b_3 a(e contextWrap, Method method) {
        String[] needed = permissionsFor(method);
        if (needed.length == 0) {
            return b_3.NOT_NEED;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(contextWrap.a, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return b_3.GRANTED;
        }
        ActivityCompat.requestPermissions(contextWrap.a, missing.toArray(new String[0]), PERMISSION_REQUEST_TAKE_PHOTO);
        return b_3.WAIT;
    }

    public static b_3 a(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_TAKE_PHOTO) {
            return b_3.NOT_NEED;
        }
        boolean storageDenied = false;
        boolean cameraDenied = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (Manifest.permission.CAMERA.equals(permissions[i])) {
                    cameraDenied = true;
                } else {
                    storageDenied = true;
                }
            }
        }
        if (storageDenied && cameraDenied) {
            return b_3.DENIED;
        }
        if (storageDenied) {
            return b_3.ONLY_STORAGE_DENIED;
        }
        if (cameraDenied) {
            return b_3.ONLY_CAMERA_DENIED;
        }
        return permissions.length == 0 ? b_3.DENIED : b_3.GRANTED;
    }

    public static void a(Activity activity, b_3 type, com.jph.takephoto.b.b_2 invokeParam,
                         com.jph.takephoto.app.a_2.a_3 listener) {
        switch (type) {
            case GRANTED:
                if (invokeParam != null) {
                    try {
                        invokeParam.b.invoke(invokeParam.a, invokeParam.c);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        Toast.makeText(activity, "操作失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case DENIED:
            case ONLY_STORAGE_DENIED:
                Toast.makeText(activity, "没有存储权限，无法选择图片", Toast.LENGTH_SHORT).show();
                break;
            case ONLY_CAMERA_DENIED:
                Toast.makeText(activity, "没有相机权限", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /** Picking from the gallery (the (Uri, CropOptions) call) needs storage; nothing else here does. */
    private static String[] permissionsFor(Method method) {
        Class<?>[] types = method == null ? new Class<?>[0] : method.getParameterTypes();
        if (types.length == 2 && types[0] == Uri.class && types[1] == com.jph.takephoto.b.a_2.class) {
            return STORAGE;
        }
        return new String[0];
    }
}
