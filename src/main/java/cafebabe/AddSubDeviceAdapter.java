package cafebabe;

import android.content.Context;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeListActivity;

import java.util.List;

/**
 * The sub-device types a bridge accepts, each row with its name and icon.
 */
public class AddSubDeviceAdapter extends AddBridgeListActivity.BridgeListAdapter {
    public AddSubDeviceAdapter(Context context, List<MainHelpEntity> entities) {
        super(context);
        this.entities = entities;
    }
}
