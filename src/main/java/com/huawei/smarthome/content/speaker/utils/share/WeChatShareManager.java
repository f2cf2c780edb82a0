/*
 * Validates a share request, turns it into a WeChat SendMessageToWX request and dispatches it. The
 * Builder collects context, message options, bitmap, file path, image bytes, URL and listener, and
 * the constructor copies them and registers the singleton SDK handle. startWxShare then checks the
 * inputs and WeChat support, asks WeChatMediaObjectFactory for a media object, and fills the image
 * or music fields. It adds an optional thumbnail, sends the request and reports the send result to
 * the listener.
 */
package com.huawei.smarthome.content.speaker.utils.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.SharedHelpers;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.callback.OnShareResultListener;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.PackageManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * It's all about WeChat sharing.
 *
 */
public class WeChatShareManager {
    public static final String TAG = "WeChatShareManager";

    public static final String TENCENT_PACKAGE = "com.tencent.mm";

    /**
     * Value PackageManager.checkInstallApp must return for WeChat to count as installed; any other
     * result is handled as not installed.
     */
    public static final int INSTALLED_APP_CODE = 1;

    public Bitmap mBitmap;

    public String mShareDataUrl;

    public String mFilePath;

    public byte[] mImageData;

    public IWXAPI mWxApi;

    public OnShareResultListener mOnShareResultListener;

    public ShareMessageOption mMessage;

    public Context mContext;

    public static final int COMPRESS_QUALITY = 100;

    public WeChatShareManager(@NonNull Builder build) {
        mContext = build.mContext;
        // Registration happens at construction, so every built manager replaces the singleton's
        // handle with a newly registered one.
        mWxApi = RegisterAppToWeChat.getInstance(mContext).registerApp();
        mShareDataUrl = build.mShareDataUrl;
        mMessage = build.mMessage;
        mBitmap = build.mBitmap;
        mFilePath = build.mFilePath;
        mImageData = build.mImageData;
        mOnShareResultListener = build.mOnShareResultListener;
    }

    /**
     * bitmap to byte[]
     *
     * @param bmp bitmap
     * @param needRecycle need recycle Bitmap
     * @return byte data
     */
    private byte[] bitmapToByteArray(Bitmap bmp, boolean needRecycle) {
        // Stays empty if closing the stream throws, so thumbData then carries no bytes.
        byte[] result = new byte[0];
        try (ByteArrayOutputStream output = new ByteArrayOutputStream()){
            // PNG is lossless, so Android ignores the quality value for this format.
            bmp.compress(Bitmap.CompressFormat.PNG, COMPRESS_QUALITY, output);
            if (needRecycle) {
                // Recycling before toByteArray is fine because compress has already written every
                // byte into the stream.
                bmp.recycle();
            }
            result = output.toByteArray();
        } catch (IOException ioException) {
            Log.warn(TAG,"bitmapToByteArray close occur Exception");
        }
        return result;
    }

    /**
     * Checks that the fields each type needs are present. Text needs non-empty text; image needs
     * any of path, bitmap or bytes; music and video need a URL; file and video data need a path.
     * Unknown types fail.
     */
    private boolean decideShareParam() {
        if(mContext == null || mMessage == null) {
            return false;
        }
        if(TextUtils.equals(mMessage.getType(), WeChatShareContentType.TEXT)) {
            return !TextUtils.isEmpty(mMessage.getText());
        } else if (TextUtils.equals(mMessage.getType(), WeChatShareContentType.IMAGE)) {
            // Example: an image share built with only setBitmap passes here, since one of the
            // three sources is enough.
            if(TextUtils.isEmpty(mFilePath) && mBitmap == null && mImageData == null) {
                Log.warn(TAG,"decideShareParam mFilePath ");
                return false;
            }
            return true;
        } else if (TextUtils.equals(mMessage.getType(), WeChatShareContentType.MUSIC) ||
                TextUtils.equals(mMessage.getType(), WeChatShareContentType.VIDEO )) {
            return !TextUtils.isEmpty(mShareDataUrl);
        } else if (TextUtils.equals(mMessage.getType(), WeChatShareContentType.FILE) ||
                TextUtils.equals(mMessage.getType(), WeChatShareContentType.VIDEO_DATA)) {
            return !TextUtils.isEmpty(mFilePath);
        } else {
            return false;
        }
    }

    /**
     * Build a unique identifier based on different scenes.
     *
     * @param type type name
     * @return unique identifier
     */
     private String buildTransaction(final String type) {
        // Built from the type name and the current millisecond time, so two sends of one type
        // within the same millisecond get the same value.
        return SharedHelpers.newBuilderFrom(type).append(System.currentTimeMillis()).toString();
    }

    /**
     * Returns true when the share must stop. A parameter failure stops it with only the caller's
     * log, while a missing WeChat or a too-old API level also shows a toast.
     */
    private boolean needRegisterDecide() {
        if(!decideShareParam()) {
            return true;
        }
        Log.info(TAG,SharedHelpers.newBuilderFrom("mWxApi:").append(mWxApi).toString());
        // A null handle is reported to the user the same way as WeChat not being installed.
        if (mWxApi != null && PackageManager.checkInstallApp(TENCENT_PACKAGE) == INSTALLED_APP_CODE) {
            // 553779201 is the lowest WeChat API level that supports sharing to the timeline
            if (mMessage.getTargetScene() == SendMessageToWX.Req.WXSceneTimeline && mWxApi.getWXAppSupportAPI() < 553779201) {
                ToastUtil.showLongToast(mContext, R.string.no_supported_scene_time_line);
                Log.warn(TAG,"not supported scene_time_line..");
                return true;
            }
            return false;
        } else {
            ToastUtil.showLongToast(mContext, R.string.no_installed_tip);
            Log.warn(TAG,"not install weixin..");
            return true;
        }
    }

