package com.huawei.perrier.ota.fiji.activity;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.network.HOTAService;

/**
 * The update page of the earphones: the eyewear's update page with the earphones' layout, whose
 * firmware comes as a full package (HOTA) instead of the eyewear's parameter components (COTA).
 */
public class OTAActivity extends com.huawei.perrier.ota.eyewear.activity.OTAActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_ota_fiji;
    }

    @Override
    public void checkVersion(HOTAService service) {
        titleText.setText(R.string.checking_update);
        service.checkHotaVersion(true);
    }

    @Override
    public void downloadFirmware(HOTAService service) {
        service.downloadHotaFirmware();
    }
}
