package cafebabe;

import com.huawei.smarthome.common.entity.hag.cards.DeviceEntity;

import java.util.List;

/**
 * Presenter of the resident device card edit page. The cards live in the card service of the
 * launcher's card screen, whose endpoint is not in the tree: loads and saves are not sent and end
 * in the page's failed state.
 */
public class ResidentCardEditPresenterImpl implements ResidentCardEditPresenter {
    private static final String TAG = "ResidentCardEditPresenterImpl";

    public final ResidentCardEditView view;

    public ResidentCardEditPresenterImpl(ResidentCardEditView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // The resident card endpoint is not in the tree.
        Logger2.warn(true, TAG, "resident card source not available");
        if (view != null) {
            view.onLoadingFailed();
        }
    }

    @Override
    public void refreshDevices() {
        start();
    }

    @Override
    public void saveDevices(List<DeviceEntity> residentCards, List<DeviceEntity> moreDevices) {
        // The resident card endpoint is not in the tree: nothing is sent, and the page gets the
        // failure as for a load.
        Logger2.warn(true, TAG, "resident card save not available");
        if (view != null) {
            view.onLoadingFailed();
        }
    }
}
