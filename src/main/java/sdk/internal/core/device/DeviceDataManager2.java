/*
 * Loads one device's detail as a Result, either from the shared-preferences cache or from the
 * cloud. loadDeviceInfo calls onStart first. It uses the cached JSON unless a fresh query is asked
 * for or the cache is missing or unparseable. Otherwise it posts the feed id, unwraps the answer's
 * "result" object, parses it, caches it through AuthUtils and reports it. The last Result loaded
 * is kept in the result field.
 */
package sdk.internal.core.device;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jd.smartcloudmobilesdk.devicecontrol.DeviceControlManager;
import com.jd.smartcloudmobilesdk.devicecontrol.model.Result;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One device's detail: loaded from the cloud ({"result": {...}}) or from the cache the control
 * manager writes, and its live control state.
 */
public class DeviceDataManager2 {
    private static final String DEVICE_DETAIL_PATH = "/device/detail";

    /**
     * Must match the file AuthUtils writes to, or cached details are never found.
     */
    private static final String CACHE_FILE = "jd_smart_cache";

    public final String feedId;

    /**
     * Built from the constructor's id: feed "42" gives "device_detail_42". The cache always uses
     * this key, while the request uses the method's feedId argument.
     */
    public final String cacheKey;

    public final Gson jsonConverter = new Gson();

    public final ControlState controlState = new ControlState();

    public Result result;

    /**
     * The live state of the device as the control page shows it.
     */
    public static class ControlState {
        public String status;
    }

    public DeviceDataManager2(String feedId) {
        this.feedId = feedId;
        this.cacheKey = "device_detail_" + feedId;
    }

    public void loadDeviceInfo(String feedId, boolean queryAgain,
        DeviceControlManager.OnDeviceDataLoadListener listener) {
        listener.onStart();
        Context context = JDSmartSDK.getInstance().getContext();
        String cached = context == null ? null
            : context.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE).getString(cacheKey, null);
        // A cache hit ends here with onDetailLoad then onFinish. A corrupt entry clears result and
        // falls through to the network request.
        if (!queryAgain && cached != null) {
            try {
                result = jsonConverter.fromJson(cached, Result.class);
                listener.onDetailLoad(result);
                listener.onFinish();
                return;
            } catch (JsonParseException e) {
                result = null;
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("feed_id", feedId);
        NetManager.post(DEVICE_DETAIL_PATH, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Only the inner object is cached, so a cache entry has the shape the cached
                    // path parses.
                    String json = new JSONObject(response).getJSONObject("result").toString();
                    result = jsonConverter.fromJson(json, Result.class);
                    sdk.internal.core.common.AuthUtils.saveCache(json, cacheKey);
                    listener.onDetailLoad(result);
                } catch (JSONException | JsonParseException e) {
                    // A body without a "result" object, or one Gson cannot map, is reported as a
                    // failure carrying the raw response text.
                    listener.onFailure(response);
                }
            }

            @Override
            public void onFailure(String failureMessage) {
                listener.onFailure(failureMessage);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        });
    }
}
