/*
 * Holds the content of a command body: a card string, a template type string and the structured
 * template content. Each is bound to its JSON key by @JSONField on the field, getter and setter.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

public class CommandBody {
    /**
     * The card value is kept as a raw string and is not parsed further by this class.
     */
    @JSONField(name = "card")
    public String mCard;

    @JSONField(name = "templateContent")
    public TemplateContent mTemplateContent;

    @JSONField(name = "templateType")
    public String mTemplateType;

    @JSONField(name = "card")
    public String getCard() {
        return mCard;
    }

    @JSONField(name = "templateContent")
    public TemplateContent getTemplateContent() {
        return mTemplateContent;
    }

    @JSONField(name = "templateType")
    public String getTemplateType() {
        return mTemplateType;
    }

    @JSONField(name = "card")
    public void setCard(String card) {
        this.mCard = card;
    }

    @JSONField(name = "templateContent")
    public void setTemplateContent(TemplateContent templateContent) {
        this.mTemplateContent = templateContent;
    }

    @JSONField(name = "templateType")
    public void setTemplateType(String templateType) {
        this.mTemplateType = templateType;
    }
}
