/*
 * Builds a request to the "/secClone" URI whose body is the given HiLink id, with a default
 * timeout of 20000. The response text is passed unchanged into a CoapCloneHiLinkIdEntityModel.
 */
package com.huawei.smarthome.coap.builder;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.coap.model.CoapCloneHiLinkIdEntityModel;

public class CoapCloneHiLinkIdBuilder extends BaseBuilder {
    public static final long SECLONE_TIMEOUT_LONG_NUMBER = 20L;
    public static final String SPEKE_URL = "/secClone";

    public static final long serialVersionUID = -2372437447156990215L;

    public String mRequestBody = "";

    /**
     * Builds the secure clone request.
     * @param hilinkId request body
     */
    public CoapCloneHiLinkIdBuilder(String hilinkId) {
        mDefaultTimeout = 20000L;
        mUri = SPEKE_URL;
        // A null id leaves the body as an empty string, so makeRequestStream never returns null.
        if (hilinkId != null) {
            mRequestBody = hilinkId;
        }
    }

    @Override
    public String makeRequestStream() {
        return mRequestBody;
    }

    @Override
    public BaseEntityModel makeResponseEntity(String stream) {
        return new CoapCloneHiLinkIdEntityModel(stream);
    }
}
