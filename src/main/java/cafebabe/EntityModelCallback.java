package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

/**
 * Receives the result of a request to a device as an entity model (its error code tells success
 * or failure).
 */
public interface EntityModelCallback {
    void onResult(BaseEntityModel baseEntityModel);
}
