/*
 * Closes the home page fragment's bubble popup when the bound view is clicked; the popup has to be
 * set, or the click throws.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.homepage.fragment.HomePageFragment;

/**
 * 弹窗的关闭监听器
 *
 */
public class HomePageDismissListener implements View.OnClickListener {
    public final HomePageFragment fragment;

    public HomePageDismissListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.bubblePopup.dismiss();
    }
}
