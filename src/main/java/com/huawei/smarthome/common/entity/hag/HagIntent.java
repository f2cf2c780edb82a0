/*
 * Describes one intent in a request: the channel, serial number, category id and a list of
 * IntentAbility entries. IntentRequest holds a list of these.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * hag意图信息entity
 *
 */
public class HagIntent {
    /**
     * Initial capacity for mIntentAbilities, sized for one ability; the ArrayList still grows when
     * more are added.
     */
    public static final int DEFAULT_COLLECTION_SIZE = 1;

    @JSONField(name = "channel")
    public String mChannel;

    /**
     * Starts as an empty list rather than null, so callers can add abilities through the getter at
     * once. setIntentAbilities replaces the list, and passing null leaves the field null.
     */
    @JSONField(name = "intentAbilities")
    public List<IntentAbility> mIntentAbilities = new ArrayList<IntentAbility>(DEFAULT_COLLECTION_SIZE);

    @JSONField(name = "intentCategoryId")
    public String mIntentCategoryId;

    @JSONField(name = "intentSN")
    public String mIntentSn;

    @JSONField(name = "channel")
    public String getChannel() {
        return mChannel;
    }

    @JSONField(name = "intentAbilities")
    public List<IntentAbility> getIntentAbilities() {
        return mIntentAbilities;
    }

    @JSONField(name = "intentCategoryId")
    public String getIntentCategoryId() {
        return mIntentCategoryId;
    }

    @JSONField(name = "intentSN")
    public String getIntentSn() {
        return mIntentSn;
    }

    @JSONField(name = "channel")
    public void setChannel(String channel) {
        this.mChannel = channel;
    }

    @JSONField(name = "intentAbilities")
    public void setIntentAbilities(List<IntentAbility> intentAbilities) {
        this.mIntentAbilities = intentAbilities;
    }

    @JSONField(name = "intentCategoryId")
    public void setIntentCategoryId(String intentCategoryId) {
        this.mIntentCategoryId = intentCategoryId;
    }

    @JSONField(name = "intentSN")
    public void setIntentSn(String intentSn) {
        this.mIntentSn = intentSn;
    }
}
