/*
 * Callback that receives one parsed entity model per call.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

public interface EntityModelListener {
    void onEntityModelReceived(BaseEntityModel baseEntityModel);
}
