/*
 * Extends SearchDataBaseEntity with a list of DataPointEntity items, each with its own start time,
 * end time and JSON value.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

import java.util.List;

public class SearchMultipleDataEntity extends SearchDataBaseEntity {
    public List<DataPointEntity> mData;

    public List<DataPointEntity> getData() {
        return mData;
    }

    public void setData(List<DataPointEntity> data) {
        this.mData = data;
    }
}
