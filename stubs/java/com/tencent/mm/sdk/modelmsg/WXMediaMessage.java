/*
 * Stand-in for the WeChat SDK's WXMediaMessage: a message to share (title, description, thumbnail,
 * the shared object).
 */
package com.tencent.mm.sdk.modelmsg;

public final class WXMediaMessage {

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** The real SDK's limits: thumbnail up to 32 KB, title 512 and description 1024 characters. */
    final boolean checkArgs() {
        return mediaObject != null && mediaObject.checkArgs()
                && (thumbData == null || thumbData.length <= 32768)
                && (title == null || title.length() <= 512)
                && (description == null || description.length() <= 1024);
    }

    public interface IMediaObject {
        boolean checkArgs();
    }
}
