package cafebabe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.activity.FamilyCareMainActivity;

/**
 * App bar of the family care page: back acts as the page's back key; the "more" icon opens the
 * page's menu, whose alarm, about and install entries open their pages.
 */
public class FamilyCareMainAppBarListener extends HwAppBar.AppBarListener {
    public final FamilyCareMainActivity activity;

    public FamilyCareMainAppBarListener(FamilyCareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }

    @Override
    public void onOkClick() {
        View menu = LayoutInflater.from(activity).inflate(R.layout.laboratory_pop_window, null);
        PopupWindow popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View.OnClickListener entryListener = view -> {
            popupWindow.dismiss();
            FamilyCareMainActivity.openEntryPage(activity, view.getId());
        };
        menu.findViewById(R.id.ll_alarm).setOnClickListener(entryListener);
        menu.findViewById(R.id.ll_about).setOnClickListener(entryListener);
        menu.findViewById(R.id.ll_install).setOnClickListener(entryListener);
        popupWindow.showAsDropDown(activity.appBar.getRightImageView());
    }
}
