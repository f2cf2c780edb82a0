/*
 * Builds the request and parses the reply for "/api/webserver/SesTokInfo" into a
 * WebServerSessionTokenInfoEntityModel. The constructor sets the inherited URI and a 3000 timeout.
 * makeResponseEntity turns the XML text into the model, and makeRequestStream supplies an empty
 * string.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.xml.webserver;

import cafebabe.EntityFiller;
import cafebabe.XmlUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.WebServerSessionTokenInfoEntityModel;
import cafebabe.StringUtils2;

/**
 * WebServer获取Session获取Token的Builder
 *
 */
public class WebServerGetSessionTokenBuilder extends BaseBuilder {
    public static final long serialVersionUID = -3286907356557614299L;

    public WebServerGetSessionTokenBuilder() {
        mUri = "/api/webserver/SesTokInfo";
        mDefaultHttpTimeout = 3000;
    }

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        WebServerSessionTokenInfoEntityModel model = new WebServerSessionTokenInfoEntityModel();
        // An empty response skips parsing, so the caller still gets a model, holding only its
        // initial field values.
        if (!StringUtils2.isEmptyString(response)) {
            EntityFiller.fillEntityWithErrorCode(XmlUtils.parseResponse(response), model);
        }
        return model;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }
}
