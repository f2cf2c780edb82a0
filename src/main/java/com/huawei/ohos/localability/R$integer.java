package com.huawei.ohos.localability;

public final class R$integer {
    /**
     * Single integer resource ID. The value itself is read from resources at run time.
     */
    public static final int emui_device_type = 2131558409;
}
