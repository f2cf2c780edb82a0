/*
 * Answers one characteristic read request with a JavaScript callback. A GATT or HiLink read is
 * accepted only while the builder is alive and only for the UUID given to setUuid. The first
 * accepted read fills the data and error code and loads the URL. Loading marks the builder dead
 * and asks the unbind callback to remove it, so later reads are ignored.
 */
package com.huawei.smarthome.ble.jsentity;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;
import android.webkit.WebView;

import cafebabe.LogMasker;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.BleDataTransEntity;
import com.huawei.hilink.framework.kit.utils.JsonUtil;

/**
 * JsReadCharacteristicBuilder class
 *
 */
public class JsReadCharacteristicBuilder extends BaseJsBleGattDataEntity<JsReadCharacteristicInfo> {
    public static final String TAG = JsReadCharacteristicBuilder.class.getSimpleName();

    @JSONField(name = "UUID")
    public String mUuid;

    /**
     * Cleared on the first loadJsFunc call and never set again, which makes the builder
     * single-use.
     */
    public boolean mIsAlive = true;

    /**
     * 构造函数
     *
     * @param webView WebView
     */
    public JsReadCharacteristicBuilder(WebView webView) {
        super(webView);
    }

    @Override
    public void loadJsFunc(String url) {
        mIsAlive = false;
        if (mJsUnbindCallback != null) {
            mJsUnbindCallback.onRemove(this);
        }
        super.loadJsFunc(url);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic, int status) {
        if (!mIsAlive) {
            return;
        }
        if (characteristic == null) {
            return;
        }
        // The match is an exact string comparison, and UUID.toString gives lowercase hex, so mUuid
        // must be lowercase to match a GATT read. An empty mUuid matches nothing.
        if (TextUtils.isEmpty(mUuid) || !TextUtils.equals(characteristic.getUuid().toString(), mUuid)) {
            return;
        }
        byte[] value = characteristic.getValue();
        String realValue = LogMasker.byteArrayToString(value);
        if (mEntity != null) {
            mEntity.setData(realValue);
            // A matched read reports error code 0 on success, otherwise the GATT status.
            mEntity.setErrCode(status == BluetoothGatt.GATT_SUCCESS ? 0 : status);
            setNativeInfo(mEntity);
        }
        // The URL is loaded even when the entity is null, so the builder still finishes.
        loadJsFunc(getJsFuncDataUrl());
    }

    @Override
    public void onHiLinkSvcCharacteristicRead(String intent) {
        BleDataTransEntity transEntity = JsonUtil.parseObject(intent,
                BleDataTransEntity.class);
        if (transEntity == null) {
            return;
        }
        if (!mIsAlive) {
            return;
        }

        if (TextUtils.isEmpty(mUuid)
                || !TextUtils.equals(transEntity.getCharacteristicUuid(), mUuid)) {
            return;
        }
        String realValue = transEntity.getData();
        if (mEntity != null) {
            mEntity.setData(realValue);
            // A matched HiLink read always reports error code 0, since no status arrives on this
            // path.
            mEntity.setErrCode(0);
            setNativeInfo(mEntity);
        }
        loadJsFunc(getJsFuncDataUrl());
    }

    /**
     * 设置UUID
     *
     * @param uuid 设置 UUID
     */
    public void setUuid(String uuid) {
        this.mUuid = uuid;
    }
}
