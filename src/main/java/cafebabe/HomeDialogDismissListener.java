package cafebabe;

import android.view.View;

import com.huawei.smarthome.homepage.fragment.HomePageFragment;

/**
 * Closes the home page tip popup when its view is clicked.
 */
public class HomeDialogDismissListener implements View.OnClickListener {
    public final HomePageFragment fragment;

    public HomeDialogDismissListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Assumes bubblePopup is already set; a null popup would throw here.
        this.fragment.bubblePopup.dismiss();
    }
}
