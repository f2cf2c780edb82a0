/*
 * Only onScrollStateChanged acts: it checks for the idle state, the last row in view and fewer
 * loaded records than the activity's totalCount, then builds a clean record history request for
 * the next page and hands it to the activity to load.
 */
package cafebabe;

import android.widget.AbsListView;

import com.huawei.app.devicecontrol.activity.devices.robot.SweepRobotSettingCleanRecordActivity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;

import java.util.List;

/**
 * When the clean record list stops at its last row and the cloud holds more records than are
 * shown, asks the page to load the next page of records.
 */
public class CleanRecordScrollListener implements AbsListView.OnScrollListener {
    public final SweepRobotSettingCleanRecordActivity activity;

    public CleanRecordScrollListener(SweepRobotSettingCleanRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (view == null || scrollState != SCROLL_STATE_IDLE
            || view.getLastVisiblePosition() != view.getCount() - 1) {
            return;
        }
        if (activity.cleanRecordsEntity == null) {
            return;
        }
        List<?> records = activity.cleanRecordsEntity.getCleanRecordsEntityList();
        int loaded = records == null ? 0 : records.size();
        if (loaded >= activity.totalCount) {
            return;
        }
        GetDeviceHistoryDataEntity request = new GetDeviceHistoryDataEntity();
        request.setServiceId("cleanRecord");
        // The page number is counted from zero: with 20 records loaded and a page size of 10,
        // pageNo is 2.
        request.setPageNo(loaded / request.getPageSize());
        activity.loadCleanRecords(request);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
