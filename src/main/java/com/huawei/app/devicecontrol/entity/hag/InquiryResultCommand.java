/*
 * Pairs an InquiryResultHead, which holds a name and namespace, with a
 * RenderDisplayTemplateCommandBody under the JSON keys head and body; InquiryAbilityReply keeps a
 * list of these.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class InquiryResultCommand {
    @JSONField(name = "head")
    public InquiryResultHead mHead;

    @JSONField(name = "body")
    public RenderDisplayTemplateCommandBody mBody;

    @JSONField(name = "head")
    public InquiryResultHead getHead() {
        return mHead;
    }

    @JSONField(name = "body")
    public RenderDisplayTemplateCommandBody getBody() {
        return mBody;
    }

    @JSONField(name = "head")
    public void setHead(InquiryResultHead head) {
        mHead = head;
    }

    @JSONField(name = "body")
    public void setBody(RenderDisplayTemplateCommandBody body) {
        mBody = body;
    }

    @NonNull
    @Override
    public String toString() {
        // Both parts print through their own toString methods, and either one prints as null if
        // its key was absent.
        return "InquiryResultCommand{" + "mHead='" + mHead + '\'' + ", mBody='" + mBody + '\'' + '}';
    }
}
