package cafebabe;

import android.view.View;

import com.huawei.smarthome.lottery.view.LotteryEvaluateDialog;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

/**
 * The rating prompt's cancel button: hands the tap to the builder's negative listener.
 */
public class EvaluateCancelClickListener implements View.OnClickListener {
    public final LotteryEvaluateDialog.Builder builder;

    public EvaluateCancelClickListener(LotteryEvaluateDialog.Builder builder, HwButton button) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        if (builder.negativeListener != null) {
            builder.negativeListener.onClick(builder.dialog, view);
        }
    }
}
