/*
 * Source-only string annotation that limits share-type parameters to six constants. The factory
 * and manager compare against these exact strings, so changing a value changes which branch a
 * stored type reaches.
 */
package com.huawei.smarthome.content.speaker.utils.share;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Specifies the parameter type supported by WeChat.
 *
 */
@StringDef({
        WeChatShareContentType.TEXT,
        WeChatShareContentType.IMAGE,
        WeChatShareContentType.MUSIC,
        WeChatShareContentType.VIDEO,
        WeChatShareContentType.FILE,
        WeChatShareContentType.VIDEO_DATA
    })
@Retention(RetentionPolicy.SOURCE)
public @interface WeChatShareContentType {
    /** text */
    String TEXT = "text";

    /** image */
    String IMAGE = "image";

    /** music */
    String MUSIC = "music";

    /** video */
    String VIDEO = "video";

    /** file */
    String FILE = "file";

    /** video data */
    String VIDEO_DATA = "videodata";
}
