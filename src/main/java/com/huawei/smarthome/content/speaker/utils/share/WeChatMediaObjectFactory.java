/*
 * Maps the share type string in a ShareMessageOption to an empty WeChat media object of the
 * matching class. Only the image object is filled here, from the bitmap; the caller sets the
 * remaining fields such as paths, byte data and URLs.
 */
package com.huawei.smarthome.content.speaker.utils.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.smarthome.content.speaker.utils.Log;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoFileObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;

/**
 * Media object factory
 *
 */
public class WeChatMediaObjectFactory {
    public static final String TAG = "WeChatMediaObjectFactory";

    /**
     * Create WeChat media object instance.
     *
     * @param shareMessageOption share message option
     * @param bmp bitmap
     * @return WXMediaMessage.IMediaObject instance
     */
    public static WXMediaMessage.IMediaObject createMediaObjectInstance(ShareMessageOption shareMessageOption, Bitmap bmp) {
        WXMediaMessage.IMediaObject mediaObject = null;
        // Null comes back for a missing option, an empty type or an unknown type, and callers must
        // treat null as nothing to share.
        if (shareMessageOption == null || TextUtils.isEmpty(shareMessageOption.getType())) {
            return mediaObject;
        }
        switch (shareMessageOption.getType()) {
            case WeChatShareContentType.TEXT :
                return new WXTextObject();
            case WeChatShareContentType.IMAGE:
                // The bitmap is compressed into the image data here, before the caller may scale
                // it into thumbData and recycle it.
                if (bmp == null) {
                    // Without a bitmap the image object is left empty so the caller can attach a
                    // path or byte data instead.
                    return new WXImageObject();
                }
                return new WXImageObject(bmp);
            case WeChatShareContentType.MUSIC:
                return new WXMusicObject();
            case WeChatShareContentType.VIDEO:
                return new WXVideoObject();
            case WeChatShareContentType.FILE:
                return new WXFileObject();
            case WeChatShareContentType.VIDEO_DATA:
                return new WXVideoFileObject();
            default:
                // Any string outside WeChatShareContentType lands here, because the annotation is
                // checked only at build time and not at run time.
                Log.warn(TAG,"not have support type..");
                return mediaObject;
        }
    }
}
