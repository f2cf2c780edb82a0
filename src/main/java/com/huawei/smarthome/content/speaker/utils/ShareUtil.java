/*
 * Static entry points that start a share through WeChatShareManager, one for each kind of payload:
 * plain message, URL, URL with bitmap, bitmap, raw image bytes or file path. Each method checks
 * its required arguments and returns without sharing if any is missing. Otherwise it builds a
 * manager from the context and message option, adds its payload, attaches the shared result
 * listener and calls startWxShare. setOnShareResultListener should be called first, because each
 * share reads the listener at call time.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.smarthome.content.speaker.callback.OnShareResultListener;
import com.huawei.smarthome.content.speaker.utils.share.ShareMessageOption;
import com.huawei.smarthome.content.speaker.utils.share.WeChatShareManager;

/**
 * ShareUtil
 */
public class ShareUtil {
    /**
     * Shared string keys and values for player, share source, music sources and push-event audio
     * fields; none of them is read by the methods below.
     */
    public static final String PLAYER = "player";
    public static final String FROM_SHARE = "share";
    public static final String MUSIC_KG = "kg";
    public static final String MUSIC_HW = "hw";
    public static final String MUSIC_HIRES = "hires";
    public static final String PUSH_EVENT_AUDIO = "pushEventAudio";
    public static final String PUSH_EVENT_AUDIO_ID = "id";
    public static final String PUSH_EVENT_AUDIO_TYPE = "t";
    public static final String PUSH_EVENT_AUDIO_SRC = "src";
    public static final String PUSH_EVENT_AUDIO_TITLE = "title";
    public static final String PUSH_EVENT_AUDIO_ARTISTNAME = "artistName";
    public static final String PUSH_EVENT_AUDIO_ALBUMID = "albumId";
    public static final String TAG = ShareUtil.class.getSimpleName();

    /**
     * Shared by every share method and null until setOnShareResultListener runs; until then, null
     * is passed to the builder.
     */
    public static OnShareResultListener sOnShareResultListener;

    /**
     * 设置回调。
     *
     * @param onShareResultListener 回调。
     */
    public static void setOnShareResultListener(@NonNull OnShareResultListener onShareResultListener) {
        // Replaces any earlier listener for all later shares; a builder already created keeps the
        // listener it was given.
        sOnShareResultListener = onShareResultListener;
    }

    /**
     * shareWxText
     * @param context Context
     * @param shareMessageOption ShareMessageOption
     */
    public static void shareWxText(Context context, ShareMessageOption shareMessageOption) {
        // A null context and a null message option are rejected alike; nothing is shared and the
        // method returns.
        if (context == null || shareMessageOption == null) {
            Log.warn(TAG, "shareWxText context is null");
            return;
        }
        // Only the message option is set, so this share carries no URL, image or file.
        new WeChatShareManager.Builder(context)
                .setMessage(shareMessageOption)
                .setOnShareResultListener(sOnShareResultListener)
                .build()
                .startWxShare();
    }

    /**
     * shareWxUrl
     * @param context Context
     * @param shareMessageOption ShareMessageOption
     * @param targetUrl String
     */
    public static void shareWxUrl(Context context, ShareMessageOption shareMessageOption, String targetUrl) {
        // A null or empty URL is refused here, so the builder always receives a non-empty target.
        if (context == null || shareMessageOption == null || TextUtils.isEmpty(targetUrl)) {
            Log.warn(TAG, "shareWxBitmap context or shareDataUrl is null");
            return;
        }
        new WeChatShareManager.Builder(context)
                .setMessage(shareMessageOption)
                .setShareDataUrl(targetUrl)
                .setOnShareResultListener(sOnShareResultListener)
                .build()
                .startWxShare();
    }

    /**
     * shareWxUrl
     * @param context Context
     * @param shareMessageOption ShareMessageOption
     * @param targetUrl String
     * @param bitmap Bitmap
     */
    public static void shareWxUrl(Context context, ShareMessageOption shareMessageOption, String targetUrl,
            Bitmap bitmap) {
        // The bitmap is not required by this check: a null bitmap is handed to setBitmap as is,
        // and only the context, message and URL are guaranteed.
        if (context == null || shareMessageOption == null || TextUtils.isEmpty(targetUrl)) {
            Log.warn(TAG, "shareWxBitmap message or shareDataUrl is null");
            return;
        }
        new WeChatShareManager.Builder(context)
                .setMessage(shareMessageOption)
                .setShareDataUrl(targetUrl)
                .setBitmap(bitmap)
                .setOnShareResultListener(sOnShareResultListener)
                .build()
                .startWxShare();
    }

    /**
     * shareWxBitmap
     * @param context Context
     * @param shareMessageOption ShareMessageOption
     * @param bitmap Bitmap
     */
    public static void shareWxBitmap(Context context, ShareMessageOption shareMessageOption, Bitmap bitmap) {
        // The bitmap is required here, unlike in the URL-with-bitmap overload.
        if (context == null || shareMessageOption == null || bitmap == null) {
            Log.warn(TAG, "shareWxBitmap context or bitmap is null");
            return;
        }
        new WeChatShareManager.Builder(context)
                .setMessage(shareMessageOption)
                .setBitmap(bitmap)
                .setOnShareResultListener(sOnShareResultListener)
                .build()
                .startWxShare();
    }

    /**
     * shareWxBitmap
     * @param context Context
     * @param shareMessageOption ShareMessageOption
     * @param imageData byte[]
     */
    public static void shareWxBitmap(Context context, ShareMessageOption shareMessageOption, byte[] imageData) {
        // Rejected calls return without a log entry; an empty but non-null array passes the check.
        if (context == null || shareMessageOption == null || imageData == null) {
            return;
        }
        new WeChatShareManager.Builder(context)
                .setMessage(shareMessageOption)
                .setImageData(imageData)
                .setOnShareResultListener(sOnShareResultListener)
                .build()
                .startWxShare();
    }

    /**
     * shareWxPath
     * @param context Context
     * @param shareMessageOption ShareMessageOption
     * @param filePath String
     */
    public static void shareWxPath(Context context, ShareMessageOption shareMessageOption, String filePath) {
        // The path is only checked for emptiness, not for whether the file exists.
        if (context == null || shareMessageOption == null || TextUtils.isEmpty(filePath)) {
            Log.warn(TAG, "shareWxBitmap context or filePath is null");
            return;
        }
        new WeChatShareManager.Builder(context)
                .setMessage(shareMessageOption)
                .setFilePath(filePath)
                .setOnShareResultListener(sOnShareResultListener)
                .build()
                .startWxShare();
    }
}
