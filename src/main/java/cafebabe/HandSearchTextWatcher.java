package cafebabe;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.huawei.smarthome.view.HandSearchCountryView;

/**
 * 输入框监听类
 *
 */
public class HandSearchTextWatcher implements TextWatcher {
    public final HandSearchCountryView mHandSearchCountryView;

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // The clear button is shown only when there is text; 8 is GONE and 0 is VISIBLE.
        if (TextUtils.isEmpty(editable)) {
            this.mHandSearchCountryView.mClearView.setVisibility(8);
        } else {
            this.mHandSearchCountryView.mClearView.setVisibility(0);
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Every change re-filters with the full current text.
        if (charSequence != null) {
            HandSearchCountryView.filterCountries(this.mHandSearchCountryView, charSequence.toString());
        }
    }

    public HandSearchTextWatcher(HandSearchCountryView handSearchCountryView) {
        this.mHandSearchCountryView = handSearchCountryView;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
