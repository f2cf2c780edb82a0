package com.huawei.hiscenario;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.BundleWrapper;

import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.bean.DeviceSelectListBean;
import com.huawei.wisescenario.dialog.smarthome.ActionDialog;
import com.huawei.wisescenario.fragment.create.deviceselect.DeviceMultiSelectFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logic of the multi device select page: the devices of one merged row of the device select page
 * (the "current_multi_device;" argument, select mode "event_action_type"), checkable one by one or
 * all at once; the picked devices then go through the same ability query as a single pick.
 */
public class DeviceMultiSelectLogic extends DeviceSelectPresenter {
    public static final Logger LOG = LoggerFactory.getLogger(DeviceMultiSelectLogic.class);

    private static final String FRAGMENT_TAG = "deviceSelectFragment";

    public BundleWrapper mBundle;

    /**
     * Set while the page is hidden; a hidden page is not redrawn.
     */
    public boolean hidden;

    public DeviceMultiSelectLogic(DeviceMultiSelectFragment fragment, Handler handler) {
        super(fragment.getContext(), handler);
        this.fragmentRef = new WeakReference<>(fragment);
        this.devices = new ArrayList<>();
    }

    public void loadBundle(BundleWrapper bundle) {
        mBundle = bundle;
        refreshData();
        refreshView();
    }

    /**
     * Reads the merged row and its devices from the page arguments; merged rows are only built
     * on the action page, so that is the page the picks belong to unless the arguments name another.
     */
    public void refreshData() {
        if (mBundle == null || mBundle.bundle == null) {
            return;
        }
        Object multiDevice = mBundle.bundle.getSerializable("current_multi_device;");
        if (!(multiDevice instanceof DeviceBaseLogicInfo)) {
            LOG.error("no multi device in the page arguments");
            return;
        }
        selectedDevice = (DeviceBaseLogicInfo) multiDevice;
        selectMode = mBundle.getInt("event_action_type", 2);
        String resource = mBundle.getString("resource");
        fragmentTag = TextUtils.isEmpty(resource) ? "addActionFragment" : resource;
        List<DeviceBaseLogicInfo> subDevices = new ArrayList<>();
        if (selectedDevice.subDevices != null) {
            for (DeviceBean device : selectedDevice.subDevices) {
                if (device instanceof DeviceBaseLogicInfo) {
                    subDevices.add((DeviceBaseLogicInfo) device);
                }
            }
        }
        devices = subDevices;
    }

    /**
     * Posts the device list (message 0, or 3 when empty) and the button state (message 1).
     */
    public void refreshView() {
        if (hidden || mHandler == null) {
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(devices.isEmpty() ? 3 : 0, devices));
        mHandler.sendEmptyMessage(1);
    }

    public boolean isAllSelected() {
        if (devices == null || devices.isEmpty()) {
            return false;
        }
        for (DeviceBaseLogicInfo device : devices) {
            if (!device.checked) {
                return false;
            }
        }
        return true;
    }

    /**
     * Row taps toggle the check in the adapter; only the search icon needs the logic.
     */
    @Override
    public void onItemAction(View view, int position, int type, RecyclerView.ViewHolder holder) {
        if (position < 0 || position >= devices.size()) {
            return;
        }
        if (view.getId() == R.id.create_add_action_item_device_search_icon_container) {
            showQuickSearchDialog(position);
        }
    }

    /**
     * Hands the page's add result to the host, as the device select page does: request 1000 the
     * picked actions, 1002 the event module, 1001 the condition module (result 3001 each).
     */
    public void handleActivityResult(int requestCode, int resultCode, String module) {
        Context context = mContext.get();
        if (resultCode != 3001 || TextUtils.isEmpty(module) || !(context instanceof SceneCreateHost)) {
            return;
        }
        SceneCreateHost callback = (SceneCreateHost) context;
        if (requestCode == 1000) {
            try {
                DeviceSelectListBean listBean = GsonUtils.fromJson(module, DeviceSelectListBean.class);
                List<ScenarioAction> actions = GsonUtils.fromJson(listBean.getResult(),
                    new ActionDialog.ActionListTypeToken().getType());
                callback.onSelectedActions(FRAGMENT_TAG, actions, "action");
            } catch (ScenarioException e) {
                LOG.error("parse actionEventModule|actionList failed");
            }
        } else if (requestCode == 1002) {
            callback.openDeviceSelect(FRAGMENT_TAG, module, "event");
        } else if (requestCode == 1001) {
            callback.openDeviceSelect(FRAGMENT_TAG, module, "condition");
        }
    }
}
