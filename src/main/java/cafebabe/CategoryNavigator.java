package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.zhixuan.sapplibrary.ui.activity.SearchActivity;

/**
 * Opens the store's pages from its menus, banners and category lists: mall links in the mall
 * page, and the product search.
 */
public final class CategoryNavigator {
    private static final String TAG = "CategoryNavigator";

    private static final String EXTRA_KEYWORD = "keyWord";

    private CategoryNavigator() {
    }

    /**
     * Opens the mall link in the mall page.
     */
    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            Logger2.warn(true, TAG, "openUrl no context or url");
            return;
        }
        JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(context, url);
    }

    /**
     * Opens the link of a banner or tag; an empty link opens nothing.
     */
    public static void navigateTo(Context context, String link) {
        openUrl(context, link);
    }

    /**
     * Shows the products of a category: the search for the category's name.
     *
     * @param categoryId id of the category, for the log
     * @param name name of the category
     * @param from where the category was chosen (0 category page, 1 menu), for the log
     */
    public static void openCategory(Context context, String categoryId, String name, int from) {
        if (context == null) {
            return;
        }
        Logger2.info(true, TAG, "openCategory ", categoryId, " from ", Integer.valueOf(from));
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_KEYWORD, name);
        ActivityCleaner.startActivity(context, intent);
    }

    /**
     * Opens the product search; the search bar gives up its focus so that coming back does not
     * open the search again.
     */
    public static void openSearch(View searchBar, Activity activity) {
        if (activity == null) {
            return;
        }
        if (searchBar != null) {
            searchBar.clearFocus();
        }
        ActivityCleaner.startActivity(activity, searchBar, new Intent(activity, SearchActivity.class));
    }
}
