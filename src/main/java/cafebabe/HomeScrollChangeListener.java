package cafebabe;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.huawei.zhixuan.sapplibrary.ui.fragment.home.HomeFragment;

/**
 * The store home page's back-to-top button shows once the first screen is scrolled off, as the
 * search page's lists do.
 */
public class HomeScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    private final HomeFragment fragment;

    public HomeScrollChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (fragment.backTopButton == null) {
            return;
        }
        int visibility = scrollY > view.getHeight() ? View.VISIBLE : View.GONE;
        if (fragment.backTopButton.getVisibility() != visibility) {
            fragment.backTopButton.setVisibility(visibility);
        }
    }
}
