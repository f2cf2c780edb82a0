package cafebabe;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.common.entity.lottery.entity.PersonalInfoEntity;
import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * 积分个人信息查询结果回调
 * The score page's query of the user's score information: the information that arrives is
 * stored and the page is told that the credit sum changed.
 */
public class AwardQueryCallback implements BaseResultCallback {
    public final ScoreMainActivity activity;

    /**
     * True for the query of the page's creation, false for a query after a task status change.
     */
    public final boolean isFirstQuery;

    public AwardQueryCallback(ScoreMainActivity activity, boolean isFirstQuery) {
        this.activity = activity;
        this.isFirstQuery = isFirstQuery;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, ScoreMainActivity.TAG, "queryPersonalInfo: errorCode=", errorCode,
            " first ", isFirstQuery);
        if (errorCode != 0 || !(data instanceof String)) {
            return;
        }
        PersonalInfoEntity info;
        try {
            info = JSON.parseObject((String) data, PersonalInfoEntity.class);
        } catch (JSONException exception) {
            AppLogger.warn(true, ScoreMainActivity.TAG, "personal info not parsed");
            return;
        }
        if (info == null) {
            return;
        }
        TaskDoneCache.savePersonalInfo(info);
        // The page redraws the credit sum on this event once its sign-in overlay is gone.
        StringUtils2.postNewEvent("credit_sum_changed");
    }
}
