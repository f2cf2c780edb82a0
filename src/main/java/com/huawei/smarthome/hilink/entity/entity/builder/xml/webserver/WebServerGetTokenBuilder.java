/*
 * Requests "/api/webserver/token" and maps the XML reply onto a WebServerTokenEntityModel. It
 * follows the same steps and 3000 timeout as WebServerGetSessionTokenBuilder but uses a different
 * path and model class.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.xml.webserver;

import cafebabe.EntityFiller;
import cafebabe.XmlUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.WebServerTokenEntityModel;
import cafebabe.StringUtils2;

/**
 *  WebServer获取Token的Builder
 *
 */
public class WebServerGetTokenBuilder extends BaseBuilder {
    public static final long serialVersionUID = -4219920541544024941L;

    public WebServerGetTokenBuilder() {
        mUri = "/api/webserver/token";
        mDefaultHttpTimeout = 3000;
    }

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        WebServerTokenEntityModel model = new WebServerTokenEntityModel();
        // For an empty reply the fresh model is returned untouched; otherwise the parsed XML and
        // the model both go to EntityFiller.fillEntityWithErrorCode.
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
