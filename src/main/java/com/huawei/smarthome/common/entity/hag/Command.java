/*
 * Wraps the single body object of one command under the JSON key body; the field, getter and
 * setter all use that key name.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * hag返回体信息响应entity
 *
 */
public class Command {
    @JSONField(name = "body")
    public CommandBody mBody;

    @JSONField(name = "body")
    public CommandBody getBody() {
        return mBody;
    }

    @JSONField(name = "body")
    public void setBody(CommandBody body) {
        this.mBody = body;
    }
}
