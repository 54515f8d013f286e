/*
 * Serializable holder for a File with two flags that start as not-upload and add. The fixed
 * serialVersionUID keeps the stream id unchanged when fields change.
 */
package com.cyvotix.czpowerpile.bean;

import java.io.File;
import java.io.Serializable;

public class PhotoBean implements Serializable{

    private static final long serialVersionUID = -8916247257372658696L;

    public File file;
    public boolean isUploadAble = false;//是否是上传
    public boolean isAddAble = true;//是否是添加
}
