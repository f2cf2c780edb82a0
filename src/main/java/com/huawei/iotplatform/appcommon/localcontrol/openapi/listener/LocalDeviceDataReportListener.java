package com.huawei.iotplatform.appcommon.localcontrol.openapi.listener;

/**
 * Receiver of data that locally controlled devices report, registered through
 * LocalControlApi.registerReportDataListener. No member of it is called yet.
 */
public interface LocalDeviceDataReportListener {
}
