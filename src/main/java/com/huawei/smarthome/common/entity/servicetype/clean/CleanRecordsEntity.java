/*
 * Holds the list of cleaning records of a sweeping device. The records come as JSON text in the
 * "cleanRecord" key and are handed to JsonUtil.parseArray to become CleanRecordEntity objects.
 */
package com.huawei.smarthome.common.entity.servicetype.clean;

import cafebabe.JsonUtil;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import java.util.List;

import org.json.JSONObject;

/**
 * 清扫记录实体类
 *
 */
public class CleanRecordsEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 771459910905549295L;

    /**
     * 清扫记录
     */
    public List<CleanRecordEntity> mCleanRecordsEntityList;

    public List<CleanRecordEntity> getCleanRecordsEntityList() {
        return mCleanRecordsEntityList;
    }

    public void setCleanRecordsEntityList(List<CleanRecordEntity> cleanRecordsEntityList) {
        this.mCleanRecordsEntityList = cleanRecordsEntityList;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonData) {
        if (jsonData != null) {
            // optString without a fallback gives an empty string when the key is missing.
            String cleanRecord = jsonData.optString("cleanRecord");
            // The list is replaced on every call, not merged, so each parse holds only the latest
            // records.
            mCleanRecordsEntityList = JsonUtil.parseArray(cleanRecord, CleanRecordEntity.class);
        }
        return this;
    }

}
