package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.fiji.activity.IntellectWearActivity;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;

/**
 * Wear detection row: asks the earphones to switch wear detection to the other state; the switch
 * follows once they accept, a failure shows the error toast.
 */
public class WearButtonClickListener implements View.OnClickListener {
    public final IntellectWearActivity activity;

    public WearButtonClickListener(IntellectWearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final boolean isEnable = !activity.wearEnabled;
        ProtocolAPI.getInstance().setWearEnable(isEnable, new RequestCallback2() {
            @Override
            public void onSuccess(Object data) {
                activity.runOnUiThread(new WearSwitchUpdater(activity, isEnable ? 1 : 0));
            }

            @Override
            public void onFailed(int reason) {
                IntellectWearActivity.showErrorToast(activity);
            }
        });
    }
}
