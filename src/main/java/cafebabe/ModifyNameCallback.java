package cafebabe;

/**
 * Answer of renaming an interconnect device through the home manager; handled as the rename of
 * other devices in DeviceAddPresenter.
 */
public class ModifyNameCallback implements BaseResultCallback {
    public final DeviceAddPresenter presenter;

    public ModifyNameCallback(DeviceAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode == 0) {
            DeviceAddPresenter.onModifyNameSuccess(presenter);
        } else {
            DeviceAddPresenter.onModifyNameFailed(presenter, errorCode);
        }
    }
}
