/*
 * Relays each text change in a lottery dialog's input to the builder's second input listener as a
 * full string. Only onTextChanged acts; the before and after hooks are empty.
 */
package cafebabe;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.smarthome.lottery.view.CustomLotteryDialog;

public class LotteryTextWatcher implements TextWatcher {
    public final CustomLotteryDialog.Builder builder;

    public LotteryTextWatcher(CustomLotteryDialog.Builder builder) {
        this.builder = builder;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Read on every change, so a listener set later still takes effect, and the change is
        // ignored while none is set. The whole current text is passed, so typing "7" after "12"
        // delivers "127".
        CustomLotteryDialog.CustomDialogInputListener customDialogInputListener = this.builder.secondInputListener;
        if (customDialogInputListener != null) {
            customDialogInputListener.onInput(text.toString());
        }
    }
}