    /**
     * Start WeChat sharing
     */
    public void startWxShare() {
        if (needRegisterDecide()) {
            Log.warn(TAG,"startWxShare param is not support..");
            return;
        }
        // The bitmap is passed in so an image share embeds it directly; a path or bytes set below
        // are added to the same object.
        WXMediaMessage.IMediaObject mediaObject = WeChatMediaObjectFactory.createMediaObjectInstance(mMessage, mBitmap);

        // Only image and music objects continue to sending. Text, video, file and video data
        // objects, and null, end at the else branch with no request and no listener call.
        if (mediaObject instanceof WXImageObject) {
            // A file path takes precedence only when no image data is set. When both are set,
            // the image data is applied.
            if(!TextUtils.isEmpty(mFilePath) && mImageData == null) {
                ((WXImageObject) mediaObject).imagePath = mFilePath;
            } else if(!TextUtils.isEmpty(mFilePath)) {
                ((WXImageObject) mediaObject).imageData = mImageData;
            } else if(mImageData != null) {
                ((WXImageObject) mediaObject).imageData = mImageData;
            } else {
                // Reached when the image came only from the bitmap, which the factory has already
                // embedded.
                Log.info(TAG,"startWxShare other status");
            }
        } else if (mediaObject instanceof WXMusicObject) {
            ((WXMusicObject) mediaObject).musicDataUrl = mShareDataUrl;
        } else {
            Log.warn(TAG,"mediaObject is null or Share type is empty..");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = mediaObject;
        msg.title = mMessage.getTitle();
        msg.description = mMessage.getDescription();
        // A thumbnail is added only when asked for and a bitmap exists; with the default sizes it
        // is scaled to 150 by 150.
        if(mBitmap != null && mMessage.getNeedThumbBitmap()) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(mBitmap, mMessage.getWidth(), mMessage.getHeight(), true);
            // createScaledBitmap may return the source itself when the size already matches
            if (thumbBmp != mBitmap) {
                mBitmap.recycle();
            }
            // thumbBmp is recycled after encoding, so in both branches mBitmap can no longer be
            // used and this manager cannot build a thumbnail from it again.
            msg.thumbData = bitmapToByteArray(thumbBmp, true);
        } else {
            Log.warn(TAG,"Share is not supported thumbBmp..");
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(mMessage.getType());
        req.message = msg;
        req.scene = mMessage.getTargetScene();
        // The boolean comes straight from sendReq. The listener below is the only outcome callers
        // see, and it is not invoked on any of the early returns above.
        boolean isRet = mWxApi.sendReq(req); // Call WeChat to send a message
        Log.info(TAG,"sendReq isRet = ",isRet);
        if(mOnShareResultListener != null) {
            mOnShareResultListener.onShareResult(isRet);
        }
    }

    /**
     * Builder.
     *
     */
    public static class Builder {
        public ShareMessageOption mMessage;

        public OnShareResultListener mOnShareResultListener;

        public String mShareDataUrl;

        public Context mContext;

        public Bitmap mBitmap;

        public String mFilePath;

        /**
         * Stays null unless setImageData gets a non-empty array; startWxShare relies on this to
         * choose between path and bytes.
         */
        public byte[] mImageData = null;

        /**
         * Set context.
         *
         * @param context context
         */
        public Builder(@NonNull Context context) {
            this.mContext = context;
        }

        /**
         *  Build weChat share manager instance.
         *
         * @return share instance
         */
        public WeChatShareManager build() {
            return new WeChatShareManager(this);
        }

        /**
         * set bitmap param
         *
         * @param bitmap bitmap
         * @return this
         */
        public Builder setBitmap(@NonNull Bitmap bitmap) {
            this.mBitmap = bitmap;
            return this;
        }

        /**
         * set shareFilePath param
         *
         * @param filePath filePath
         * @return this
         */
        public Builder setFilePath(@NonNull String filePath) {
            this.mFilePath = filePath;
            return this;
        }

        /**
         * set bytes param
         *
         * @param bytes bytes data
         * @return this
         */
        public Builder setImageData(byte[] bytes) {
            // Null or empty arrays are ignored, which keeps any earlier value. A stored array is a
            // copy, so later changes by the caller do not affect the share.
            if (bytes != null && bytes.length > 0) {
                this.mImageData = bytes.clone();
            }
            return this;
        }

        /**
         * Set share message.
         *
         * @param message share message
         * @return this
         */
        public Builder setMessage(@NonNull ShareMessageOption message) {
            this.mMessage = message;
            return this;
        }

        /**
         * setOnShareResultListener param
         *
         * @param listener listener
         * @return this
         */
        public Builder setOnShareResultListener(@NonNull OnShareResultListener listener) {
            this.mOnShareResultListener = listener;
            return this;
        }

        /**
         * set shareDataUrl param
         *
         * @param shareDataUrl url share
         * @return this
         */
        public Builder setShareDataUrl(@NonNull String shareDataUrl) {
            this.mShareDataUrl = shareDataUrl;
            return this;
        }
    }
}
