package com.huawei.hilink.framework.kit.utils;

import android.text.TextUtils;

/**
 * 字符串参数校验
 */
public final class StringUtil {
    private StringUtil() {
    }

    /**
     * 参数是否合法：非空且长度不超过上限
     *
     * @param param 参数
     * @param maxLength 最大长度
     * @return 合法返回true
     */
    public static boolean checkParamIsLegal(String param, int maxLength) {
        return !TextUtils.isEmpty(param) && param.length() <= maxLength;
    }
}
