package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The times (ms) at which the owner refused a requesting phone's share request, by the phone's id,
 * kept in the preferences: SecurityControlApi reads them to stop popping the request dialog after
 * three refusals within 5 minutes, and drops a phone's list once that block is over.
 */
public final class DialogFrequencyLimiter {
    public static final DialogFrequencyLimiter instance = new DialogFrequencyLimiter();

    private static final String TAG = "DialogFrequencyLimiter";

    private static final String KEY_REFUSE_RECORDS = "share_request_refuse_records";

    public final Map<String, ArrayList<Long>> refuseRecords = new ConcurrentHashMap<>();

    private DialogFrequencyLimiter() {
    }

    /**
     * Replaces the records in memory by the stored ones.
     */
    public void loadRefuseRecords() {
        refuseRecords.clear();
        String stored = SharedPreferencesUtil.getString(KEY_REFUSE_RECORDS, "");
        if (TextUtils.isEmpty(stored)) {
            return;
        }
        try {
            Map<String, ArrayList<Long>> records =
                JSON.parseObject(stored, new TypeReference<Map<String, ArrayList<Long>>>() {});
            if (records != null) {
                refuseRecords.putAll(records);
            }
        } catch (JSONException e) {
            Log.error(true, TAG, "stored refuse records unreadable");
        }
    }

    public void saveRefuseRecords() {
        SharedPreferencesUtil.setString(KEY_REFUSE_RECORDS, JSON.toJSONString(refuseRecords));
    }
}
