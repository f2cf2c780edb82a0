package cafebabe;

import android.widget.CompoundButton;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.fiji.activity.IntellectGreetActivity;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;

/**
 * The greeting switch of the earbuds' greet page: a change made by the user is sent to the
 * earbuds; once they accept, the state is kept for the connected earbuds, otherwise the switch goes
 * back and the try-again toast shows.
 */
public class RespectCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final IntellectGreetActivity activity;

    public RespectCheckedListener(IntellectGreetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Changes set from the earbuds' reply are not sent back.
        if (button == null || !button.isPressed()) {
            return;
        }
        ProtocolAPI.getInstance().setGreetEnable(isChecked, new RequestCallback2() {
            @Override
            public void onSuccess(Object data) {
                String address = SPPClientManager.getInstance().getConnectedAddress();
                if (address != null) {
                    AppUtils.setGreetEnabled(address, isChecked);
                }
            }

            @Override
            public void onFailure(int reason) {
                Logger.info("IntellectGreetActivity", "setGreetEnable failed " + reason);
                activity.runOnUiThread(() -> {
                    ToastUtils.showToast(R.string.bluetooth_disconnected_try_again);
                    button.setChecked(!isChecked);
                });
            }
        });
    }
}
