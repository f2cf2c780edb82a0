/*
 * Posts the rule page's lottery configuration to its handler only when the code is 0, the data is
 * a String and the handler exists; any other outcome, including unparsable JSON, is only logged,
 * so the page receives no message.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.common.entity.lottery.entity.LotteryConfigEntity;
import com.huawei.smarthome.lottery.activity.LotteryRuleActivity;

/**
 * Answer of the lottery configuration request of the rule page: the parsed configuration goes to
 * the page's handler (message 0), which shows its rules.
 */
public class LotteryRuleConfigCallback implements BaseResultCallback {
    private static final String TAG = "LotteryRuleConfigCallback";

    public final LotteryRuleActivity activity;

    public LotteryRuleConfigCallback(LotteryRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        // A missing handler is logged under the same warning as a failed request.
        if (errorCode != 0 || !(data instanceof String) || activity.mHandler == null) {
            AppLogger.warn(true, TAG, "lottery config failed: ", errorCode);
            return;
        }
        try {
            LotteryConfigEntity config = JSON.parseObject((String) data, LotteryConfigEntity.class);
            // obtainMessage(0, config) takes a pooled Message with what 0 and the parsed entity as
            // obj.
            activity.mHandler.sendMessage(activity.mHandler.obtainMessage(0, config));
        } catch (JSONException exception) {
            AppLogger.warn(true, TAG, "lottery config not parsed");
        }
    }
}
