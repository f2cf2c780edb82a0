/*
 * A mutable bean that holds a dialog step number and a title. Its fastjson annotations bind them
 * to the JSON keys "step" and "title".
 */
package com.huawei.iotplatform.appcommon.securitycontrol.openapi.constants;

import com.alibaba.fastjson.annotation.JSONField;

public class AuthorizeDialogUiEntity {
    @JSONField(name = "step")
    public int step;

    @JSONField(name = "title")
    public String title;

    public int getStep() {
        return step;
    }

    public String getTitle() {
        return title;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
