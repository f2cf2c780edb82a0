/*
 * Names one ability to invoke within a HagIntent: the ability id, the intent name and a map from
 * slot names to SlotInfo values.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;
import java.util.Map;

/**
 * hag意图能力entity
 *
 */
public class IntentAbility {
    /**
     * Initial capacity for mSlots; the HashMap resizes as more slots are put.
     */
    public static final int DEFAULT_COLLECTION_SIZE = 1;

    @JSONField(name = "abilityId")
    public String mAbilityId;

    @JSONField(name = "intentName")
    public String mIntentName;

    /**
     * Starts as an empty map, so slots can be put through the getter at once. A later slot under
     * the same key replaces the earlier one.
     */
    @JSONField(name = "slots")
    // 槽位信息
    public Map<String, SlotInfo> mSlots = new HashMap<>(DEFAULT_COLLECTION_SIZE);

    @JSONField(name = "abilityId")
    public String getAbilityId() {
        return mAbilityId;
    }

    @JSONField(name = "intentName")
    public String getIntentName() {
        return mIntentName;
    }

    @JSONField(name = "slots")
    public Map<String, SlotInfo> getSlots() {
        return mSlots;
    }

    @JSONField(name = "abilityId")
    public void setAbilityId(String abilityId) {
        this.mAbilityId = abilityId;
    }

    @JSONField(name = "intentName")
    public void setIntentName(String intentName) {
        this.mIntentName = intentName;
    }

    @JSONField(name = "slots")
    public void setSlots(Map<String, SlotInfo> slots) {
        this.mSlots = slots;
    }
}
