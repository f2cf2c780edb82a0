/*
 * Answers a help-data query. It reads "mainHelpType" and "action" from the params string, looks up
 * a MainHelpEntity by product id or device model, and sends it back as JSON through
 * processOperationSuccess. Every other outcome, such as a missing or unknown action or a failed
 * lookup, sends error -1004 "method args error". With the "otherMainHelp" type, only the
 * "deviceModel" action is accepted, and it searches the other device list table.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;

public class MainHelpJsHandler implements ApiHandler {
    @Override // cafebabe.ApiHandler
    public void handle(String name, String params, RemoteCallback operationTarget) {
        if ("otherMainHelp".equals(OperationNotifier.getCloudConfigString(params, "mainHelpType"))) {
            String cloudConfigString = OperationNotifier.getCloudConfigString(params, "action");
            if (!TextUtils.isEmpty(cloudConfigString)) {
                MainHelpEntity mainHelpEntity = null;
                if ("deviceModel".equals(cloudConfigString)) {
                    String cloudConfigString2 = OperationNotifier.getCloudConfigString(params, "deviceModel");
                    mainHelpEntity = DeviceUtils.getDeviceListOtherTableByDeviceName(cloudConfigString2);
                    if (mainHelpEntity != null) {
                        OperationNotifier.processOperationSuccess(operationTarget, JSON.toJSONString(mainHelpEntity));
                        return;
                    } else {
                        OperationNotifier.processCallbackError(operationTarget, -1004, "method args error");
                        return;
                    }
                } else {
                    OperationNotifier.processCallbackError(operationTarget, -1004, "method args error");
                    return;
                }
            } else {
                OperationNotifier.processCallbackError(operationTarget, -1004, "method args error");
                return;
            }
        } else {
            String cloudConfigString3 = OperationNotifier.getCloudConfigString(params, "action");
            if (TextUtils.isEmpty(cloudConfigString3)) {
                OperationNotifier.processCallbackError(operationTarget, -1004, "method args error");
                return;
            }
            MainHelpEntity mainHelpEntity2 = null;
            if ("productId".equals(cloudConfigString3)) {
                // The action value is also the params key that is read. For example, action
                // "productId" looks up the params' "productId" field in the main device list
                // table.
                String cloudConfigString4 = OperationNotifier.getCloudConfigString(params, cloudConfigString3);
                mainHelpEntity2 = DeviceUtils.getDeviceListTable(cloudConfigString4);
            } else if ("deviceModel".equals(cloudConfigString3)) {
                String cloudConfigString5 = OperationNotifier.getCloudConfigString(params, cloudConfigString3);
                mainHelpEntity2 = DeviceUtils.getDeviceListTableByDeviceName(cloudConfigString5);
            } else {
                OperationNotifier.processCallbackError(operationTarget, -1004, "method args error");
                return;
            }
            // A lookup that finds nothing gives the same -1004 error as an unsupported action.
            if (mainHelpEntity2 != null) {
                OperationNotifier.processOperationSuccess(operationTarget, JSON.toJSONString(mainHelpEntity2));
            } else {
                OperationNotifier.processCallbackError(operationTarget, -1004, "method args error");
            }
        }
    }
}
