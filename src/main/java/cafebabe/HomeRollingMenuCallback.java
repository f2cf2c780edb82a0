package cafebabe;

import com.huawei.zhixuan.sapplibrary.ui.fragment.home.HomeFragment;
import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.RollingMenuResponse;

/**
 * The rolling menu of the store home page: the answer's menu entries are bound to the page's menu
 * row (an empty answer builds nothing); a failure keeps the menu as it is.
 */
public class HomeRollingMenuCallback implements CommonCallback<RollingMenuResponse> {
    private static final String TAG = "HomeRollingMenuCallback";

    private final HomeFragment fragment;

    public HomeRollingMenuCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponseSucceed(RollingMenuResponse response) {
        if (response != null && fragment.activity != null) {
            HomeFragment.bindRollingMenu(fragment, response.getMenuList());
        }
    }

    @Override
    public void onResponseError(String errorCode, String errorMsg) {
        AppLogger.warn(true, TAG, "rolling menu request failed ", errorCode, " ", errorMsg);
    }
}
