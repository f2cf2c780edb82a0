/*
 * Describes the local terminal as string fields for device, app, OS, user, HiLink version,
 * manufacturer and screen type. getScreenType turns an AutoScreenColumn into one of three screen
 * type codes.
 */
package com.huawei.hiscenario.network.bean.discovery;

import com.huawei.hiscenario.multiscreen.AutoScreenColumn;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 本地终端信息
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class DiscoveryInfo {
    /**
     * 为1时表示手机。
     */
    public static final String PHONE = "1";
    /**
     * 为2时表示Mate X。
     */
    public static final String TAHITI = "2";
    /**
     * 为3时表示pad。
     */
    public static final String PAD = "3";

    /**
     * 设备类型
     */
    public String deviceInfo;
    /**
     * app类型
     */
    public String appInfo;
    /**
     * OS类型
     */
    public String osInfo;
    /**
     * 用户类型
     */
    public String userInfo;
    /**
     * HiLink版本号
     */
    public String hiLinkVersion;
    /**
     * 手机制造商信息
     */
    public String manufacturer;
    /**
     * 屏幕类型
     */
    public String screenType;

    /**
     * Checks run in order: a normal screen returns PHONE ("1"), otherwise a Mate X screen returns
     * TAHITI ("2"), and anything else returns PAD ("3"). column must be non-null because it is
     * dereferenced at once.
     */
    public static String getScreenType(AutoScreenColumn column) {
        if (column.isScreenNormal()) {
            return PHONE;
        }
        if (column.isScreenMateX()) {
            return TAHITI;
        }
        return PAD;
    }
}
