package cafebabe;

import android.os.Handler;

import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;

/**
 * Holds the oversea main screen's collaborators and two event callbacks created with this
 * presenter.
 */
public class OverseaMainPresenter {
    public Handler handler;
    public OverseaMainActivity activity;
    public DeviceAddDialogManager dialogManager;
    public EventCenter.EventCallback eventHandler;
    public EventCenter.EventCallback innerEventHandler;
    public RouterConfigHelper routerManager;
    public AutoScanHelper scanHelper;

    public OverseaMainPresenter(OverseaMainActivity activity, RouterConfigHelper routerManager, DeviceAddDialogManager dialogManager, AutoScanHelper scanHelper) {
        this.activity = activity;
        this.routerManager = routerManager;
        this.dialogManager = dialogManager;
        this.scanHelper = scanHelper;
        // Both handlers get a reference to this presenter, so they share its state.
        this.eventHandler = new MainEventHandler2(this);
        this.innerEventHandler = new ActivityEventHandler(this);
    }
}
