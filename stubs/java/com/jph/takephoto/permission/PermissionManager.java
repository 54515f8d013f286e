/*
 * Stand-in for TakePhoto's PermissionManager (with its TPermissionType).
 * Picking a picture needs the storage permission, as in the real library:
 *  - checkPermission(TContextWrap, Method): NOT_NEED for calls that need none, GRANTED when
 *    granted, else asks the user (requestPermissions) and answers WAIT;
 *  - onRequestPermissionsResult(int, String[], int[]): the user's answer to that request;
 *  - handlePermissionsResult(Activity, type, InvokeParam, listener): runs the held-back call
 *    when granted, tells the user it cannot go on when denied.
 */
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    public static final int PERMISSION_REQUEST_TAKE_PHOTO = 2000;

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public enum TPermissionType {
        GRANTED,
        DENIED,
        WAIT,
        NOT_NEED,
        ONLY_CAMERA_DENIED,
        ONLY_STORAGE_DENIED
    }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String[] needed = permissionsFor(method);
        if (needed.length == 0) {
            return TPermissionType.NOT_NEED;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(contextWrap.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(contextWrap.activity, missing.toArray(new String[0]), PERMISSION_REQUEST_TAKE_PHOTO);
        return TPermissionType.WAIT;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions,
                                                             int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_TAKE_PHOTO) {
            return TPermissionType.NOT_NEED;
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
            return TPermissionType.DENIED;
        }
        if (storageDenied) {
            return TPermissionType.ONLY_STORAGE_DENIED;
        }
        if (cameraDenied) {
            return TPermissionType.ONLY_CAMERA_DENIED;
        }
        return permissions.length == 0 ? TPermissionType.DENIED : TPermissionType.GRANTED;
    }

    /**
     * The listener argument is never used in this stub, which only shows a toast on a denial or a
     * failed call; the library also reports those to the listener's takeFail.
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type,
                                               InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        switch (type) {
            case GRANTED:
                if (invokeParam != null) {
                    try {
                        invokeParam.method.invoke(invokeParam.proxy, invokeParam.args);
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
        // The library chooses the needed permissions by the called method's name, this stub by the
        // parameter types (Uri, CropOptions), and here it asks only for storage.
        if (types.length == 2 && types[0] == Uri.class && types[1] == CropOptions.class) {
            return STORAGE;
        }
        return new String[0];
    }
}
