/*
 * Gson type token capturing List<DeviceCategoryBean> for parsing; the constructor ignores its
 * callback argument.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.ui.bean.DeviceCategoryBean;

import java.util.List;

public class DeviceCategoryListType extends TypeToken<List<DeviceCategoryBean>> {
    public DeviceCategoryListType(DeviceCategoryCallback callback) {
    }
}
