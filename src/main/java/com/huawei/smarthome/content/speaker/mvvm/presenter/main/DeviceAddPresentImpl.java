/*
 * Builds the list of speakers offered for adding. It reads the stored device list, keeps only
 * entries that pass the speaker filter, and copies selected fields of each into a DeviceAddBean.
 * Each requestData call rebuilds the list in full and hands it to the view. dispatchMessage does
 * nothing, so no handler messages are used.
 */
package com.huawei.smarthome.content.speaker.mvvm.presenter.main;

import android.os.Message;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.content.speaker.bean.DeviceAddBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.DeviceAddContract;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Add a device on the main page.
 */
public class DeviceAddPresentImpl extends DeviceAddContract.DeviceAddPresenter {
    public static final String TAG = DeviceAddPresentImpl.class.getSimpleName();

    /**
     * Default quantity
     */
    public static final int DEFAULT_SIZE = 10;


    /**
     * Smart speaker devices
     */
    public static final String DEVICE_TYPE_SMART_SPEAKER = "00A";

    /**
     * Manufacturer ID of Huawei
     */
    public static final String MANUFACTURER_ID_SMART_SPEAKER_HUAWEI = "001";

    /**
     * Manufacturer id of Honor
     */
    public static final String MANUFACTURER_ID_SMART_SPEAKER_HONOR = "002";

    /**
     * Default classification
     */
    public static final String DEFAULT_CATEGORY = "NOT_SHOW";

    /**
     * Device IDs that the filter rejects whatever their type or manufacturer.
     */
    public static final List<String> OPERATOR_SPEAKER_LIST = Arrays.asList("003T", "004L", "004F", "0071", "0043");

    /**
     * The list is rebuilt on each requestData call from the matching devices.
     */
    public ArrayList<DeviceAddBean> mDeviceAddBeanList = new ArrayList<>(DEFAULT_SIZE);

    @Override
    public void dispatchMessage(Message msg) {
    }

    /**
     * An entry passes only if all of these hold: its type is "00A", its device ID is not in
     * OPERATOR_SPEAKER_LIST, its category is not "NOT_SHOW", and its manufacturer ID equals one of
     * the two manufacturer constants. A null type, manufacturer or category rejects the entry. A
     * null device ID is allowed, because the list lookup simply finds no match. Example: type
     * "00A", ID "004L" and manufacturer "001" is rejected by the ID list.
     */
    private boolean isHuaweiSpeaker(MainHelpEntity data) {
        if (data == null) {
            return false;
        }
        String deviceId = data.getDeviceId();
        String smartDeviceType = data.getDeviceTypeId();
        String manufacturerId = data.getManufacturerId();
        String category = data.getCategory();
        if (smartDeviceType == null || manufacturerId == null || category == null) {
            return false;
        }
        boolean isDevSpeaker = smartDeviceType.equals(DEVICE_TYPE_SMART_SPEAKER)
                && !OPERATOR_SPEAKER_LIST.contains(deviceId);
        return isDevSpeaker && !category.equals(DEFAULT_CATEGORY) && (manufacturerId.equals(
                MANUFACTURER_ID_SMART_SPEAKER_HUAWEI) || manufacturerId.equals(MANUFACTURER_ID_SMART_SPEAKER_HONOR));
    }

    @Override
    public void requestData() {
        Log.info(TAG, "requestData");

        ArrayList<MainHelpEntity> deviceBeans = DataBaseApi.getDeviceList();
        // On a null device list the method returns early, leaving the previous list and view
        // unchanged.
        if (deviceBeans == null) {
            Log.warn(TAG, "deviceBeans is null");
            return;
        }

        ArrayList<MainHelpEntity> clearedList = new ArrayList<>(DEFAULT_SIZE);
        for (MainHelpEntity data : deviceBeans) {
            if (data != null && isHuaweiSpeaker(data)) {
                clearedList.add(data);
            }
        }
        // Cleared only after filtering, so repeated calls replace the contents rather than append
        // to them.
        mDeviceAddBeanList.clear();
        for (int i = 0; i < clearedList.size(); i++) {
            DeviceAddBean deviceAddBean = new DeviceAddBean();
            deviceAddBean.setDevName(clearedList.get(i).getDeviceName());
            deviceAddBean.setProId(clearedList.get(i).getDeviceId());
            deviceAddBean.setDevHelp(clearedList.get(i).getHelpDesc());
            // The first icon field becomes the online URL and the second icon field becomes the
            // offline URL.
            deviceAddBean.setDevOnlineUrl(clearedList.get(i).getDeviceIcon());
            deviceAddBean.setDevOfflineUrl(clearedList.get(i).getDeviceIcon1());
            deviceAddBean.setDevType(clearedList.get(i).getDeviceTypeId());
            mDeviceAddBeanList.add(deviceAddBean);
        }
        // The field's own list object is passed to the view; a later requestData clears and
        // refills that same object.
        DeviceAddContract.DeviceAddView view = getView();
        if (view != null) {
            view.updateView(mDeviceAddBeanList);
        }
    }
}
