/*
 * Handles a get-property API call over Bluetooth. handle passes the JSON request to getProperty,
 * which validates it and forwards a property request to the AiLifeProxy. The proxy's result is
 * relayed to the RemoteCallback, and any RemoteException from that callback is logged rather than
 * thrown.
 */
package cafebabe;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.utils.JsonUtil;

/**
 * 文件描述：通过蓝牙获取设备属性的处理类
 */
public class BleGetPropertyHandler implements ApiHandler
{
    @Override
    public void handle(String deviceId, String jsonRequest, RemoteCallback target)
    {
        Logger2.info(true, "cafebabe.dk5", new Object[] {"BleGetPropertyHandler enter"});
        try
        {
            getProperty(jsonRequest, target);
        }
        catch (RemoteException exception)
        {
            Logger2.error(true, "cafebabe.dk5", new Object[] {"getproperty RemoteException error"});
        }
    }

    /**
     * A null target returns silently. Every other failure reports code -1 with a reason:
     * unparsable JSON, missing deviceId or bleMac, or no proxy.
     */
    public final void getProperty(String jsonRequest, RemoteCallback target) throws RemoteException
    {
        if (target == null)
        {
            return;
        }
        JSONObject json = JsonUtil.parseObject(jsonRequest);
        if (json == null)
        {
            target.onFailure(-1, "params json error", null);
            Logger2.warn(true, "cafebabe.dk5", new Object[] {"params json error"});
            return;
        }
        String deviceId = json.getString("deviceId");
        String bleMac = json.getString("bleMac");
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(bleMac))
        {
            target.onFailure(-1, "params key error", null);
            Logger2.warn(true, "cafebabe.dk5", new Object[] {"params key error"});
            return;
        }
        // "data" is optional. If it is absent, customData is whatever getString returns for a
        // missing key.
        String data = json.getString("data");
        Bundle bundle = StringUtils2.bundleTwoStrings("deviceId", deviceId, "customData", data);
        bundle.putString("bleMac", bleMac);
        // The Bundle carries deviceId, customData, bleMac and a fixed protType of 3 to
        // modifyDevicePropertyEx.
        bundle.putInt("protType", 3);
        Logger2.info(true, "cafebabe.dk5", new Object[] {"BleGetPropertyHandler", LogMasker.maskSensitive(deviceId)});
        AiLifeProxy proxy = AppContext2.aiLifeProxy;
        if (proxy == null)
        {
            target.onFailure(-1, "proxy is null", null);
            Logger2.warn(true, "cafebabe.dk5", new Object[] {"proxy is null"});
            return;
        }
        proxy.modifyDevicePropertyEx(deviceId, bundle, new BaseCallback<Object>()
        {
            @Override
            public void onResult(int code, String message, Object array)
            {
                try
                {
                    Logger2.info(true, "cafebabe.dk5",
                        new Object[] {"BleGetPropertyHandler", LogMasker.maskSensitive(deviceId), "code:", code});
                    String json;
                    // A null result is passed on as an empty string, so the target never receives
                    // a null payload.
                    if (array == null)
                    {
                        json = "";
                    }
                    else
                    {
                        json = array.toString();
                    }
                    // Only code 0 is a success. Any other code reaches onFailure with the proxy's
                    // code and message unchanged.
                    if (code == 0)
                    {
                        target.onSuccess(code, message, json);
                    }
                    else
                    {
                        target.onFailure(code, message, json);
                    }
                }
                catch (RemoteException exception)
                {
                    Logger2.error(true, "cafebabe.dk5", new Object[] {"BleGetPropertyHandler callback error"});
                }
            }
        });
    }
}
