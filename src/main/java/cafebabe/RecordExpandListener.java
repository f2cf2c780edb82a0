package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.SevenDeviceRecordActivity;
import com.huawei.app.devicecontrol.view.custom.IftttCustomExpandableListView;

/**
 * Paging of the device record list: pulling up loads the next page unless the last one is shown.
 */
public class RecordExpandListener implements IftttCustomExpandableListView.LoadMoreListener {
    public final SevenDeviceRecordActivity activity;

    public RecordExpandListener(SevenDeviceRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void pullLoadMore() {
        if (activity.mIsLastPage) {
            activity.stopLoading();
            return;
        }
        activity.mIsLoadMore = true;
        activity.mPageNo++;
        activity.loadHistoryData(false);
    }

    @Override
    public void pullRefresh() {
        activity.stopLoading();
    }
}
