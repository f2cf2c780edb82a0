/*
 * Static helpers for the push plugin. One builds a JSON object describing the device and HMS
 * environment, used as the topic request's segmentation. One logs the app's configured identifiers
 * together with the current Android user id. One maps an integer error code to an ErrorEnum.
 */
package com.huawei.hms.push.plugin.base;

import android.content.Context;

import cafebabe.AppConfig;
import cafebabe.OptionsFactory;

import com.huawei.hms.aaid.constant.ErrorEnum;
import com.huawei.hms.android.SystemUtils;
import com.huawei.hms.push.plugin.base.utils.CommFun;
import com.huawei.hms.support.log.HMSLog;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseUtil {
    /**
     * If any put throws JSONException, the partly built object is dropped and null is returned, so
     * callers must allow a null result.
     */
    public static JSONObject buildSegmentation(Context context) {
        JSONObject segmentation = new JSONObject();
        try {
            segmentation.put("hms_version", CommFun.getHmsVersionName(context));
            segmentation.put("lang", Locale.getDefault().getLanguage());
            segmentation.put("region", SystemUtils.getLocalCountry());
            // An unset system property yields the empty-string default here rather than null.
            segmentation.put("phone_type", SystemUtils.getSystemProperties("ro.logsystem.usertype", ""));
            segmentation.put("agent_version", "");
            segmentation.put("nc_version", CommFun.getNcVersionName(context));
            return segmentation;
        } catch (JSONException unused) {
            HMSLog.e("BaseFun", "Build segmentation exception.");
            return null;
        }
    }

    /**
     * Only writes a log line. The user id shows as -999 when the reflective lookup in
     * MultiUserUtil fails.
     */
    public static void logAppInfo(Context context, String subjectId) {
        AppConfig appConfig = OptionsFactory.getInstance(context);
        HMSLog.i("BaseFun", "project_id:" + appConfig.getString("client/project_id") + ",app_id:" + appConfig.getString("client/app_id") + ",package_name:" + appConfig.getString("client/package_name") + ",subjectId:" + subjectId + ",current-user:" + MultiUserUtil.getMyUserId());
    }

    /**
     * Codes 1, 3, 6, 8 and 9 map to specific errors. Any other code, including 0 and negatives,
     * gives ERROR_PUSH_SERVER. For example, 8 gives ERROR_INVALID_PARAMETERS and 9 gives
     * ERROR_MULTISENDER_NO_RIGHT.
     */
    public static ErrorEnum mapErrorCode(int errorCode) {
        if (errorCode == 1) {
            return ErrorEnum.ERROR_NO_RIGHT;
        }
        if (errorCode == 3) {
            return ErrorEnum.ERROR_TOKEN_DECRYPT;
        }
        if (errorCode != 6) {
            return errorCode != 8 ? errorCode != 9 ? ErrorEnum.ERROR_PUSH_SERVER : ErrorEnum.ERROR_MULTISENDER_NO_RIGHT : ErrorEnum.ERROR_INVALID_PARAMETERS;
        }
        return ErrorEnum.ERROR_NOT_ALLOW_CROSS_APPLY;
    }
}
