/*
 * Watches the country search field. After each edit it shows the clear button when the text is not
 * empty and hides it otherwise. On each change it filters the country list by the full current
 * text.
 */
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
        if (TextUtils.isEmpty(editable)) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            this.mHandSearchCountryView.mClearView.setVisibility(8);
        } else {
            this.mHandSearchCountryView.mClearView.setVisibility(0);
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // A null text skips filtering; an empty string is still passed on.
        if (text != null) {
            HandSearchCountryView.filterCountries(this.mHandSearchCountryView, text.toString());
        }
    }

    public HandSearchTextWatcher(HandSearchCountryView handSearchCountryView) {
        this.mHandSearchCountryView = handSearchCountryView;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }
}
