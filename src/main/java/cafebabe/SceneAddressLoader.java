package cafebabe;

import com.huawei.smarthome.homeservice.view.scene.SceneAddressSelector;
import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;
import com.huawei.smarthome.score.view.AddressSelectorDialogFragment;

/**
 * Prepares the region chooser of the award order page, started from the page's onCreate on a
 * background executor: the chooser dialog with a three-tab region selector is built on the UI
 * thread and kept in the shared host (where the page's region box opens it); the selector starts
 * on the host's province list, and closing the dialog brings back the contact dialog through the
 * page's address item. The region table itself is not in the sources; the host's lists are used
 * as they are.
 */
public class SceneAddressLoader implements Runnable {
    private static final String TAG = "SceneAddressLoader";

    private final SceneAddressHost host;

    private final LotteryOrderEnsureActivity activity;

    private final AddressItem addressItem;

    public SceneAddressLoader(SceneAddressHost host, LotteryOrderEnsureActivity activity, AddressItem addressItem) {
        this.host = host;
        this.activity = activity;
        this.addressItem = addressItem;
    }

    @Override
    public void run() {
        if (host == null || activity == null || activity.isFinishing()) {
            AppLogger.warn(true, TAG, "page is gone");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                SceneAddressSelector selector = new SceneAddressSelector(activity);
                selector.setOnTabSelectedListener(new SceneAddressListener(host));
                selector.setOnItemClickListener(new SessionListenerWrapper(host));
                selector.setCities(host.provinces);
                AddressSelectorDialogFragment fragment = new AddressSelectorDialogFragment();
                fragment.mCustomView = selector;
                fragment.callback = addressItem;
                host.fragment = fragment;
                AppLogger.info(true, TAG, "address chooser ready, provinces ", host.provinces.size());
            }
        });
    }
}
