package com.huawei.hiscenario;

import com.google.gson.JsonObject;

/**
 * ActionType.SIMPLIFY: prepares the page data before the main page is read.
 */
public class DefaultActionHandler extends ActionHandler {
    @Override
    public void simplify(JsonObject dataInfo) {
        // The pages are shown as the cloud sends them: no capability folds its pages here.
        LOG.debug("capability {} pages: {}", prodId, dataInfo.keySet());
    }
}
