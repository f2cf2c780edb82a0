/*
 * Waits for the write result of one characteristic, chosen through setUuid, and reports its status
 * to the web page once. Results arrive either from the Android GATT callback or as JSON through
 * onHiLinkSvcCharacteristicWrite. Both paths match the characteristic UUID against mUuid, store
 * the status in mEntity and pass getJsFuncDataUrl to loadJsFunc. loadJsFunc detaches the object
 * through the unbind callback and clears mIsAlive, so both callbacks ignore every later result.
 */
package com.huawei.smarthome.ble.jsentity;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;
import android.webkit.WebView;

import com.huawei.hilink.framework.kit.entity.BleDataTransEntity;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.ble.jscallback.IJsGattCallback;
import com.huawei.smarthome.ble.jscallback.IJsUnbindCallback;

public class JsWriteCharacteristicBuilder extends BaseJsBleGattDataEntity<Integer> {
    public static final String TAG = JsWriteCharacteristicBuilder.class.getSimpleName();

    public String mUuid;
    public boolean mIsAlive = true;

    /**
     * Reports the write result of the configured characteristic to the web page.
     *
     * @param webView web view that receives the callback.
     */
    public JsWriteCharacteristicBuilder(WebView webView) {
        super(webView);
    }

    @Override
    public String getJsFuncDataUrl() {
        // With mFuncName "onWrite" and status 0 this yields javascript:onWrite('0'); string
        // concatenation turns the Integer into text.
        return "javascript:" + mFuncName + "('" + mEntity + "')";
    }

    @Override
    public void loadJsFunc(String code) {
        IJsUnbindCallback<IJsGattCallback> mJsUnbindCallback = this.mJsUnbindCallback;
        if (mJsUnbindCallback != null) {
            mJsUnbindCallback.onRemove(this);
        }
        // Cleared before delegating, so any later write result returns early in both callbacks and
        // the page is called at most once.
        mIsAlive = false;
        super.loadJsFunc(code);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt bluetoothGatt,
        BluetoothGattCharacteristic characteristic, int status) {
        if (!mIsAlive) {
            return;
        }
        // An empty mUuid ends the check here, so no result is reported until setUuid has been
        // called with a non-empty value.
        if (characteristic == null || characteristic.getUuid() == null || TextUtils.isEmpty(mUuid)) {
            return;
        }
        String uuid = characteristic.getUuid().toString();
        // The match is an exact string comparison, and UUID.toString renders lowercase hex, so
        // mUuid matches only when it is given in that form.
        if (TextUtils.equals(uuid, mUuid)) {
            mEntity = status;
            setNativeInfo(mEntity);
            loadJsFunc(getJsFuncDataUrl());
        }
    }

    @Override
    public void onHiLinkSvcCharacteristicWrite(String dataJson) {
        if (!mIsAlive) {
            return;
        }
        BleDataTransEntity entity = JsonUtil.parseObject(dataJson, BleDataTransEntity.class);
        if (entity == null) {
            return;
        }
        if (!TextUtils.isEmpty(mUuid) && TextUtils.equals(entity.getCharacteristicUuid(), mUuid)) {
            mEntity = entity.getStatus();
            setNativeInfo(mEntity);
            loadJsFunc(getJsFuncDataUrl());
        }
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }
}
