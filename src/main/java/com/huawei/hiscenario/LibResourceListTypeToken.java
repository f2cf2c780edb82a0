/*
 * Supplies the generic List<LibResourceBean> type to Gson; the constructor argument is not kept.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.wisescenario.bean.LibResourceBean;

import java.util.List;

public class LibResourceListTypeToken extends TypeToken<List<LibResourceBean>> {
    public LibResourceListTypeToken(ModuleLibCallback callback) {
    }
}
