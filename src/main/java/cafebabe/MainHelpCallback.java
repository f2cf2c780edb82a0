package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;

import java.util.List;

/**
 * Answer of the cloud's product list file (mainHelp.json, a JSON array of products as the local
 * default list is): 0 with the parsed products on HTTP 200, -1 when the text is no product list,
 * the failure code otherwise.
 */
public class MainHelpCallback implements NetworkRequestCallback {
    public final BaseCallback<List<MainHelpEntity>> callback;

    public MainHelpCallback(BaseCallback<List<MainHelpEntity>> callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        List<MainHelpEntity> products = statusCode == 200 && response instanceof String
            ? JsonUtil3.parseArray((String) response, MainHelpEntity.class) : null;
        if (products == null) {
            AppLogger.warn(true, "v14", "main help statusCode = ", statusCode);
            callback.onResult(-1, "Error", null);
            return;
        }
        callback.onResult(0, "OK", products);
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, "v14", "main help failed, statusCode = ", statusCode);
        callback.onResult(RequestGuard.toErrorCode(statusCode), "Error", null);
    }
}
