package com.huawei.iotplatform.appcommon.homebase.openapi.entity;

import java.util.LinkedHashMap;

/**
 * The configuration status of an NFC-tagged device as the cloud reports it, cached and handed back
 * to the caller as JSON unchanged (key to JSON value, in order).
 */
public class OhsDeviceConfigStatus extends LinkedHashMap<String, Object> {
    private static final long serialVersionUID = 1L;
}
