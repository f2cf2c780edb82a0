package cafebabe;

import android.view.View;

import com.huawei.smarthome.activity.CategoryManageActivity;

/**
 * A tap on the home name of the room management page asks for the home list; the answer opens the
 * home switcher (see HomeListCallback).
 */
public class HomeNameClickListener implements View.OnClickListener {
    public final CategoryManageActivity activity;

    public HomeNameClickListener(CategoryManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CategoryManageActivity.loadHomeList(activity);
    }
}
