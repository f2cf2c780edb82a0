/*
 * Detail activity variant that only fixes its supported region to "ZH".
 */
package com.huawei.smarthome.vmall.activity;

import com.huawei.smarthome.activity.VmallDetailActivity;

public class VmallDetailActivitySingleProcess extends VmallDetailActivity {
    @Override
    public String getSupportRegion() {
        return "ZH";
    }
}
