/*
 * Asks the cloud OpenAPI nfc.queryPolicy for the control strategy of one NFC tag and product on
 * behalf of a user, keeps only the startfa value, and may cache it locally. doInBackground runs
 * the request and returns an ApiResult; onPostExecute unpacks that result into code, message and
 * data for the caller's callback. Failure steps return -1 or the cloud's own code with a message
 * instead of a strategy.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.entity.IotCloudOpenApiGetNfcStatusRspEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.IotCloudOpenApiReqEntity;
import com.huawei.iotplatform.appcommon.homebase.db.store.OhsDeviceControlStrategyDbManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.OhsDeviceControlStrategy;

import java.util.HashMap;

/**
 * 异步任务 - 调用OpenApi接口nfc.queryPolicy，获取NFC控制策略
 */
public class NfcStrategyTask extends BaseTask {
    public static final String TAG = NfcStrategyTask.class.getSimpleName();

    /**
     * Also the key under which a cached strategy is stored.
     */
    public String nfcTagId;

    public String productId;

    public BaseCallback<Object> callback;

    public String userId;

    /**
     * 构造函数
     *
     * @param nfcTagId   NFC设备Id
     * @param productId  设备类型
     * @param userId     用户Id
     * @param asyncRequest 回调
     */
    public NfcStrategyTask(String nfcTagId, String productId, String userId,
        BaseCallback<Object> asyncRequest) {
        this.nfcTagId = nfcTagId;
        this.productId = productId;
        this.callback = asyncRequest;
        this.userId = userId;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        return requestOpenApi(nfcTagId, productId, userId);
    }

    @Override
    public void onPostExecute(Object result) {
        // The object is the ApiResult built by requestOpenApi; if the callback or the result is
        // null, the result is dropped without notice.
        ApiResult apiResult = (ApiResult) result;
        if (callback != null && apiResult != null) {
            callback.onResult(apiResult.code, apiResult.message, apiResult.data);
        }
    }

    /**
     * 调用OpenApi接口查询NFC控制策略，按缓存策略保存到Db
     *
     * @param nfcTagId  nfc tagId
     * @param productId nfc productId
     * @param userId    user id
     * @return ApiResult
     */
    private ApiResult requestOpenApi(String nfcTagId, String productId, String userId) {
        Log.info(true, TAG, "requestOpenApi");
        // Without an access token no request is made and -1 is returned.
        if (TextUtils.isEmpty(AppContext2.accessToken)) {
            return StringUtils2.newLoggedIndexedValue(true, TAG, new Object[]{"requestOpenApi is invalid"}, -1,
                "at is invalid");
        }

        // Only non-null identifiers become request parameters, so a null product id is simply left
        // out.
        HashMap<String, Object> params = new HashMap<>(1);
        if (nfcTagId != null) {
            params.put("nfcTagId", nfcTagId);
        }
        if (productId != null) {
            params.put("productId", productId);
        }
        IotCloudOpenApiReqEntity gatewayOnboardReqEntity =
            OpenApiRequestFactory.createRequest("nfc.queryPolicy", userId, params);
        Log.info(true, "b", "get nfc strategy");
        // The request is posted to the OpenAPI URL, and its response is checked against the
        // request by OpenApiRequestFactory; a null outcome becomes -1.
        ApiResult apiResult = OpenApiRequestFactory.checkResponse(gatewayOnboardReqEntity,
            HttpClient2.sendRequest(Method.POST, OpenApiRequestFactory.getRequestUrl(), gatewayOnboardReqEntity, 500));

        if (apiResult == null) {
            return StringUtils2.newLoggedIndexedValue(true, TAG, new Object[]{"requestOpenApi result is null"}, -1,
                "requestOpenApi result is null");
        }
        if (!apiResult.isSuccess()) {
            Log.warn(true, TAG, "requestOpenApi fail:", apiResult.code, ", ", apiResult.message);
            // A cloud failure keeps the cloud's code, message and data.
            return new ApiResult<>(apiResult.code, apiResult.message, apiResult.data);
        }

        // On success the data holds the payload as JSON text.
        IotCloudOpenApiGetNfcStatusRspEntity.Payload payload = JsonUtil.parseObject((String) apiResult.data,
            IotCloudOpenApiGetNfcStatusRspEntity.Payload.class);
        if (payload == null) {
            return StringUtils2.newLoggedIndexedValue(true, TAG, new Object[]{"requestOpenApi payload is null"}, -1,
                "requestOpenApi payload is null");
        }

        IotCloudOpenApiGetNfcStatusRspEntity.BusinessPolicy businessPolicy = payload.getBusinessPolicy();
        if (businessPolicy == null) {
            return StringUtils2.newLoggedIndexedValue(true, TAG,
                new Object[]{"requestOpenApi businessPolicy is null"}, -1, "requestOpenApi businessPolicy is null");
        }

        // Only startfa is carried from the business policy into the returned strategy.
        int startfa = businessPolicy.getStartfa();
        OhsDeviceControlStrategy strategy = new OhsDeviceControlStrategy();
        strategy.setStartfa(startfa);

        IotCloudOpenApiGetNfcStatusRspEntity.CachePolicy cachePolicy = payload.getCachePolicy();
        // Caching needs a cache policy that is enabled with a positive TTL; with a TTL of 0 the
        // strategy is still returned but not stored.
        if (cachePolicy != null && cachePolicy.getEnabled() && cachePolicy.getTtl() > 0) {
            Log.info(true, TAG, "requestOpenApi device control strategy save to db");
            OhsDeviceControlStrategyDbManager.set(nfcTagId, strategy, cachePolicy.getTtl());
        }

        // Success is code 0, with the strategy serialized to a JSON string as the data.
        return new ApiResult<>(0, "get nfc strategy success",
            JsonUtil.toJsonString(strategy));
    }
}
