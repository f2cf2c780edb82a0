package cafebabe;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.lottery.view.CustomLotteryDialog;
import com.huawei.smarthome.operation.R;

/**
 * Submit button of the award contact dialog: a box left empty (or a phone number that is not a
 * mainland mobile number) gets a red divider and the error toast; when all four are filled in the
 * dialog closes (the page already holds the texts through the builder's input listeners).
 */
public class SubmitClickListener implements View.OnClickListener {
    public final CustomLotteryDialog.Builder builder;

    private final Drawable[] defaultDividers;

    public SubmitClickListener(CustomLotteryDialog.Builder builder) {
        this.builder = builder;
        View[] dividers = getDividers();
        defaultDividers = new Drawable[dividers.length];
        for (int i = 0; i < dividers.length; i++) {
            defaultDividers[i] = dividers[i] == null ? null : dividers[i].getBackground();
        }
    }

    private View[] getDividers() {
        return new View[] {builder.nameDivider, builder.phoneDivider, builder.locationDivider, builder.addressDivider};
    }

    @Override
    public void onClick(View view) {
        boolean addressEmpty = isEmpty(builder.addressEdit);
        boolean[] invalid = {isEmpty(builder.nameEdit),
            builder.phoneEdit == null || !builder.isValidPhoneNumber(builder.phoneEdit.getText().toString()),
            isEmpty(builder.locationText), addressEmpty};
        View[] dividers = getDividers();
        boolean anyInvalid = false;
        for (int i = 0; i < dividers.length; i++) {
            anyInvalid |= invalid[i];
            if (dividers[i] == null) {
                continue;
            }
            if (invalid[i]) {
                dividers[i].setBackgroundColor(builder.context.getResources().getColor(R.color.emui_functional_red));
            } else {
                dividers[i].setBackground(defaultDividers[i]);
            }
        }
        if (builder.addressTip != null) {
            builder.addressTip.setVisibility(addressEmpty ? View.VISIBLE : View.GONE);
        }
        if (anyInvalid) {
            ToastUtil.showShortText(builder.context.getString(R.string.sign_lottery_submit_error_msg));
            return;
        }
        if (builder.dialog != null) {
            builder.dialog.dismiss();
        }
    }

    private static boolean isEmpty(TextView textView) {
        return textView == null || TextUtils.isEmpty(textView.getText());
    }
}
