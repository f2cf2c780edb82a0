/*
 * Bottom control button that acts as a two-state switch, choosing between the on and off title
 * resources given at construction for each value pushed in.
 */
package com.huawei.app.devicecontrol.view.dynamicview;

import android.content.Context;

import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;

public class SwitchControlButton extends DeviceBottomControlButton {

    public int onTitleRes;
    public int offTitleRes;

    public SwitchControlButton(Context context, String serviceId, CharacteristicInfo info,
                               int onTitleRes, int offTitleRes) {
        super(context, serviceId, info);
        this.onTitleRes = onTitleRes;
        this.offTitleRes = offTitleRes;
    }

    @Override
    public void updateValue(Object obj) {
        // Null and the Integer 1 both show the off title, unselected. Any other value, such as 0,
        // a Long 1 or the string "1", shows the on title, selected.
        if (obj == null) {
            this.setSelected(false);
            this.setTitle(offTitleRes);
        } else if (obj instanceof Integer && (int) obj == 1) {
            this.setSelected(false);
            this.setTitle(offTitleRes);
        } else {
            this.setSelected(true);
            this.setTitle(onTitleRes);
        }
    }
}
