/*
 * Holds a timestamp and a list of org.json JSONObject entries under the keys "timestamp" and
 * "dataList", and toString joins the entries one per line. The list starts as an empty ArrayList;
 * the 10 is only its initial capacity, not a size. Being transient, the list is left out of Java
 * object serialization.
 */
package com.huawei.smarthome.hilink.entity.entity.model;


import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import cafebabe.StringUtils2;

/**
 * MultiGetResponseEntityModel
 *
 */
public class MultiGetResponseEntityModel extends BaseEntityModel {
    /**
     * Version
     */
    public static final long serialVersionUID = -5957963664135441383L;

    /**
     * 时间戳
     */
    @JSONField(name = "timestamp")
    public String mTimestamp;

    /**
     * 数据对象集合
     */
    @JSONField(name = "dataList")
    public transient List<JSONObject> mDataList = new ArrayList<>(10);

    /**
     * getTimestamp
     *
     * @return String
     */
    @JSONField(name = "timestamp")
    public String getTimestamp() {
        return mTimestamp;
    }

    /**
     * setTimestamp
     *
     * @param timestamp timestamp
     */
    @JSONField(name = "timestamp")
    public void setTimestamp(String timestamp) {
        this.mTimestamp = timestamp;
    }

    /**
     * getDataList
     *
     * @return List
     */
    @JSONField(name = "dataList")
    public List<JSONObject> getDataList() {
        return mDataList;
    }

    /**
     * setDataList
     *
     * @param dataList dataList
     */
    @JSONField(name = "dataList")
    public void setDataList(List<JSONObject> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // A list that isListEmpty reports as empty yields "" rather than any separator.
        if (StringUtils2.isListEmpty(mDataList)) {
            return result.toString();
        }
        for (JSONObject data : mDataList) {
            // Null entries are skipped instead of printed, so [{"a":1}, null] gives {"a":1}
            // followed by one line separator.
            if (data == null) {
                continue;
            }
            result.append(data.toString());
            // Each entry, including the last, is followed by the platform separator, so non-empty
            // output always ends with one.
            result.append(System.lineSeparator());
        }
        return result.toString();
    }
}
