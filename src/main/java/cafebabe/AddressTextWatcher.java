package cafebabe;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.smarthome.lottery.view.CustomLotteryDialog;

/**
 * Forwards every text change in the third (address) input to the builder's listener; the before
 * and after callbacks are not used.
 */
public class AddressTextWatcher implements TextWatcher {
    public final CustomLotteryDialog.Builder builder;

    public AddressTextWatcher(CustomLotteryDialog.Builder builder) {
        this.builder = builder;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Read on each change; null means changes are ignored.
        CustomLotteryDialog.CustomDialogInputListener listener = this.builder.thirdInputListener;
        if (listener != null) {
            listener.onInput(charSequence.toString());
        }
    }
}
