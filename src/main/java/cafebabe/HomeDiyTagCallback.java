package cafebabe;

import com.huawei.zhixuan.sapplibrary.ui.fragment.home.HomeFragment;
import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.QueryDiyTagPhotoResp;

/**
 * The tag pictures of the store home page's products: the answer is kept as the page's
 * "diy_tag_cache" (loadDiyTagCache reads it back) and its pictures go to the page's floors.
 */
public class HomeDiyTagCallback implements CommonCallback<QueryDiyTagPhotoResp> {
    private static final String TAG = "HomeDiyTagCallback";

    private final HomeFragment fragment;

    public HomeDiyTagCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponseSucceed(QueryDiyTagPhotoResp response) {
        if (response == null || fragment.activity == null) {
            return;
        }
        PreferenceHelper.getInstance(fragment.activity).putString("diy_tag_cache", JsonUtil3.toJson(response));
        fragment.diyTagPhotos = response.getPhotoList();
        if (fragment.floorAdapter != null) {
            fragment.floorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponseError(String errorCode, String errorMsg) {
        AppLogger.warn(true, TAG, "diy tag request failed ", errorCode, " ", errorMsg);
    }
}
