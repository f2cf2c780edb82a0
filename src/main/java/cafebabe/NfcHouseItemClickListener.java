package cafebabe;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.smarthome.common.entity.house.bean.HouseBasicInfoBean;
import com.huawei.smarthome.deviceadd.ui.activity.NfcDeviceRegisterActivity;

import java.util.List;

/**
 * A house chosen in the NFC register page's house dialog: houses that already have a host are
 * shown unchecked and cannot be chosen; the "new house" entry (first, when offered) creates a new
 * house, any other house becomes the home to switch to before registering. The chosen name stays
 * in the hint text, which reopens the dialog.
 */
public class NfcHouseItemClickListener implements AdapterView.OnItemClickListener {
    public final NfcDeviceRegisterActivity activity;

    public final String[] homeNames;

    public NfcHouseItemClickListener(NfcDeviceRegisterActivity activity, String[] homeNames) {
        this.activity = activity;
        this.homeNames = homeNames;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<HouseBasicInfoBean> houses = activity.mHouseInfoBeans;
        if (houses == null || position < 0 || position >= houses.size()) {
            return;
        }
        HouseBasicInfoBean house = houses.get(position);
        if (house == null || !house.getHouseWithHost()) {
            Logger2.debug(true, NfcDeviceRegisterActivity.TAG, "house already has a host");
            return;
        }
        activity.mSelectItemTemp = position;
        if (activity.mHouseDialog != null && activity.mHouseDialog.isShowing()) {
            activity.mHouseDialog.dismiss();
        }
        if (homeNames != null && position < homeNames.length) {
            activity.mErrorDetailText.setText(homeNames[position]);
        }
        if (activity.mIsNewHouseAdded && position == 0) {
            activity.createNewHome(HouseInfoUtils.getNewHomeName(houses));
        } else {
            activity.mSwitchToHomeId = house.getHomeId();
            activity.setOkButtonFirstShow();
        }
    }
}
