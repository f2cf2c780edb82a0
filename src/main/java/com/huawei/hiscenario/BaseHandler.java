/*
 * Common base for handlers that react to numeric event codes on a scenario detail model and report
 * through its callback.
 */
package com.huawei.hiscenario;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseHandler {
    public static final Logger LOG = LoggerFactory.getLogger(BaseHandler.class);

    public abstract void handleEvent(int what, ScenarioDetailModel model, ScenarioDetailModel.Callback callback);
}
