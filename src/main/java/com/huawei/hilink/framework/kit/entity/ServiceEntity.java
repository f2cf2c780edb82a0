/*
 * Carries one service report: service id, service type, timestamp, a data payload kept as a JSON
 * string, and a report id. These map to the short keys sid, st, ts, data and reportId. getDataMap
 * parses the payload on demand, and toString masks it.
 */
package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.utils.JsonUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * 服务实体
 */
public class ServiceEntity implements Serializable {
    /**
     * 序列化id
     */
    public static final long serialVersionUID = -947197657311272779L;

    /**
     * 服务ID
     */
    @JSONField(name = "sid")
    public String mServiceId;

    /**
     * 服务类型
     */
    @JSONField(name = "st")
    public String mServiceType;

    /**
     * 时间戳
     */
    @JSONField(name = "ts")
    public String mTimestamp;

    /**
     * 数据
     */
    @JSONField(name = "data")
    public String mData;

    /**
     * 上报Id
     */
    @JSONField(name = "reportId")
    public String mReportId = "";

    @JSONField(name = "data")
    public String getData() {
        return mData;
    }

    /**
     * 数据转换为map
     *
     * @return 数据map
     */
    public Map<String, Object> getDataMap() {
        // Parses mData again on every call and caches nothing, so the map reflects the current
        // string; what comes back for a null or malformed payload depends on JsonUtil.parseObject.
        return JsonUtil.parseObject(mData);
    }

    @JSONField(name = "reportId")
    public String getReportId() {
        return mReportId;
    }

    @JSONField(name = "sid")
    public String getServiceId() {
        return mServiceId;
    }

    @JSONField(name = "st")
    public String getServiceType() {
        return mServiceType;
    }

    @JSONField(name = "ts")
    public String getTimeStamp() {
        return mTimestamp;
    }

    @JSONField(name = "data")
    public void setData(String data) {
        this.mData = data;
    }

    /**
     * The report id starts as an empty string, so an entity whose report id was never set yields
     * "" rather than null, unless null is passed here.
     */
    @JSONField(name = "reportId")
    public void setReportId(String reportId) {
        this.mReportId = reportId;
    }

    @JSONField(name = "sid")
    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    @JSONField(name = "st")
    public void setServiceType(String serviceType) {
        this.mServiceType = serviceType;
    }

    @JSONField(name = "ts")
    public void setTimeStamp(String timeStamp) {
        this.mTimestamp = timeStamp;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ServiceEntity{");
        sb.append("mServiceId='").append(mServiceId).append('\'');
        sb.append(", mServiceType='").append(mServiceType).append('\'');
        sb.append(", mTimeStamp='").append(mTimestamp).append('\'');
        // The payload is replaced by "*", so the printed text never includes the data itself.
        sb.append(", mData=").append("*");
        sb.append(", mReportId=").append(mReportId);
        sb.append('}');
        return sb.toString();
    }
}
