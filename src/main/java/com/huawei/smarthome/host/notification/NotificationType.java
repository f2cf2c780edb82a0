/*
 * Maps a notification type name to an enum constant that carries an Initializable. getByName
 * compares each constant's name in declaration order and falls back to INVALID. INVALID has an
 * empty name and a null Initializable, so getNotificationMaker returns null for it.
 */
package com.huawei.smarthome.host.notification;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.Initializable;
import cafebabe.NotificationChannelInitializer;

/**
 * 通知类型枚举值
 *
 */
public enum NotificationType {
    /**
     * 双流展示
     */
    DUAL_PROJECTION("hdpartner_dualProjection", new NotificationChannelInitializer()),

    /**
     * 非法类型，当外部传入类型无法识别时初始化为该值
     */
    INVALID("", null);

    public Initializable mNotificationMaker;

    public String mName;

    NotificationType(String name, Initializable notificationMaker) {
        this.mName = name;
        this.mNotificationMaker = notificationMaker;
    }

    /**
     * 根据名称获取枚举值
     *
     * @param name 枚举值名称
     * @return 枚举值
     */
    @NonNull
    public static NotificationType getByName(String name) {
        for (NotificationType type : NotificationType.values()) {
            // TextUtils.equals also handles a null argument. A null name matches no constant, so
            // it reaches the INVALID fallback, while an empty name matches INVALID directly.
            if (TextUtils.equals(type.mName, name)) {
                return type;
            }
        }
        return INVALID;
    }

    /**
     * 获取通知器
     *
     * @return 通知器
     */
    public Initializable getNotificationMaker() {
        return mNotificationMaker;
    }
}
