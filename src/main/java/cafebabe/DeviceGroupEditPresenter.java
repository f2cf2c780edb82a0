package cafebabe;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupEditActivity;
import com.huawei.app.devicecontrol.devicegroup.model.DeviceGroupViewModel;

/**
 * The device group edit page together with its view model, as the page builds them once its
 * input is read.
 */
public class DeviceGroupEditPresenter {
    public final DeviceGroupEditActivity activity;

    public final DeviceGroupViewModel viewModel;

    public DeviceGroupEditPresenter(DeviceGroupEditActivity activity, DeviceGroupViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }
}
