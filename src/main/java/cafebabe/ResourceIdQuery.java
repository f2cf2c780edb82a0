/*
 * Answers a request that maps resource names to resource types. It looks up each resource's
 * integer id in the app's own package and returns a JSON object of name to id. Bad input ends
 * through HmsAuthHelper.processCallbackError with code -1004.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ResourceIdQuery implements ApiHandler {

    // 获取指定kv模型的 map类型
    public MapTypeReference resultType = new MapTypeReference();

    /**
     * 查询资源id
     */
    @Override
    public void handle(String action, String params, RemoteCallback callback) {
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            HmsAuthHelper.processCallbackError(callback, -1004, "method args error");
            return;
        }
        String resourceList = HmsAuthHelper.getCloudConfigString(params, "resourceList");
        // resourceList must be a JSON object of name to type, for example {"app_name":"string"}.
        // Input that is unparsable or empty reports -1004.
        HashMap<String, String> resourceMap = JsonUtil3.parseWithType(resourceList, resultType);
        if (resourceMap == null || resourceMap.isEmpty()) {
            HmsAuthHelper.processCallbackError(callback, -1004, "method args error");
            return;
        }
        HashMap<String, Integer> resultList = new HashMap<>();
        Set<Map.Entry<String, String>> entries = resourceMap.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            String resourceName = entry.getKey();
            if (TextUtils.isEmpty(resourceName)) {
                continue;
            }

            String type = entry.getValue();
            if (TextUtils.isEmpty(type)) {
                continue;
            }

            // getIdentifier returns 0 for an unknown name, so missing resources appear with id 0
            // rather than being dropped. Entries with an empty name or type are left out.
            int resourceId = context.getResources().getIdentifier(resourceName, type, context.getPackageName());
            resultList.put(resourceName, resourceId);
        }
        HmsAuthHelper.notifyOperationSuccess(callback, JSON.toJSONString(resultList));
    }

    /**
     * map 类型
     */
    public static class MapTypeReference extends TypeReference<HashMap<String, String>> {
        /**
         * Subclassing binds the HashMap<String, String> type argument so the parser keeps it at
         * runtime. The enclosing class can still call this private constructor.
         */
        private MapTypeReference() {
        }
    }
}
