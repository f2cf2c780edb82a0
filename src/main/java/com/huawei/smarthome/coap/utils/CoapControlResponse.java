/*
 * Models a device-control reply decoded from JSON: an error code, a device id, an execution delay
 * and an array of service entries, each with data, a report id and a service id. The data, report
 * id and service id getters read only the first service entry, through one private helper, and
 * yield null when the array is null or empty. The array is cloned on both set and get, so the
 * array object itself is never shared with callers, and the getter returns an empty array instead
 * of null.
 */
package com.huawei.smarthome.coap.utils;

import cafebabe.SecurityHelper;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 设备控制响应数据
 */
public class CoapControlResponse extends BaseEntityModel {
    public static final long serialVersionUID = -2656739752115740382L;

    /**
     * coap控制的错误码
     */
    @JSONField(name = "errcode")
    public int mErrCode;

    /**
     * 设备Id
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    /**
     * 服务节点
     */
    @JSONField(name = "services")
    public ControlServiceResponse[] mServiceResponse;

    /**
     * 设备执行命令的延迟时间
     */
    @JSONField(name = "devicedelay")
    public int mDeviceDelay;

    /**
     * 获取服务列表中的第一项
     *
     * @return 获取服务列表中的第一项对象
     */
    private ControlServiceResponse getResponse() {
        // A null array and a zero-length array are treated alike. Entries after index 0 are never
        // read by the single-value getters.
        if (mServiceResponse == null || mServiceResponse.length == 0) {
            return null;
        }
        return mServiceResponse[0];
    }

    public String getData() {
        // Example: with services [{sid:"a",data:"x"},{sid:"b",data:"y"}], getData gives "x" and
        // getServiceId gives "a", and the second entry is ignored.
        return getResponse() == null ? null : getResponse().getData();
    }

    @JSONField(name = "devicedelay")
    public int getDeviceDelay() {
        return mDeviceDelay;
    }

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "errcode")
    public int getErrCode() {
        return mErrCode;
    }

    public String getReportId() {
        return getResponse() == null ? null : getResponse().getReportId();
    }

    public String getServiceId() {
        return getResponse() == null ? null : getResponse().getServiceId();
    }

    @JSONField(name = "services")
    public ControlServiceResponse[] getServiceResponse() {
        if (mServiceResponse != null) {
            // This is a shallow copy. Replacing slots in the result leaves this object unchanged,
            // but the entry objects themselves are the same instances.
            return mServiceResponse.clone();
        }
        return new ControlServiceResponse[]{};
    }

    @JSONField(name = "devicedelay")
    public void setDeviceDelay(int deviceDelay) {
        mDeviceDelay = deviceDelay;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @JSONField(name = "errcode")
    public void setErrCode(int errCode) {
        mErrCode = errCode;
    }

    @JSONField(name = "services")
    public void setServiceResponse(ControlServiceResponse[] serviceResponse) {
        // The array is copied so that later writes to the caller's array do not reach this object.
        // A null argument clears the field.
        if (serviceResponse != null) {
            this.mServiceResponse = serviceResponse.clone();
        } else {
            this.mServiceResponse = null;
        }
    }

    @Override
    public String toString() {
        // The device id is masked, and only the first service entry is printed, or the text null
        // when there is none.
        return "errcode:" + mErrCode + ", devId:" + SecurityHelper.maskSensitive(mDeviceId) + ", services:"
            + (getResponse() == null ? "null" : getResponse().toString());
    }

    /**
     * One element of the services array, mapping the JSON keys data, reportId and sid.
     */
    public static class ControlServiceResponse {
        /**
         * 服务数据
         */
        @JSONField(name = "data")
        public String mData;

        /**
         * reportId
         */
        @JSONField(name = "reportId")
        public String mReportId;

        /**
         * 服务Id
         */
        @JSONField(name = "sid")
        public String mServiceId;

        @JSONField(name = "data")
        public String getData() {
            return mData;
        }

        @JSONField(name = "reportId")
        public String getReportId() {
            return mReportId;
        }

        @JSONField(name = "sid")
        public String getServiceId() {
            return mServiceId;
        }

        @JSONField(name = "data")
        public void setData(String data) {
            mData = data;
        }

        @JSONField(name = "reportId")
        public void setReportId(String reportId) {
            mReportId = reportId;
        }

        @JSONField(name = "sid")
        public void setServiceId(String serviceId) {
            mServiceId = serviceId;
        }
    }
}
