package com.huawei.wisescenario.bean;

import java.util.List;

/**
 * The voice skill phrases the cloud suggests ("data"), shown as tags on the skill page.
 */
public class YiVoiceBean {
    public List<String> data;

    public List<String> getData() {
        return data;
    }
}
