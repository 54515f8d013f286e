/*
 * Source-retained int codes for a download's state: initial, downloading, paused, cancelled,
 * completed and failed.
 */
package com.gartevex.net.sdk.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DownloadFileStatus {
    int INIT = 0;
    int DOWNLOADING = 1;
    int PAUSE = 2;
    int CANCEL = 3;
    int COMPLETED = 4;
    int FAILED = 5;
}
