package cafebabe;

import android.view.View;

import com.huawei.smarthome.lottery.view.LotteryEvaluateDialog;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

/**
 * The rating prompt's OK button: hands the tap to the builder's positive listener.
 */
public class EvaluateOkClickListener implements View.OnClickListener {
    public final LotteryEvaluateDialog.Builder builder;

    public EvaluateOkClickListener(LotteryEvaluateDialog.Builder builder, HwButton button) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        if (builder.positiveListener != null) {
            builder.positiveListener.onClick(builder.dialog, view);
        }
    }
}
