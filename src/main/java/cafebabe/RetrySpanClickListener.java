package cafebabe;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupInitActivity;
import com.huawei.app.devicecontrol.devicegroup.holder.DeviceGroupInitHolder;

/**
 * The retry link of a failed row on the device group init page: retries the row's device.
 */
public class RetrySpanClickListener extends ClickableSpan {
    public final DeviceGroupInitHolder holder;

    public RetrySpanClickListener(DeviceGroupInitHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(@NonNull View view) {
        if (holder.callback instanceof DeviceGroupInitCallback) {
            DeviceGroupInitActivity.retryItem(((DeviceGroupInitCallback) holder.callback).activity, holder.position);
        }
    }
}
