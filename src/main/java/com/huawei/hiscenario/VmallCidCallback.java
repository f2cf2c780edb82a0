/*
 * Parses the cid inquiry response and stores the cid in the shared AtomicReference. When a
 * ShowData was given, it also sets the cid on that data's action or trigger item.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.recyclerview.GenericResponse;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.util.concurrent.atomic.AtomicReference;

public final class VmallCidCallback implements ResultCallback<String> {
    public final AtomicReference<String> cidReference;
    public final ShowData showData;

    public VmallCidCallback(AtomicReference<String> cidReference, ShowData showData) {
        this.cidReference = cidReference;
        this.showData = showData;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            DeviceInquiryHelper.LOG.info("inquiry vmall cid success");
            String body = response.getBody();
            if (body == null) {
                return;
            }
            GenericResponse genericResponse = null;
            try {
                genericResponse = GsonUtils.fromJson(response.getBody(), GenericResponse.class);
            } catch (ScenarioException e) {
                DeviceInquiryHelper.LOG.error("parse genericResponse failed");
            }
            // Only the first value is read; it must start with "cid" and split on "=" into exactly
            // two parts. Example: "cid=123" gives ["cid", "123"] and the cid "123". "cid=a=b"
            // gives three parts and "cid=" gives one, since split drops trailing empty strings, so
            // both are ignored.
            if (genericResponse != null && genericResponse.getValues().size() > 0) {
                String info = genericResponse.getValues().get(0).getValue();
                String[] infoSplit = info.split("=");
                if (infoSplit.length != 2 || !info.startsWith("cid")) {
                    return;
                }
                String cid = infoSplit[1];
                // The reference is set before showData is checked, so later applyCid calls reuse
                // the cid even when this query came from ensureCid with no ShowData.
                cidReference.set(cid);
                if (showData == null) {
                    return;
                }
                // The action item takes precedence; the trigger item is used only when there is no
                // action item.
                if (showData.getActionItem() != null) {
                    showData.getActionItem().setCid(cid);
                    return;
                }
                if (showData.getTriggerItem() != null) {
                    showData.getTriggerItem().setCid(cid);
                    return;
                }
                DeviceInquiryHelper.LOG.warn("the show data is invalid");
                return;
            }
            return;
        }
        DeviceInquiryHelper.LOG.error("inquiry vmall cid not OK");
    }

    @Override
    public void onFailure(Throwable throwable) {
        DeviceInquiryHelper.LOG.error("inquiry vmall cid failed");
    }
}
