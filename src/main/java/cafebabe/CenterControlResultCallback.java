/*
 * Handles the result of a request made for a center-control banner card. On error code 0 with
 * non-null data, it parses the data into a list of device entities and passes that list, with the
 * entity given at construction, to the card view's UI-thread update.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.centercontrol.CenterControlBannerCardView;

public class CenterControlResultCallback implements BaseResultCallback {
    public final CenterControlBannerCardView view;
    public final AiLifeDeviceEntity entity;

    public CenterControlResultCallback(CenterControlBannerCardView centerControlBannerCardView, AiLifeDeviceEntity aiLifeDeviceEntity) {
        this.view = centerControlBannerCardView;
        this.entity = aiLifeDeviceEntity;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        // Any non-zero error code, or a null payload on success, leaves the card unchanged.
        if (errorCode != 0) {
            String unused = CenterControlBannerCardView.TAG;
        } else if (data != null) {
            CenterControlBannerCardView.updateCardOnUiThread(this.view, DeviceStatistic.parseArray(data, AiLifeDeviceEntity.class), this.entity);
        }
    }
}
