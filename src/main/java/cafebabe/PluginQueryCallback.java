package cafebabe;

import android.os.Bundle;
import android.os.Message;

import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;

/**
 * The answer of the plugin download address query: the product's plugin record (matched, else
 * the fallback one) is downloaded and installed by the manager's handler; otherwise the
 * callback is told the failure.
 */
public class PluginQueryCallback implements BaseResultCallback {
    private final AppPluginManager manager;

    private final BaseResultCallback callback;

    private final String productId;

    public PluginQueryCallback(AppPluginManager manager, BaseResultCallback callback, String productId) {
        this.manager = manager;
        this.callback = callback;
        this.productId = productId;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        PluginInfoTable table = null;
        if (errorCode == 0) {
            table = PluginUtil.getMatchedPluginInfo(productId);
            if (table == null) {
                table = PluginInfoFinder.findFallbackPluginInfo(productId);
            }
        }
        if (table == null || manager.handler == null) {
            AppPluginManager.processCallbackResult(callback, 1006, "pluginInfo download fail", null);
            return;
        }
        Message message = manager.handler.obtainMessage(1003);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundleKeyPluginInfoData", table);
        bundle.putInt("bundleKeyPluginInfoVerType", SecureRandomProvider.getPluginInfoType(productId));
        message.setData(bundle);
        message.obj = callback;
        message.sendToTarget();
    }
}
