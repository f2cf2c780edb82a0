package cafebabe;

import com.huawei.perrier.goer.CompGoerApi;
import com.huawei.perrier.ota.spp.entity.DeviceVersion;

/**
 * The glasses' version answer while they are added: firmware (software) version, hardware version
 * and serial number go to the connector the add flow set on CompGoerApi; a failure hands it three
 * nulls, which the add flow treats as a timeout.
 */
public class GoerVersionListener implements RequestCallback2 {
    private final CompGoerApi compGoerApi;

    public GoerVersionListener(CompGoerApi compGoerApi) {
        this.compGoerApi = compGoerApi;
    }

    @Override
    public void onSuccess(Object data) {
        DeviceInfoCallback connector = compGoerApi.connector;
        if (connector == null) {
            return;
        }
        if (data instanceof DeviceVersion) {
            DeviceVersion version = (DeviceVersion) data;
            connector.onDeviceInfoResult(version.getDevice_soft_version(), version.getDevice_version(),
                version.getDevice_sn());
        } else {
            connector.onDeviceInfoResult(null, null, null);
        }
    }

    @Override
    public void onFailed(int reason) {
        DeviceInfoCallback connector = compGoerApi.connector;
        if (connector != null) {
            connector.onDeviceInfoResult(null, null, null);
        }
    }
}
