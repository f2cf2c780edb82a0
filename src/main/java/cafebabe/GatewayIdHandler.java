/*
 * Answers an API call by reading the stored current gateway id and returning it as a success
 * through the host handler manager, logging only a masked copy.
 */
package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * GatewayIdHandler 处理获取网关ID
 *
 */
public class GatewayIdHandler implements ApiHandler {
    @Override
    public void handle(String apiName, String params, RemoteCallback tokenEntity) {
        String currentGatewayId = DataBaseApi.getInternalStorage("current_gateway_id");
        Logger2.info(true, "GetGatewayIdHandler", "GetGatewayIdHandler gatewayId :", LogMasker.maskSensitive(currentGatewayId));
        HostHandlerManager.InstanceHolder.INSTANCE.notifyCallbackSuccess(tokenEntity, currentGatewayId);
    }
}
