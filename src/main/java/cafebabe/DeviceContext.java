package cafebabe;

import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;

/**
 * The oversea main page's router helper under the name the page and its handlers use.
 */
public class DeviceContext extends RouterConfigHelper {
    public DeviceContext(OverseaMainActivity activity) {
        super(activity);
    }
}
