package cafebabe;

import android.content.DialogInterface;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;

/**
 * The scanned health device's privacy statement accepted: the dialog closes and the add goes on to
 * the Wi-Fi setting page, as for other devices (the guide page's PrivacyStatementClickListener does
 * the same).
 */
public class HealthPrivacyConfirmListener implements DialogInterface.OnClickListener {
    private final AddDeviceScanPresenter presenter;

    private final AddDeviceInfo addDeviceInfo;

    public HealthPrivacyConfirmListener(AddDeviceScanPresenter presenter, AddDeviceInfo addDeviceInfo) {
        this.presenter = presenter;
        this.addDeviceInfo = addDeviceInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        presenter.moveToWifiSetting(presenter.mActivity, addDeviceInfo);
    }
}
