/*
 * Receives the library list for one module, parses it from JSON, records it in DepLibHelper's
 * shared map under the module name and asks DepLibHelper to recheck its libraries.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.bean.LibResourceBean;

import java.util.List;

public final class ModuleLibCallback implements ResultCallback<String> {
    public final String moduleName;

    @Override
    public void onResponse(Response<String> response) {
        // A non-OK response is ignored without logging, leaving the map unchanged.
        if (response.isOK()) {
            String responseBody = response.getBody();

            try {
                List<LibResourceBean> libResourceBeans = GsonUtils.fromJson(responseBody, (new LibResourceListTypeToken(this)).getType());
                DepLibHelper.libResourceMap.put(this.moduleName, libResourceBeans);
                DepLibHelper.LOG.info("DepLibHelper: inquiryModuleLib response, response is OK.");
                // Runs only after a successful put, so the check sees this module's entry; a parse
                // failure skips both.
                DepLibHelper.checkMapLibs(false);
            } catch (ScenarioException e) {
                DepLibHelper.LOG.error("Parse module libs exception, module = {}.", this.moduleName);
            }
        }

    }

    @Override
    public void onFailure(Throwable throwable) {
        // A null throwable is not logged.
        if (null != throwable) {
            DepLibHelper.LOG.error("Inquiry app libs failed.");
        }

    }

    public ModuleLibCallback(String moduleName) {
        this.moduleName = moduleName;
    }
}
