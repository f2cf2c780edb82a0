/*
 * Receives plugin commands packed as a JSON string in the "paramsJsonString" extra and hands each
 * one to the PluginServiceNotifier singleton, chosen by its "functionName" field. Binding clients
 * get a HostRemoteControlBinder instead. In the global region the service stops itself before
 * looking at the intent. The value returned tells Android whether to recreate the service.
 * START_STICKY is returned when a non-empty function name was read or the intent is null; input
 * that is empty or cannot be parsed gets START_NOT_STICKY.
 */
package com.huawei.smarthome.plugin.communicate;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.HostRemoteControlBinder;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.PluginServiceNotifier;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.Locale;

/**
 * 远程控制插件的服务
 */
public class HostRemoteControlService extends Service {
    public static final String logTag = HostRemoteControlService.class.getSimpleName();

    /**
     * Each bind creates a new HostRemoteControlBinder, so no binder state is shared between binds.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new HostRemoteControlBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Outside the supported region the service ends at once and asks not to be recreated.
        if (CustCommUtil.isGlobalRegion()) {
            AppLogger.info(true, logTag, new Object[]{"onStartCommand global region"});
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        // Android passes a null intent when it restarts a sticky service; staying sticky keeps the
        // service alive without doing any work.
        if (intent == null) {
            return Service.START_STICKY;
        }

        String paramsJsonString = intent.getStringExtra("paramsJsonString");
        // A missing or empty extra ends processing without stopping the service explicitly.
        if (TextUtils.isEmpty(paramsJsonString)) {
            AppLogger.warn(true, logTag, new Object[]{"paramsJsonString = null"});
            return Service.START_NOT_STICKY;
        }

        try {
            // A null parse result and a JSONException both end with START_NOT_STICKY.
            JSONObject jsonObject = JsonUtil3.parseJsonObject(paramsJsonString);
            if (jsonObject == null) {
                AppLogger.warn(true, logTag, new Object[]{"jsonObject == null"});
                return Service.START_NOT_STICKY;
            }

            String functionName = jsonObject.getString("functionName");
            if (!TextUtils.isEmpty(functionName)) {
                switch (functionName) {
                    case "voipNotification":
                        String uuid = jsonObject.getString("uuid");
                        if (TextUtils.isEmpty(uuid)) {
                            AppLogger.warn(true, logTag, new Object[]{"uuid is empty"});
                            return Service.START_NOT_STICKY;
                        }
                        // Lowercasing with Locale.ENGLISH keeps the uuid the same on every device
                        // locale, so "ABC-1" always becomes "abc-1".
                        PluginServiceNotifier.getInstance().handleVoipNotification(uuid.toLowerCase(Locale.ENGLISH));
                        break;
                    case "notifyPluginAlarmMessage":
                        PluginServiceNotifier.getInstance().notifyAlarmMessage(jsonObject, "clickNotification");
                        break;
                    case "messageCenterJumpPlugin":
                        AppLogger.info(true, logTag, new Object[]{"messageCenterJumpPlugin"});
                        PluginServiceNotifier.getInstance().handleMessageCenterJump(jsonObject);
                        break;
                    default:
                        break;
                }
                // Unknown function names fall through the default branch and still return
                // START_STICKY.
                return Service.START_STICKY;
            }
        } catch (JSONException e) {
            AppLogger.error(true, logTag, new Object[]{"JSONException"});
        }
        return Service.START_NOT_STICKY;
    }
}
