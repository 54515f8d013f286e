/*
 * Hands a downloaded APK to the system installer through an ACTION_VIEW intent with the
 * package-archive MIME type. From Android 7.0 a file Uri may not be passed to other apps, so the
 * file goes out as a content Uri from the FileProvider at package name plus ".fileprovider", with
 * read permission granted. Older versions get the plain file Uri.
 */
package com.cyvotix.czpowerpile.upload;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 安装下载好的 APK
 *
 * Android 7.0 起通过 FileProvider(授权 包名.fileprovider)把安装包交给系统安装器
 */
public final class ApkInstaller {

    /**
     * 打开系统安装界面安装 APK
     *
     * @param context 上下文
     * @param apkPath 安装包的完整路径
     */
    public static void install(Context context, String apkPath) {
        File apkFile = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
