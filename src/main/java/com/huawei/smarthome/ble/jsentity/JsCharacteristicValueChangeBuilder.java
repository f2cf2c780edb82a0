/*
 * Forwards characteristic change notifications to a JavaScript callback, from either a GATT
 * callback or a HiLink service callback carrying JSON. Both paths write the characteristic id and
 * the value as a string into the shared entity, pass it to setNativeInfo and then load the
 * callback URL. Nothing is sent until the entity has been set.
 */
package com.huawei.smarthome.ble.jsentity;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.webkit.WebView;

import cafebabe.LogMasker;

import com.huawei.hilink.framework.kit.entity.BleDataTransEntity;
import com.huawei.hilink.framework.kit.utils.JsonUtil;

/**
 * JsCharacteristicValueChangeBuilder class
 *
 */
public class JsCharacteristicValueChangeBuilder
        extends BaseJsBleGattDataEntity<JsCharacteristicValueChangeInfo> {
    public static final String TAG = JsCharacteristicValueChangeBuilder.class.getSimpleName();

    /**
     * 构造函数
     *
     * @param webView WebView
     */
    public JsCharacteristicValueChangeBuilder(WebView webView) {
        super(webView);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic) {
        if (mEntity == null) {
            return;
        }
        // Without a UUID there is no characteristic id to report, so the notification is dropped.
        if (null == characteristic || null == characteristic.getUuid()) {
            return;
        }
        LogMasker.maskData(characteristic.getUuid().toString());

        // The raw value bytes are turned into a string by LogMasker.byteArrayToString before being
        // stored as data.
        String characterChanged = LogMasker.byteArrayToString(characteristic.getValue());
        mEntity.setData(characterChanged);
        mEntity.setCharacteristicId(characteristic.getUuid().toString());
        setNativeInfo(mEntity);
        loadJsFunc(getJsFuncDataUrl());
    }

    @Override
    public void onHiLinkSvcCharacteristicChanged(String intent) {
        if (mEntity == null) {
            return;
        }
        BleDataTransEntity transEntity = JsonUtil.parseObject(intent,
                BleDataTransEntity.class);
        // An intent that parses to no transfer entity is dropped without a callback.
        if (transEntity == null) {
            return;
        }
        String uuidString = transEntity.getCharacteristicUuid();
        LogMasker.maskData(uuidString);

        String characterChanged = transEntity.getData();
        mEntity.setData(characterChanged);
        mEntity.setCharacteristicId(uuidString);
        setNativeInfo(mEntity);
        loadJsFunc(getJsFuncDataUrl());
    }
}
