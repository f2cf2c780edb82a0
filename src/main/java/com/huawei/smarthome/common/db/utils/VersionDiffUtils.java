/*
 * Decides whether feedback is offered by combining a feature switch, the region code and a stored
 * preference, and re-obtains the BI reporter singleton with the application context.
 */
package com.huawei.smarthome.common.db.utils;

import android.content.Context;

import cafebabe.AppContextHelper;
import cafebabe.BiEventReporter;
import cafebabe.AppLogger;
import cafebabe.PreferenceUtil;

import com.huawei.smarthome.cust.CustCommUtil;

/**
 * App版本差异辅助类
 *
 */
public class VersionDiffUtils {
    /**
     * 日志Tag
     */
    public static final String TAG = "VersionDiffUtils";

    /**
     * 反馈服务器是否在中国的配置key
     */
    public static final String FEEDBACK_SERVER_IN_CHINA = "Feedback_SERVER_IN_CHINA";

    /**
     * 是否支持意见反馈
     *
     * @return true 支持意见反馈
     */
    public static boolean isFeedback() {
        boolean isFeedbackCust = CustCommUtil.isFeatureEnabled("feedback");
        if (!isFeedbackCust) {
            return false;
        }
        String value = PreferenceUtil.getString(FEEDBACK_SERVER_IN_CHINA);
        AppLogger.info(true, TAG, "value = ", value);
        boolean isRegionZH = "ZH".equals(CustCommUtil.getRegionCode());
        // Outside region "ZH", feedback requires the stored preference to equal "true" exactly;
        // any other value gives false.
        boolean isAllowGlobalFeedback = !isRegionZH && Boolean.TRUE.toString().equals(value);
        return isRegionZH || isAllowGlobalFeedback;
    }

    /**
     * 根据区域刷新BI上报配置
     */
    public static void refreshBiConfigByArea() {
        Context context = AppContextHelper.getAppContext();
        AppLogger.info(true, TAG, "refreshBIConfigByArea");
        // The returned instance is discarded; only the getInstance call with the application
        // context is needed.
        BiEventReporter.getInstance(context);
    }
}
