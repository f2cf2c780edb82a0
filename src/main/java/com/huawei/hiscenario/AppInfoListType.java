package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.wisescenario.dialog.application.bean.AppInfo;

import java.util.List;

/**
 * Type token for a list of AppInfo.
 *
 */
public class AppInfoListType extends TypeToken<List<AppInfo>> {
    /**
     * The callback argument is not used. Subclassing TypeToken keeps List<AppInfo> available to
     * Gson at runtime.
     */
    public AppInfoListType(AppListCallback callback) {
    }
}
