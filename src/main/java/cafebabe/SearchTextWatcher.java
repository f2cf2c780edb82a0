package cafebabe;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.huawei.smarthome.common.ui.view.SearchCommonView;
import com.huawei.smarthome.deviceadd.view.HandSearchDeviceView;

/**
 * Search box watcher of the common search view and of the device search view: the clear button
 * shows only with text, and every change runs the search of the box (an empty text clears it).
 */
public class SearchTextWatcher implements TextWatcher {
    private final SearchCommonView commonView;

    private final HandSearchDeviceView deviceView;

    public SearchTextWatcher(SearchCommonView view) {
        this.commonView = view;
        this.deviceView = null;
    }

    public SearchTextWatcher(HandSearchDeviceView view) {
        this.commonView = null;
        this.deviceView = view;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String query = editable == null ? "" : editable.toString().trim();
        int closeVisibility = query.isEmpty() ? View.GONE : View.VISIBLE;
        if (commonView != null) {
            if (commonView.closeButton != null) {
                commonView.closeButton.setVisibility(closeVisibility);
            }
            SearchCommonView.dispatchQuery(commonView, query);
        } else {
            if (deviceView.closeButton != null) {
                deviceView.closeButton.setVisibility(closeVisibility);
            }
            HandSearchDeviceView.startSearch(deviceView, query);
        }
    }
}
