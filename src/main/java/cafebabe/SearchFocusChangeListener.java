package cafebabe;

import android.view.View;

import com.huawei.zhixuan.sapplibrary.ui.fragment.home.HomeFragment;

/**
 * The store home's search box takes no text: gaining focus opens the product search.
 */
public class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final HomeFragment fragment;

    public SearchFocusChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            CategoryNavigator.openSearch(view, fragment.getActivity());
        }
    }
}
