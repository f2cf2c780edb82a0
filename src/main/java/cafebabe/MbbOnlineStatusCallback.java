/*
 * Decides one MBB router's step in the presenter's router walk from that router's online upgrade
 * state answer. Each path ends the step in one of two ways. It either hands the walk to
 * presenter.checkNextRouter with the same list and callback, or it schedules a repeat of the query
 * on the presenter's handler and returns, which pauses the walk at this router. A router that is
 * found goes into the presenter's shared mMbbUpgradeItems list.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.hilink.entity.entity.model.HiLinkOnlineUpdateStatusOutputEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.OnlineUpdateStatusOutputEntityModel;

import java.util.List;

/**
 * Online state of an MBB router with one-key upgrade, in the MBB walk of DeviceUpgradePresenter
 * (as DeviceInfoUtils.MbbOneKeyStatusCallback): state 18 or 33 puts the router in the MBB upgrade
 * list; 16 (still initializing) asks again 3 s later through checkMbbOnlineStateAgain; anything
 * else, or an error, goes on to the next MBB router.
 */
public class MbbOnlineStatusCallback implements DeviceResponseCallback {
    private final DeviceUpgradePresenter presenter;

    /**
     * Not read here; it is only carried into the repeated query so that the retry callback gets it
     * back.
     */
    private final List pendingList;

    private final DeviceUpgradeItem item;

    private final List<DeviceUpgradeItem> list;

    private final UpgradeResultCallback callback;

    public MbbOnlineStatusCallback(DeviceUpgradePresenter presenter, List pendingList, DeviceUpgradeItem item,
        List<DeviceUpgradeItem> list, UpgradeResultCallback callback) {
        this.presenter = presenter;
        this.pendingList = pendingList;
        this.item = item;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseEntityModel model) {
        // Null is tested before getErrorCode is called. Any failure moves on to the next router
        // rather than asking again.
        if (model == null || model.getErrorCode() != 0 || !(model instanceof HiLinkOnlineUpdateStatusOutputEntityModel)) {
            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"mbb getOnlineStateInfo error"});
            presenter.checkNextRouter(list, callback);
            return;
        }
        List<OnlineUpdateStatusOutputEntityModel> upgradeList =
            ((HiLinkOnlineUpdateStatusOutputEntityModel) model).getOnlineUpgradeList();
        if (upgradeList != null) {
            // The first entry with a deciding state wins. For states [16, 18] the router is
            // queried again; for [18, 16] it is added at once.
            for (OnlineUpdateStatusOutputEntityModel statusModel : upgradeList) {
                if (statusModel == null) {
                    continue;
                }
                int state = statusModel.getUpdateState();
                if (state == 18 || state == 33) {
                    DeviceListUtil.addWithoutDuplicate(presenter.mMbbUpgradeItems, item);
                    presenter.checkNextRouter(list, callback);
                    return;
                }
                if (state == 16) {
                    // Returning after the post keeps checkNextRouter from running now, so the walk
                    // resumes only when the repeated query answers.
                    presenter.mHandler.postDelayed(() -> DeviceUpgradePresenter.checkMbbOnlineStateAgain(presenter,
                        list, callback, item, pendingList), 3000L);
                    return;
                }
            }
        }
        // A null or empty list, or one holding only other states, also moves on to the next
        // router.
        presenter.checkNextRouter(list, callback);
    }
}
