package cafebabe;

import android.view.View;

import androidx.lifecycle.Observer;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDevicesCategoryActivity;

import java.util.List;

/**
 * The category list of the third-party device page: the loading view goes away; no answer shows the
 * retry view, an empty list the empty view, and categories fill the list.
 */
public class CategoryObserver implements Observer<List<ThirdDeviceCategories.Category>> {
    private final ThirdDevicesCategoryActivity activity;

    public CategoryObserver(ThirdDevicesCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<ThirdDeviceCategories.Category> categories) {
        activity.loadingContent.setVisibility(View.GONE);
        if (categories == null) {
            activity.retryContent.setVisibility(View.VISIBLE);
            return;
        }
        activity.retryContent.setVisibility(View.GONE);
        if (categories.isEmpty()) {
            activity.emptyContent.setVisibility(View.VISIBLE);
            activity.listContent.setVisibility(View.GONE);
            return;
        }
        activity.emptyContent.setVisibility(View.GONE);
        activity.listContent.setVisibility(View.VISIBLE);
        activity.adapter.categories = categories;
        activity.adapter.notifyDataSetChanged();
    }
}
