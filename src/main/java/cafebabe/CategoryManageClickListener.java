/*
 * Opens the category management screen for the current home when the bound view is clicked, but
 * only after the account login check passes and ViewHelper does not report the click as repeated.
 */
package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.CategoryManageActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homepage.homepagelist.category.DeviceCategoryList;

public class CategoryManageClickListener implements View.OnClickListener {
    public final DeviceCategoryList categoryList;

    public CategoryManageClickListener(DeviceCategoryList deviceCategoryList) {
        this.categoryList = deviceCategoryList;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A user who is not logged in only gets a toast, and no screen is opened.
        if (!AccountLoginHelper.isHmsLoggedIn()) {
            ToastUtil.show(R.string.smarthome_not_logged_in);
        } else if (!ViewHelper.isRepeatedClick()) {
            // The category list's context both builds the intent and starts the activity, and the
            // current home id travels as the "home_id" extra.
            Intent intent = new Intent(this.categoryList.getContext(), CategoryManageActivity.class);
            intent.putExtra("home_id", DataBaseApi.getCurrentHomeId());
            this.categoryList.getContext().startActivity(intent);
        }
    }
}
