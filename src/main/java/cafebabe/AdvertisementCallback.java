package cafebabe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.common.db.dbtable.devicetable.FirstScreenManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.FirstScreenTable;

import java.util.List;

/**
 * Answer of the launch-page advertisement list (firstscreen.json): each entry is stored in the
 * FirstScreen table, updating the row of the same picture URL or adding a new one. The launch
 * page shows only entries whose picture is on disk and drops the others.
 */
public class AdvertisementCallback implements NetworkRequestCallback {
    private static final String TAG = "AdvertisementCallback";

    public final AdvertisementManager manager;

    public AdvertisementCallback(AdvertisementManager manager) {
        this.manager = manager;
    }

    @Override // cafebabe.NetworkRequestCallback
    public void onRequestSuccess(int statusCode, Object response) {
        if (response == null) {
            return;
        }
        List<FirstScreenTable> tables;
        try {
            tables = JSON.parseArray(response.toString(), FirstScreenTable.class);
        } catch (JSONException e) {
            AppLogger.warn(true, TAG, "advertisement list is not a list");
            return;
        }
        if (tables == null) {
            return;
        }
        FirstScreenManager screenManager = FirstScreenManager.getInstance();
        for (FirstScreenTable table : tables) {
            if (table == null) {
                continue;
            }
            if (screenManager.isPictureExists(table.getPictureUrl())) {
                screenManager.update(table);
            } else {
                screenManager.insert(table);
            }
        }
    }

    @Override // cafebabe.NetworkRequestCallback
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, TAG, "advertisement list request failed ", statusCode);
    }
}
