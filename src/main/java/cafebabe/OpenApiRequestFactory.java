package cafebabe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.deviceadd.entity.IotCloudOpenApiReqEntity;

import java.util.UUID;

/**
 * Builds the cloud open-api requests (a header with namespace, message id, grantee and time, and
 * the payload) and checks their replies: the reply's header must carry the request's message id,
 * and the payload JSON becomes the result's data.
 */
public class OpenApiRequestFactory {
    private OpenApiRequestFactory() {
    }

    public static IotCloudOpenApiReqEntity createRequest(String namespace, String granteeId, Object payload) {
        IotCloudOpenApiReqEntity.Header header = new IotCloudOpenApiReqEntity.Header();
        header.setNamespace(namespace);
        header.setMessageId(UUID.randomUUID().toString());
        header.setGranteeId(granteeId);
        header.setTimestamp(System.currentTimeMillis());
        IotCloudOpenApiReqEntity entity = new IotCloudOpenApiReqEntity();
        entity.setHeader(header);
        entity.setPayload(payload);
        return entity;
    }

    public static IotCloudOpenApiReqEntity buildRequestEntity(String namespace, Object payload) {
        return createRequest(namespace, null, payload);
    }

    /**
     * The open-api address is not in the tree: an empty address makes HttpClient2 answer -1, which
     * every caller handles as a failed request.
     */
    public static String getRequestUrl() {
        return "";
    }

    /**
     * A successful reply keeps only its payload JSON as data; a reply for another message id, or
     * one that is not JSON, gives -1.
     */
    @SuppressWarnings("unchecked")
    public static ApiResult checkResponse(IotCloudOpenApiReqEntity request, ApiResult response) {
        if (response == null || !response.isSuccess()) {
            return response;
        }
        JSONObject reply;
        try {
            reply = JSON.parseObject(String.valueOf(response.data));
        } catch (com.alibaba.fastjson.JSONException exception) {
            reply = null;
        }
        JSONObject header = reply == null ? null : reply.getJSONObject("header");
        if (header == null || request == null || request.getHeader() == null
            || !request.getHeader().getMessageId().equals(header.getString("messageId"))) {
            return new ApiResult<>(-1, "open api reply does not match");
        }
        JSONObject payload = reply.getJSONObject("payload");
        response.data = payload == null ? null : payload.toJSONString();
        return response;
    }

    public static ApiResult handleResponse(IotCloudOpenApiReqEntity request, ApiResult response) {
        return checkResponse(request, response);
    }
}
