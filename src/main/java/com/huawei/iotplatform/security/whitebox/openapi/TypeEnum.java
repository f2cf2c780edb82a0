package com.huawei.iotplatform.security.whitebox.openapi;

/**
 * Master key levels of the white-box store: local, member and host.
 */
public enum TypeEnum {
    TYPE_LOCAL_MASTER_KEY,
    TYPE_MEMBER_MASTER_KEY,
    TYPE_HOST_MASTER_KEY
}
