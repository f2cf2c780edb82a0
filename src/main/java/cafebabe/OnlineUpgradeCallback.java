package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * Answer of the update action posted to a router still initializing (state 16) during the router
 * walk of DeviceUpgradePresenter: the answer itself is ignored; the safe-router counter goes up and
 * all routers are asked again 5 s later (message 12), as after the first update action posts.
 */
public class OnlineUpgradeCallback implements DeviceResponseCallback {
    private final DeviceUpgradePresenter presenter;

    public OnlineUpgradeCallback(DeviceUpgradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseEntityModel model) {
        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"onlineUpgrade response, safe router counter = ",
            Integer.valueOf(presenter.mSafeRouterCounter.incrementAndGet())});
        presenter.mHandler.sendEmptyMessageDelayed(12, 5000);
    }
}
