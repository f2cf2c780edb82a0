/*
 * Holds the inquiry part of a request: the list of HagIntent entries and a select mode string.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * hag意图请求类
 *
 */
public class IntentRequest {
    public static final int DEFAULT_COLLECTION_SIZE = 1;

    /**
     * Starts as an empty list with capacity 1, so a single intent can be added through the getter
     * without first calling the setter. setIntents swaps in the caller's list.
     */
    @JSONField(name = "intents")
    public List<HagIntent> mIntents = new ArrayList<HagIntent>(DEFAULT_COLLECTION_SIZE);

    @JSONField(name = "selectMode")
    public String mSelectMode;

    @JSONField(name = "intents")
    public List<HagIntent> getIntents() {
        return mIntents;
    }

    @JSONField(name = "selectMode")
    public String getSelectMode() {
        return mSelectMode;
    }

    @JSONField(name = "intents")
    public void setIntents(List<HagIntent> intents) {
        this.mIntents = intents;
    }

    @JSONField(name = "selectMode")
    public void setSelectMode(String selectMode) {
        this.mSelectMode = selectMode;
    }
}
