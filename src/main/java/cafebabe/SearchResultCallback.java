package cafebabe;

import android.os.Handler;
import android.os.Looper;

import com.huawei.zhixuan.sapplibrary.ui.activity.SearchActivity;
import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.SearchResultResponse;

/**
 * Shows the answer of a product search on the search page: the results, or the service-busy
 * notice of the result view (type 1) when the search failed.
 */
public class SearchResultCallback implements CommonCallback<Object> {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public final SearchActivity activity;

    public SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponseSucceed(Object response) {
        if (response instanceof SearchResultResponse) {
            MAIN_HANDLER.post(() -> activity.showSearchResult((SearchResultResponse) response));
        } else {
            onResponseError("no error code", "no result");
        }
    }

    @Override
    public void onResponseError(String errorCode, String errorMsg) {
        AppLogger.warn(false, "SearchResultCallback", "search failed: ", errorCode);
        MAIN_HANDLER.post(() -> activity.showServiceBusy(1));
    }
}
