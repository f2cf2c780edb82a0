package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.fiji.activity.IntellectVolumeActivity;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;

/**
 * Intelligent volume row: asks the earphones to switch intelligent volume to the other state; the
 * switch follows once they accept, a failure leaves it as it is.
 */
public class VolumeButtonClickListener implements View.OnClickListener {
    public final IntellectVolumeActivity activity;

    public VolumeButtonClickListener(IntellectVolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final boolean isEnable = !activity.intellectVolumeEnabled;
        ProtocolAPI.getInstance().setIntellectVolume(isEnable, new RequestCallback2() {
            @Override
            public void onSuccess(Object data) {
                activity.intellectVolumeEnabled = isEnable;
                IntellectVolumeActivity.updateVolumeSwitch(activity);
            }

            @Override
            public void onFailed(int reason) {
                ShortNameLogger.w(activity.logTag, "setIntellectVolume failed: ", reason);
            }
        });
    }
}
