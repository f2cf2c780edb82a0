/*
 * Holds a weight history report: a count from "num" and the raw "weightList" JSON text, which
 * parseJsonData also turns into a list of BodyWeightCharEntity records through
 * JsonUtils.parseArray. The count, the raw text and the parsed list are stored separately, and
 * only the first two carry @JSONField names.
 */
package com.huawei.smarthome.common.entity.servicetype;

import cafebabe.SharedHelpers;
import cafebabe.JsonUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import org.json.JSONObject;

public class BodyWeightEntity extends BaseServiceTypeEntity {

    /**
     * 数量
     */
    public static final String NUMBER = "num";

    /**
     * 历史记录
     */
    public static final String WEIGHT_LIST = "weightList";
    public static final long serialVersionUID = 4654468692093268312L;

    /**
     * 数量
     */
    @JSONField(name = NUMBER)
    public int mWeightNumber;

    /**
     * 历史数据列表
     */
    @JSONField(name = WEIGHT_LIST)
    public String mWeightList;

    public List<BodyWeightCharEntity> mHistoryList;

    /**
     * parseJsonArray
     *
     * @param weightList 数据列表
     * @return List
     */
    private List<BodyWeightCharEntity> parseJsonArray(String weightList) {
        return JsonUtils.parseArray(weightList, BodyWeightCharEntity.class);
    }

    /**
     * getHistoryList
     *
     * @return List<BodyWeightCharEntity> mHistoryList
     */
    public List<BodyWeightCharEntity> getHistoryList() {
        return mHistoryList;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject data) {
        if (data != null) {
            mWeightNumber = data.optInt(NUMBER, mWeightNumber);
            mWeightList = data.optString(WEIGHT_LIST, mWeightList);
            // Runs after every non-null parse on whatever mWeightList now holds, so when
            // "weightList" is absent the previous text is parsed again and the list rebuilt.
            mHistoryList = parseJsonArray(mWeightList);
        }
        return this;
    }

    @Override
    public String toString() {
        return SharedHelpers.newBufferFrom("BodyWeightEntity{", "num='").append(mWeightNumber).append('\'').append('}')
            .toString();
    }
}
