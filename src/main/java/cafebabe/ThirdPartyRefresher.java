/*
 * Runnable for the third-party manager page: when the cached list is empty, it first posts state 3
 * to the activity. It then starts a list refresh that reports to the activity's result callback.
 */
package cafebabe;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdPartManagerActivity;

public class ThirdPartyRefresher implements Runnable {
    public final ThirdPartManagerActivity activity;

    public ThirdPartyRefresher(ThirdPartManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ThirdPartyManager.isThirdListEmpty()) {
            ThirdPartManagerActivity.postStateUpdate(activity, 3);
        }
        ThirdPartyManager.refreshThirdPartyInfo(activity.resultCallback);
    }
}
