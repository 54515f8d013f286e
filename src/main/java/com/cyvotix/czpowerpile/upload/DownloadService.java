/*
 * Downloads the app's APK through the network SDK into the public Downloads directory, shows its
 * progress in a notification, and hands finished files to ApkInstaller. Clients either bind and
 * call DownloadBinder.startDownload, or start the service with a "url" extra. Notification id 1
 * serves as both the foreground notification and every later update, and DownloadListener drives
 * those updates. DownloadListener also reads and writes the package-private fields context,
 * callback, notificationBuilder and downloadCall.
 */
package com.cyvotix.czpowerpile.upload;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.callback.base.Cancelable;
import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.config.AppConfig;

import java.io.File;

@SuppressLint("Registered")
public class DownloadService extends Service {

    public static String serverUrl = AppConfig.apkName;
    /**
     * Evaluated once when the class loads; the trailing separator lets a file name follow
     * directly.
     */
    public static String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator;

    private DownloadBinder binder = new DownloadBinder();
    public final class DownloadBinder extends Binder {
        // 下载进度、完成和失败的回调
        public void setCallback(DownloadCallback downloadCallback) {
            callback = downloadCallback;
        }

        // 下载安装包到 downloadDir/serverUrl，完成后安装
        public void startDownload(Context activity, String url) {
            // Kept so DownloadListener can pass it to ApkInstaller.install when the download
            // completes.
            context = activity;
            // Builds notificationBuilder before startForeground reads it; progress 0 shows only
            // the title but still sets the ongoing flags.
            updateNotification("正在下载APK文件", 0);
            startForeground(1, notificationBuilder.build());
            // Stays non-null while a download runs; DownloadListener clears it on COMPLETED or
            // FAILED.
            downloadCall = GarteVexNetSDK.getDataManager().downloadFile(url, downloadDir, serverUrl, false,
                    new DownloadListener(DownloadService.this));
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    // 以 startService 启动并带有 "url" 时直接开始下载(关于页的检查更新)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated as having no url, and a download already in progress blocks a
        // second one.
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url != null && downloadCall == null) {
            binder.startDownload(this, url);
        }
        // The system won't recreate the service after killing it.
        return START_NOT_STICKY;
    }

    Context context;
    DownloadCallback callback;
    //用于显示下载进度通知的通知管理器
    private NotificationManager notificationManager;
    // 用于构建通知的Builder
    NotificationCompat.Builder notificationBuilder;
    // 下载组件
    Cancelable downloadCall;

    final NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    // 显示或更新下载通知，progress 大于0时显示进度
    void updateNotification(String title, int progress) {
        // The first call builds the tap intent, icons and, on Android O and later, the
        // low-importance channel; later calls reuse the builder.
        if (notificationBuilder == null) {
            Intent appIntent = new Intent(this, MainActivity.class);
            appIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            // Tapping the notification brings MainActivity to the front.
            PendingIntent appPendingIntent = PendingIntent.getActivity(this, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setSmallIcon(R.mipmap.ic_cz_logo);
            notificationBuilder.setChannelId("com.cyvotix.czpowerpile.notification");
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_cz_logo));
            notificationBuilder.setContentIntent(appPendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Uri uri = Settings.System.DEFAULT_NOTIFICATION_URI;

                NotificationChannel mChannel = new NotificationChannel("com.cyvotix.czpowerpile.notification", "下载管理", NotificationManager.IMPORTANCE_LOW);
                mChannel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                getNotificationManager().createNotificationChannel(mChannel);
            }
        }

        NotificationCompat.Builder builder = notificationBuilder;
        builder.setContentTitle(title);// 设置通知的标题

        // e.g. progress 42 shows "42%", sets the bar to 42 of 100 and calls
        // callback.onProgress(42); 0 and -1 skip all of this.
        if(progress > 0) {
            // 计算目前的下载完成百分比
            builder.setContentText(progress + "%");// 设置通知的具体内容
            builder.setProgress(100, progress, false);
            if(callback != null) {
                callback.onProgress(progress);
            }
        }

        Notification notification = builder.build();

        // 下载中设置为持续进行、不可清除的前台通知；完成后(progress 小于0)可清除
        if (progress >= 0) {
            notification.flags = Notification.FLAG_ONGOING_EVENT;
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        }

        // 发出通知
        getNotificationManager().notify(1, notification);
    }

}
