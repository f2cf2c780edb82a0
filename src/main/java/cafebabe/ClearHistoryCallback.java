package cafebabe;

import com.huawei.zhixuan.sapplibrary.ui.activity.SearchActivity;
import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.BaseResponse;

/**
 * The answer of clearing the search history on the server: the page has already emptied its own
 * list, so the answer is only logged.
 */
public class ClearHistoryCallback implements CommonCallback<BaseResponse> {
    private static final String TAG = "ClearHistoryCallback";

    public final SearchActivity activity;

    public ClearHistoryCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponseSucceed(BaseResponse response) {
        AppLogger.info(true, TAG, "search history cleared");
    }

    @Override
    public void onResponseError(String errorCode, String errorMsg) {
        AppLogger.warn(true, TAG, "clearing the search history failed ", errorCode, " ", errorMsg);
    }
}
