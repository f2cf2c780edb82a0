package cafebabe;

import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;

/**
 * The oversea main screen's presenter under the name the page uses.
 */
public class MainPresenter extends OverseaMainPresenter {
    public MainPresenter(OverseaMainActivity activity, DeviceContext routerManager,
        PluginDialogHolder dialogManager, AutoScanService scanHelper) {
        super(activity, routerManager, dialogManager, scanHelper);
    }
}
