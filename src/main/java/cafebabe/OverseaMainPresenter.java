package cafebabe;

import android.os.Handler;

import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;

/**
 * Holds the oversea main screen's collaborators and the two event listeners created with this
 * presenter: firstListener takes the page's main-thread events, secondListener the others.
 */
public class OverseaMainPresenter {
    public Handler handler;
    public OverseaMainActivity activity;
    public PluginDialogHolder dialogHelper;
    public EventBus.EventListener2 firstListener;
    public EventBus.EventListener2 secondListener;

    /**
     * The router helper: it opens the router pages (navigator) and takes the router steps of the
     * page (activityHelper); both names are the same helper.
     */
    public DeviceContext navigator;
    public DeviceContext activityHelper;
    public AutoScanService autoScanManager;

    public OverseaMainPresenter(OverseaMainActivity activity, DeviceContext routerManager,
        PluginDialogHolder dialogManager, AutoScanService scanHelper) {
        this.activity = activity;
        this.navigator = routerManager;
        this.activityHelper = routerManager;
        this.dialogHelper = dialogManager;
        this.autoScanManager = scanHelper;
        // Both handlers get a reference to this presenter, so they share its state.
        this.firstListener = new OverseaMainEventHandler(this);
        this.secondListener = new ActivityEventHandler(this);
    }
}
