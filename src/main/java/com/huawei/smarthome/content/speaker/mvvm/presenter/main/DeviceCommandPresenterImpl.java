/*
 * Loads one device-command data set from local storage and the network and shows its entries in
 * the view. The model callback posts each success to the handler as a MESSAGE_GET_CONTENT_SUCCESS
 * message, with arg1 as status and arg2 as source. dispatchMessage stores the bean and refreshes
 * the view. A network result always replaces the bean and refreshes at once. A local result is
 * kept only while no network result has arrived, and the first local arrival also triggers a
 * one-time refresh.
 */
package com.huawei.smarthome.content.speaker.mvvm.presenter.main;

import android.os.Message;
import android.util.SparseBooleanArray;

import com.huawei.smarthome.content.speaker.bean.DeviceCommandBean;
import com.huawei.smarthome.content.speaker.mvvm.contract.main.DeviceCommandContract;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.ArrayList;

/**
 * command fragment
 */
public class DeviceCommandPresenterImpl extends DeviceCommandContract.AbsDeviceCommandPresenter {
    public static final String TAG = DeviceCommandPresenterImpl.class.getSimpleName();

    public static final int MESSAGE_GET_CONTENT_SUCCESS = 400;

    public static final int DATA_STATUS_SUCCESS = 10;

    public static final int DATA_FROM_LOCAL = 1;
    public static final int DATA_FROM_NETWORK = 2;
    public static final int DATA_SIZE = 3;
    /**
     * Keyed by message code, with only MESSAGE_GET_CONTENT_SUCCESS ever put. A key that is missing
     * reads as false.
     */
    public SparseBooleanArray mLocalDataStatus = new SparseBooleanArray(DATA_SIZE);
    /**
     * Set once the network copy arrives, which stops later local copies from replacing it.
     */
    public SparseBooleanArray mNetworkDataStatus = new SparseBooleanArray(DATA_SIZE);
    /**
     * Keeps the local-completion refresh from running more than once; nothing in this class resets
     * it.
     */
    public boolean mLocalHasUpdated = false;
    public DeviceCommandBean mDeviceCommandBean;

    @Override
    public void dispatchMessage(Message msg) {
        if (msg == null) {
            Log.warn(TAG, "dispatch message is null");
            return;
        }
        Log.info(TAG, "dispatch message: ", msg.what,
                ", from: ", msg.arg2, ", status: ", msg.arg1);
        switch (msg.what) {
            case MESSAGE_GET_CONTENT_SUCCESS:
                dealDeviceCommendData(msg);
                break;
            default:
                Log.warn(TAG, "not support msg: ", msg.what);
                return;
        }
        // With only one tracked key, the refresh fires on the first local success after
        // requestData. If requestData has not run, the array is empty, so the first handled
        // message triggers the refresh.
        if (!mLocalHasUpdated) {
            boolean allReady = true;
            for (int i = 0; i < mLocalDataStatus.size(); i++) {
                if (!mLocalDataStatus.valueAt(i)) {
                    allReady = false;
                    break;
                }
            }
            if (allReady) {
                Log.info(TAG, "update local");
                updateData();
                mLocalHasUpdated = true;
            }
        }
    }

    @Override
    public void requestData() {
        Log.info(TAG, "requestData");
        mModel
                .requestContentData(DeviceCommandContract.RequestType.BOTH,
                        mContentDataCallback);
        mNetworkDataStatus.put(MESSAGE_GET_CONTENT_SUCCESS, false);
        mLocalDataStatus.put(MESSAGE_GET_CONTENT_SUCCESS, false);
    }

    private void dealDeviceCommendData(Message msg) {
        int status = msg.arg1;
        int from = msg.arg2;
        Object object = msg.obj;
        if (status == DATA_STATUS_SUCCESS) {
            // A wrong object type drops the message without touching any flag.
            if (!(object instanceof DeviceCommandBean)) {
                Log.warn(TAG, "banner data is not BannerBean");
                return;
            }
            // Example: the network bean arrives first and the local one second. The local bean is
            // not stored, but the local flag is set, so the one-time refresh redraws with the
            // network data.
            if (from == DATA_FROM_LOCAL) {
                if (!mNetworkDataStatus.get(MESSAGE_GET_CONTENT_SUCCESS)) {
                    Log.info(TAG, "update banner data");
                    mDeviceCommandBean = (DeviceCommandBean) object;
                }
                mLocalDataStatus.put(MESSAGE_GET_CONTENT_SUCCESS, true);
            } else if (from == DATA_FROM_NETWORK) {
                Log.info(TAG, "update banner data");
                mDeviceCommandBean = (DeviceCommandBean) object;
                mNetworkDataStatus.put(MESSAGE_GET_CONTENT_SUCCESS, true);
                updateData();
            } else {
                Log.warn(TAG, "not support from type: ", from);
            }
        } else {
            // A failure clears only the flag for its source and keeps the stored bean.
            if (from == DATA_FROM_LOCAL) {
                mLocalDataStatus.put(MESSAGE_GET_CONTENT_SUCCESS, false);
            }
            if (from == DATA_FROM_NETWORK) {
                mNetworkDataStatus.put(MESSAGE_GET_CONTENT_SUCCESS, false);
            }
        }
    }

    /**
     * Copies the bean's info entries into a new list for the view. A null bean or a null info list
     * gives an empty list.
     */
    private void updateData() {
        Log.info(TAG, "updateData");
        ArrayList<DeviceCommandBean.DeviceCommandData> dataBeans = new ArrayList<>();
        if (mDeviceCommandBean != null && mDeviceCommandBean.getInfos() != null) {
            dataBeans.addAll(mDeviceCommandBean.getInfos());
        }
        DeviceCommandContract.DeviceCommandView view = getView();
        if (view != null) {
            view.updateView(dataBeans);
        }
    }

    /**
     * The failure methods only log and post nothing, so the stored bean and flags stay as they
     * were.
     */
    public final DeviceCommandContract.Callback<DeviceCommandBean, Exception> mContentDataCallback =
            new DeviceCommandContract.Callback<DeviceCommandBean, Exception>() {
                @Override
                public void onLocalSuccess(DeviceCommandBean deviceCommandBean) {
                    Log.info(TAG, "onLocalSuccess");
                    if (mHandler != null) {
                        mHandler.obtainMessage(MESSAGE_GET_CONTENT_SUCCESS, DATA_STATUS_SUCCESS,
                                DATA_FROM_LOCAL, deviceCommandBean)
                                .sendToTarget();
                    }
                }

                @Override
                public void onLocalFail(Exception e) {
                    Log.warn(TAG, "onLocalFail");
                }

                @Override
                public void onRequestSuccess(DeviceCommandBean deviceCommandBean) {
                    Log.info(TAG, "onRequestSuccess");
                    if (mHandler != null) {
                        mHandler.obtainMessage(MESSAGE_GET_CONTENT_SUCCESS, DATA_STATUS_SUCCESS,
                                DATA_FROM_NETWORK, deviceCommandBean)
                                .sendToTarget();
                    }
                }

                @Override
                public void onRequestFail(Exception e) {
                    Log.warn(TAG, "onRequestFail: content");
                }
            };
}
