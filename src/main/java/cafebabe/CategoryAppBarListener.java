package cafebabe;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDevicesCategoryActivity;

/**
 * App bar of the third-party device category page: the back icon closes the page, as on the other
 * detail pages.
 */
public class CategoryAppBarListener extends DetailAppBarListener {
    public CategoryAppBarListener(ThirdDevicesCategoryActivity activity) {
        super(activity);
    }
}
