/*
 * Hands the family care history page the message center's alarms once the query returns, then has
 * the page redraw from its history field.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.laboratory.activity.FamilyCareHistoryAlarmActivity;
import com.huawei.smarthome.laboratory.entity.HomeAlertHistoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answer of the message center alarm query: the alarms (a JSON array) become the page's history,
 * newest first; a failure shows the empty state.
 */
public class MessageCenterAlarmCallback implements BaseCallback<Object> {
    public final FamilyCareHistoryAlarmActivity activity;

    public MessageCenterAlarmCallback(FamilyCareHistoryAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, FamilyCareHistoryAlarmActivity.TAG, "message center alarms result ", errorCode);
        // Stays null unless the call returned code 0 with data that parsed as a list, so every
        // failure path gives the page a null history.
        List<HomeAlertHistoryEntity> list = null;
        if (errorCode == 0 && data != null) {
            List<HomeAlertHistoryEntity> parsed = JsonUtil.parseArray(
                data instanceof String ? (String) data : JsonUtil.toJsonString(data), HomeAlertHistoryEntity.class);
            if (parsed != null) {
                // The parsed list is copied into a new list, and the copy is the one sorted.
                list = new ArrayList<>(parsed);
                Collections.sort(list, new FamilyCareAlertComparator(FamilyCareManager.INSTANCE));
            }
        }
        // The field is set before the refresh, so the refresh reads this answer's list.
        activity.historyList = list;
        FamilyCareHistoryAlarmActivity.refreshOnUiThread(activity);
    }
}
