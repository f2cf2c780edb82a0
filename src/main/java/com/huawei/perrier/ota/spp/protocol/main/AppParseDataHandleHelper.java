package com.huawei.perrier.ota.spp.protocol.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cafebabe.ByteUtils2;
import cafebabe.DeviceBatteryListener;
import cafebabe.DeviceVersionListener;
import cafebabe.DoubleClickListener;
import cafebabe.LegacyDeviceChecker;
import cafebabe.LongPressListener;
import cafebabe.ShortNameLogger;
import cafebabe.OtaFileCheckListener;
import cafebabe.OtaRequestListener;
import cafebabe.SchedulerHolder;
import cafebabe.ShortPressListener;
import cafebabe.SlideListener;
import cafebabe.OtaDeviceData;

import com.huawei.perrier.ota.spp.entity.BatteryInfo;
import com.huawei.perrier.ota.spp.entity.LanguageInfo;
import com.huawei.perrier.ota.spp.entity.OTAData;
import com.huawei.perrier.ota.spp.entity.OTASize;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Iterator;

public class AppParseDataHandleHelper {
    private static final String TAG = "AppParseDataHandleHelper";

    public static volatile int completeRatio = 100;

    public static volatile int serviceState;

    public static volatile int errorState;

    public Handler messageHandler;

    public OtaProgressHandler progressHandler = new OtaProgressHandler(Looper.getMainLooper());

    public class OtaProgressHandler extends Handler {
        public OtaProgressHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (message == null) {
                return;
            }
            if (message.what == 1000) {
                Bundle bundle = message.getData();
                if (bundle != null) {
                    int ratioT = bundle.getInt("ratioT");
                    int totalFileSize = bundle.getInt("totalSize");
                    if (ratioT >= 100) {
                        ratioT = 100;
                        // 停止发送
                        SchedulerHolder scheduler = SchedulerHolder.InstanceHolder.INSTANCE;
                        scheduler.state = 0;
                        try {
                            if (scheduler.executor != null) {
                                scheduler.executor.shutdownNow();
                            }
                        } catch (Exception e) {
                            // shutdown failures are ignored
                        }
                        scheduler.executor = null;

                        // 发送结束
                        AppParseDataHandleHelper.this.progressHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                OtaDeviceData model = new OtaDeviceData();
                                model.mode = 9;
                                model.type = 6;
                                model.success = true;
                                model.response = 1;
                                ProtocolAPI.getInstance().onDeviceData(model);
                            }
                        }, 500L);
                    }
                    OTASize otaSize = new OTASize();
                    OtaDeviceData model = new OtaDeviceData();
                    model.mode = 9;
                    model.type = 5;
                    model.success = true;
                    otaSize.setPackageValidSize(totalFileSize);
                    otaSize.setReceivedFileSize(totalFileSize * ratioT / 100);
                    model.response = otaSize;
                    ProtocolAPI.getInstance().onDeviceData(model);
                }
            }
        }
    }

    public enum Singleton {
        SINGLETON;
        public AppParseDataHandleHelper singleton = new AppParseDataHandleHelper();

        public AppParseDataHandleHelper getSingleTon() {
            return singleton;
        }
    }

    public static AppParseDataHandleHelper getInstance() {
        return Singleton.SINGLETON.getSingleTon();
    }

    public AppParseDataHandleHelper() {
    }

    /**
     * Decodes UTF-8 bytes; returns null for null or empty input.
     */
    public static String bytesToString(AppParseDataHandleHelper helper, byte[] bytes) {
        return bytes != null && bytes.length != 0 ? new String(bytes, Charset.forName("utf-8")) : null;
    }

    public final boolean isValidData(byte[] data, int begin) {
        if (data == null || data.length < 3 || begin < 0 || begin >= data.length) {
            ShortNameLogger.info(TAG, "getStringValue invalid data");
            return false;
        }
        return true;
    }

    public final int parseErrorCode(byte[] data) {
        int ret;
        if (data.length < 8 || 127 != data[2] || 4 != data[3]) {
            ret = -1;
        } else {
            ret = ByteUtils2.toInt(data[4], data[5], data[6], data[7]);
        }
        return ret;
    }

    // Reads a TLV value of one or two bytes starting at the type byte.
    public final int readValue(byte[] data, int begin) {
        if (!isValidData(data, begin) || begin + 1 >= data.length) {
            return -1;
        }
        byte param1;
        byte param2;
        switch (data[begin + 1]) {
            case 1:
                if (begin + 2 >= data.length) {
                    return -1;
                }
                param1 = 0;
                param2 = data[begin + 2];
                break;
            case 2:
                if (begin + 3 >= data.length) {
                    return -1;
                }
                param1 = data[begin + 2];
                param2 = data[begin + 3];
                break;
            default:
                param1 = 0;
                param2 = 0;
                break;
        }
        return ByteUtils2.toUnsignedShort(param1, param2);
    }

    public final int nextFieldOffset(byte[] data, int begin) {
        if (!isValidData(data, begin) || begin + 1 >= data.length || data[begin + 1] < 0) {
            return -1;
        }
        return begin + 2 + data[begin + 1];
    }

    public final String readString(byte[] data, int begin) {
        if (!isValidData(data, begin) || begin + 1 >= data.length) {
            return null;
        }
        int length = data[begin + 1];
        if (length < 0) {
            return null;
        }
        int end = Math.min(begin + 2 + length, data.length);
        byte[] subData =
            Arrays.copyOfRange(data, begin + 2, end);
        return new String(subData, Charset.forName("utf-8"));
    }

    /**
     * Dispatches an app layer frame by its service id (byte 0) and command id (byte 1).
     */
    // CHECKSTYLE:OFF
    public void parseData(byte[] data) {
        int begin = 0;

        if (data.length < 2) {
            ShortNameLogger.warn(TAG, "Receive app layer data length < 2!");
            return;
        }
        ShortNameLogger.info(TAG, "parseData service id:" + data[begin]);
        switch (data[begin]) {
            // 连接管理
            case 1:
                switch (data[begin + 1]) {
                    // 连接建立信息
                    case 1:
                        if (data.length < 17) {
                            ShortNameLogger.warn(TAG, "parseLinkParameters type or length error!");
                            break;
                        }
                        OtaDeviceData state = new OtaDeviceData();
                        state.mode = data[0];
                        state.type = data[1];
                        state.success = true;
                        state.response = state.success;
                        if (data[2] == 1 && (data[3] & 0xff) == 1) {
                            if (data[4] != 2) {
                                ShortNameLogger.warn(TAG, "Protocol version different.");
                            }
                        }

                        if (data[5] == 2 && (data[6] & 0xff) == 2) {
                            LegacyDeviceChecker.protocolLevel =
                                ByteUtils2.toUnsignedShort(data[7], data[8]);
                        }

                        if (data[9] == 3 && (data[10] & 0xff) == 2) {
                            byte softVersion = data[11];
                            byte uiVersion = data[12];
                        }

                        if (data[13] == 4 && (data[14]
                            & 0xff) == 2) {
                            LegacyDeviceChecker.linkValue = ByteUtils2.toUnsignedShort(data[15], data[16]);

                        }
                        ProtocolAPI.getInstance().receiveResponse(state);
                        break;
                    // app发送支持的服能力
                    case 2:
                        if (data.length < 4) {
                            ShortNameLogger.warn(TAG, "parseGetServiceAbility type or length error!");
                            break;
                        }
                        OtaDeviceData modelState = new OtaDeviceData();
                        modelState.mode = data[0];
                        modelState.type = data[1];
                        modelState.success = true;
                        modelState.response = Arrays.copyOfRange(data, 4, data.length);
                        ProtocolAPI.getInstance().receiveResponse(modelState);
                        break;
                    // app发送支持的命令能力
                    case 3:
                        if (data.length < 4) {
                            ShortNameLogger.warn(TAG, "parseGetCommandAbility type or length error!");
                            break;
                        }
                        OtaDeviceData modelStatus = new OtaDeviceData();
                        modelStatus.mode = data[0];
                        modelStatus.type = data[1];
                        modelStatus.success = true;
                        modelStatus.response = modelStatus.success;
                        ProtocolAPI.getInstance().receiveResponse(modelStatus);
                        break;
                    // 软件版本
                    case 7:
                        ShortNameLogger.info(TAG, "parseDeviceVersion: ");
                        if (data.length < 4) {
                            ShortNameLogger.warn(TAG, "parseDeviceVersion type or length error!");
                            break;
                        }
                        ByteUtils2.dispatchResponse(
                            2,
                            data,
                            new DeviceVersionListener(this, data));
                        break;
                    // 电量请求
                    case 8:
                        if (data.length < 5) {
                            ShortNameLogger.warn(TAG, "parseDeviceBattery type or length error!");
                            break;
                        }
                        ByteUtils2.dispatchResponse(
                            2,
                            data,
                            new DeviceBatteryListener(this, data));
                        break;
                    // 重置设备
                    case 13:
                        if (data.length != 8) {
                            ShortNameLogger.warn(TAG, "parseResetFactory type or length error!");
                            break;
                        }
                        int errorCodeValue = parseErrorCode(data);
                        OtaDeviceData holderModel = new OtaDeviceData();
                        holderModel.mode = data[0];
                        holderModel.type = data[1];
                        if (errorCodeValue == 100000) {
                            holderModel.success = true;
                        } else {
                            holderModel.success = false;
                        }
                        holderModel.response = errorCodeValue;
                        ProtocolAPI.getInstance().receiveResponse(holderModel);
                        break;
                    // 连接参数通知
                    case 17:
                        if (data.length != 6) {
                            ShortNameLogger.warn(TAG, "parseLinkParametersNotify type or length error!");
                            break;
                        }
                        int defaultLinkValue = LegacyDeviceChecker.linkValue;
                        int linkValue = data[2] == 1 && (data[3] & 0xff) == 2
                            ? ByteUtils2.toUnsignedShort(data[4], data[5]) : defaultLinkValue;
                        OtaDeviceData notifyModel = new OtaDeviceData();
                        notifyModel.mode = data[0];
                        notifyModel.type = data[1];
                        notifyModel.success = true;
                        notifyModel.response = linkValue;
                        ProtocolAPI.getInstance().onDeviceData(notifyModel);
                        break;
                    // 连接合法化
                    case 19:
                        if (data.length < 5) {
                            ShortNameLogger.warn(TAG, "parseConnectionLegality type or length error!");
                            break;
                        }
                        OtaDeviceData stateModel = new OtaDeviceData();
                        stateModel.mode = data[0];
                        stateModel.type = data[1];
                        stateModel.success = true;
                        stateModel.response = stateModel.success;
                        ProtocolAPI.getInstance().receiveResponse(stateModel);
                        break;
                    // 蓝牙连接状态
                    case 29:
                        if (data.length != 4) {
                            ShortNameLogger.warn(TAG, "parseCheckConnectionNotify type or length error!");
                            break;
                        }
                        OtaDeviceData stateHolderModel = new OtaDeviceData();
                        stateHolderModel.mode = data[0];
                        stateHolderModel.type = data[1];
                        stateHolderModel.success = true;
                        stateHolderModel.response = stateHolderModel.success;
                        ProtocolAPI.getInstance().onDeviceData(stateHolderModel);
                        break;
                    // 双击设置
                    case 31:
                        if (data.length < 5) {
                            ShortNameLogger.warn(TAG, "parseSetDounbleClick length error");
                            break;
                        }
                        OtaDeviceData modelClick = new OtaDeviceData();
                        modelClick.mode = data[0];
                        modelClick.type = data[1];
                        modelClick.success = true;
                        modelClick.response = data[4];
                        ProtocolAPI.getInstance().receiveResponse(modelClick);
                        break;
                    // 双击获取
                    case 32:
                        if (data.length < 5) {
                            ShortNameLogger.warn(TAG, "parseGetDounbleClick type or length error!");
                            break;
                        }
                        ByteUtils2.dispatchResponse(
                            2,
                            data,
                            new DoubleClickListener(this, data));
                        break;
                    default:
                        break;
                }
                break;
            case 12:
                switch (data[begin + 1]) {
                    // 语言设置
                    case 1:
                        if (data.length < 4) {
                            ShortNameLogger.warn(TAG, "parseLanguageSetter type or length error!");
                            break;
                        }
                        OtaDeviceData state = new OtaDeviceData();
                        state.mode = data[0];
                        state.type = data[1];
                        byte[] errorBytes =
                            Arrays.copyOfRange(data, 0, 8);

                        int errorCode = parseErrorCode(errorBytes);
                        ShortNameLogger.info(TAG, "parseLanguageSetter errorCode: " + errorCode);
                        if (errorCode == 100000) {
                            state.success = true;
                        } else {
                            state.success = false;
                            state.response = errorCode;
                        }
                        ProtocolAPI.getInstance().receiveResponse(state);
                        break;
                    // 语言查询
                    case 2:
                        if (data.length < 4) {
                            ShortNameLogger.warn(TAG, "parseLanguageGetter type or length error!");
                            break;
                        }
                        OtaDeviceData model = new OtaDeviceData();
                        model.mode = data[0];
                        model.type = data[1];

                        String currentLanguage = "";
                        int currentUnit = 0;
                        String languageStr = "";
                        String remaining = null;
                        int currentIndex = 2;
                        // 当前语言类别
                        if (data[currentIndex] == 1) {
                            currentLanguage = readString(data, currentIndex);
                            ShortNameLogger.info(TAG, "cellphone language: " + currentLanguage);
                            currentIndex = nextFieldOffset(data, currentIndex);
                        }
                        // 当前语言单位
                        if (currentIndex >= 0 && currentIndex < data.length && data[currentIndex] == 2) {
                            currentUnit = readValue(data, currentIndex);
                            ShortNameLogger.info(TAG, "cellphone unit: " + currentUnit);
                            currentIndex = nextFieldOffset(data, currentIndex);
                        }
                        // 设备支持的所有语言列表
                        if (currentIndex >= 0 && currentIndex < data.length && data[currentIndex] == 3) {
                            languageStr = readString(data, currentIndex);
                        }

                        if (!TextUtils.isEmpty(languageStr)) {
                            int end = languageStr.indexOf("\u0000");
                            if (end > 0) {
                                languageStr = languageStr.substring(0, end);
                            }
                            ShortNameLogger.info(TAG, "support list: " + languageStr);
                            remaining = languageStr;
                        }
                        LanguageInfo languageModel = new LanguageInfo();
                        languageModel.setCurrentLanguage(currentLanguage);
                        languageModel.setUnit(currentUnit);
                        while (remaining != null) {
                            int ret = remaining.indexOf(",");
                            if (ret == -1) {
                                languageModel.addLanguageItem(remaining);
                                break;
                            }
                            languageModel.addLanguageItem(remaining.substring(0, ret));
                            if (ret + 1 >= remaining.length()) {
                                break;
                            }
                            remaining = remaining.substring(ret + 1, remaining.length());
                        }
                        if (languageModel.getLanguageList() != null) {
                            Iterator<String> iterator = languageModel.getLanguageList().iterator();
                            while (iterator.hasNext()) {
                                ShortNameLogger.info(TAG, iterator.next());
                            }
                        }
                        model.success = true;
                        model.response = languageModel;
                        ProtocolAPI.getInstance().receiveResponse(model);
                        break;
                    default:
                        break;
                }
                break;
            case 43:
                switch (data[begin + 1]) {
                    // 短按设置
                    case 32:
                        if (data.length < 5) {
                            ShortNameLogger.warn(TAG, "parseSetShortPress length error");
                            break;
                        }
                        OtaDeviceData holder = new OtaDeviceData();
                        holder.mode = data[0];
                        holder.type = data[1];
                        holder.success = true;
                        holder.response = data[4];
                        ProtocolAPI.getInstance().receiveResponse(holder);
                        break;
                    // 短按获取
                    case 33:
                        if (data.length < 5) {
                            ShortNameLogger.warn(TAG, "parseGetShortPress type or length error!");
                            break;
                        }
                        ByteUtils2.dispatchResponse(
                            2,
                            data,
                            new ShortPressListener(this, data));
                        break;
                    // 滑动设置
                    case 30:
                        if (data.length < 5) {
                            ShortNameLogger.warn(TAG, "parseSetSlide length error");
                            break;
                        }
                        OtaDeviceData stateHolder = new OtaDeviceData();
                        stateHolder.mode = data[0];
                        stateHolder.type = data[1];
                        stateHolder.success = true;
                        stateHolder.response = data[4];
                        ProtocolAPI.getInstance().receiveResponse(stateHolder);
                        break;
                    // 滑动获取
                    case 31:
                        if (data.length < 5) {
                            ShortNameLogger.warn(TAG, "parseGetSlide type or length error!");
                            break;
                        }
                        ByteUtils2.dispatchResponse(2, data, new SlideListener(this, data));
                        break;
                    // 长按设置
                    case 22:
                        if (data.length < 5) {
                            ShortNameLogger.warn(TAG, "parseSetLongPress length error");
                            break;
                        }
                        OtaDeviceData modelLongPress = new OtaDeviceData();
                        modelLongPress.mode = data[0];
                        modelLongPress.type = data[1];
                        modelLongPress.success = true;
                        modelLongPress.response = data[4];
                        ProtocolAPI.getInstance().receiveResponse(modelLongPress);
                        break;
                    // 长按获取
                    case 23:
                        if (data.length < 5) {
                            ShortNameLogger.warn(TAG, "parseGetLongPress type or length error!");
                            break;
                        }
                        ByteUtils2.dispatchResponse(
                            2,
                            data,
                            new LongPressListener(this, data));
                        break;

                    // 省电模式设置
                    case 28:
                        if (data.length < 4) {
                            ShortNameLogger.warn(TAG, "parseSavingModeSetter type or length error!");
                            break;
                        }
                        OtaDeviceData setModel = new OtaDeviceData();
                        setModel.mode = data[0];
                        setModel.type = data[1];
                        byte[] errorCodeBytes =
                            Arrays.copyOfRange(data, 0, 8);
                        int errorCodeInt = parseErrorCode(errorCodeBytes);
                        ShortNameLogger.info(TAG, "parseSavingModeSetter errorCode: " + errorCodeInt);
                        if (errorCodeInt == 100000) {
                            setModel.success = true;
                        } else {
                            setModel.success = false;
                            setModel.response = errorCodeInt;
                        }
                        ProtocolAPI.getInstance().receiveResponse(setModel);
                        break;
                    // 省电模式查询
                    case 29:
                        if (data.length < 5) {
                            ShortNameLogger.warn(TAG, "parseSavingModeGetter type or length error!");
                            break;
                        }
                        OtaDeviceData getModel = new OtaDeviceData();
                        getModel.mode = data[0];
                        getModel.type = data[1];
                        int getSavingMode = data[4];
                        ShortNameLogger.info(TAG, "parseSavingModeGetter mode: " + getSavingMode);
                        getModel.success = true;
                        getModel.response = getSavingMode;
                        ProtocolAPI.getInstance().receiveResponse(getModel);
                        break;
                    // 智慧语音设置
                    case 34:
                        if (data.length < 4) {
                            ShortNameLogger.warn(TAG, "parseIntellectVoiceSetter type or length error!");
                            break;
                        }
                        OtaDeviceData vSetModel = new OtaDeviceData();
                        vSetModel.mode = data[0];
                        vSetModel.type = data[1];
                        byte[] vErrorCodeBytes =
                            Arrays.copyOfRange(data, 0, 8);
                        int vErrorCodeInt = parseErrorCode(vErrorCodeBytes);
                        ShortNameLogger.info(TAG, "parseIntellectVoiceSetter errorCode: " + vErrorCodeInt);
                        if (vErrorCodeInt == 100000) {
                            vSetModel.success = true;
                        } else {
                            vSetModel.success = false;
                            vSetModel.response = vErrorCodeInt;
                        }
                        ProtocolAPI.getInstance().receiveResponse(vSetModel);
                        break;
                    // 智慧语音查询
                    case 35:
                        if (data.length < 5) {
                            ShortNameLogger.warn(TAG, "parseIntellectVoiceGetter type or length error!");
                            break;
                        }
                        OtaDeviceData vGetModel = new OtaDeviceData();
                        vGetModel.mode = data[0];
                        vGetModel.type = data[1];
                        int vGetSavingMode = data[4];
                        ShortNameLogger.info(TAG, "parseIntellectVoiceGetter mode: " + vGetSavingMode);
                        vGetModel.success = true;
                        vGetModel.response = vGetSavingMode;
                        ProtocolAPI.getInstance().receiveResponse(vGetModel);
                        break;
                    // 佩戴设置
                    case 16:
                        if (data.length < 4) {
                            ShortNameLogger.warn(TAG, "parseWearSetter type or length error!");
                            break;
                        }
                        OtaDeviceData wSetModel = new OtaDeviceData();
                        wSetModel.mode = data[0];
                        wSetModel.type = data[1];
                        byte[] wErrorCodeBytes =
                            Arrays.copyOfRange(data, 0, 8);
                        int wErrorCodeInt = parseErrorCode(wErrorCodeBytes);
                        ShortNameLogger.info(TAG, "parseWearSetter errorCode: " + wErrorCodeInt);
                        if (wErrorCodeInt == 100000) {
                            wSetModel.success = true;
                        } else {
                            wSetModel.success = false;
                            wSetModel.response = wErrorCodeInt;
                        }
                        ProtocolAPI.getInstance().receiveResponse(wSetModel);
                        break;
                    // 佩戴查询
                    case 17:
                        if (data.length < 5) {
                            ShortNameLogger.warn(TAG, "parseWearGetter type or length error!");
                            break;
                        }
                        OtaDeviceData wGetModel = new OtaDeviceData();
                        wGetModel.mode = data[0];
                        wGetModel.type = data[1];
                        int wGetSavingMode = data[4];
                        ShortNameLogger.info(TAG, "parseWearGetter mode: " + wGetSavingMode);
                        wGetModel.success = true;
                        wGetModel.response = wGetSavingMode;
                        ProtocolAPI.getInstance().receiveResponse(wGetModel);
                        break;
                    case 14:
                        if (data.length < 4) {
                            ShortNameLogger.warn(TAG, "parseGreetSetter type or length error!");
                            break;
                        }
                        OtaDeviceData gSetModel = new OtaDeviceData();
                        gSetModel.mode = data[0];
                        gSetModel.type = data[1];
                        byte[] gErrorCodeBytes =
                            Arrays.copyOfRange(data, 0, 8);
                        int gErrorCodeInt = parseErrorCode(gErrorCodeBytes);
                        ShortNameLogger.info(TAG, "parseGreetSetter errorCode: " + gErrorCodeInt);
                        if (gErrorCodeInt == 100000) {
                            gSetModel.success = true;
                        } else {
                            gSetModel.success = false;
                            gSetModel.response = gErrorCodeInt;
                        }
                        ProtocolAPI.getInstance().receiveResponse(gSetModel);
                        break;
                    case 15:
                        if (data.length < 5) {
                            ShortNameLogger.warn(TAG, "parseGreetSetter type or length error!");
                            break;
                        }
                        OtaDeviceData gGetModel = new OtaDeviceData();
                        gGetModel.mode = data[0];
                        gGetModel.type = data[1];
                        int gGetSavingMode = data[4];
                        ShortNameLogger.info(TAG, "parseGreetGetter mode: " + gGetSavingMode);
                        gGetModel.success = true;
                        gGetModel.response = gGetSavingMode;
                        ProtocolAPI.getInstance().receiveResponse(gGetModel);
                        break;
                    default:
                        break;
                }
                break;
            // 设备信息获取
            case 41:
                if (data[begin + 1] == 1) {
                    if (data.length < 5) {
                        ShortNameLogger.warn(TAG, "parseBatteryInfo type or length error!");
                        break;
                    }
                    OtaDeviceData model = new OtaDeviceData();
                    model.mode = data[0];
                    model.type = data[1];
                    int leftEarLevel = readValue(data, 2);
                    int nextIndex = nextFieldOffset(data, 2);
                    int rightEarLevel = readValue(data, nextIndex);
                    int chargingLevel = readValue(data, nextFieldOffset(data, nextIndex));
                    BatteryInfo batteryInfo = new BatteryInfo(leftEarLevel, rightEarLevel, chargingLevel);
                    model.success = true;
                    model.response = batteryInfo;
                    ProtocolAPI.getInstance().receiveResponse(model);
                }
                break;

            case 9:
                switch (data[begin + 1]) {
                    // 触发OTA升级
                    case 1:
                        if (data.length != 11) {
                            ShortNameLogger.warn(TAG, "parseCheckOTA type or length error!");
                            break;
                        }
                        OtaDeviceData holderState = new OtaDeviceData();
                        holderState.mode = data[0];
                        holderState.type = data[1];
                        byte[] dataBytes = Arrays.copyOfRange(data, 0, 8);
                        int errorCode = parseErrorCode(dataBytes);
                        ShortNameLogger.info(TAG, "parseCheckOTA errorCode: " + errorCode);
                        if (errorCode == 100000) {
                            errorCode = data[10] & 0xff;
                            holderState.success = true;
                        } else {
                            holderState.success = false;
                        }
                        holderState.response = errorCode;
                        ProtocolAPI.getInstance().receiveResponse(holderState);
                        break;
                    // 取消OTA升级
                    case 8:
                        if (data.length < 8) {
                            ShortNameLogger.warn(TAG, "parseCancelOTA type or length error!");
                            break;
                        }
                        int otaErrorCode = parseErrorCode(data);
                        OtaDeviceData holder = new OtaDeviceData();
                        holder.mode = data[0];
                        holder.type = data[1];
                        if (otaErrorCode == 100000) {
                            holder.success = true;
                        } else {
                            holder.success = false;
                        }
                        holder.response = otaErrorCode;
                        ProtocolAPI.getInstance().receiveResponse(holder);
                        break;
                    // OTA参数
                    case 2:
                        if (data.length < 21) {
                            ShortNameLogger.warn(TAG, "parseOTAParams type or length error!");
                            break;
                        }
                        int appMaxWaitTime = ByteUtils2.toUnsignedShort(data[4],
                            data[5]) * 1000;
                        int deviceWaitTime = ByteUtils2.toUnsignedShort(data[8],
                            data[9]) * 1000;
                        int packageSize = ByteUtils2.toUnsignedShort(data[12],
                            data[13]);
                        int interval = ByteUtils2.toUnsignedShort(data[16], data[17]);
                        byte sendMode = data[20];
                        ProtocolAPI.getInstance().responseTimeout = appMaxWaitTime;
                        ProtocolAPI.getInstance().otaTimeout = deviceWaitTime;
                        ProtocolAPI.getInstance().packetSize = packageSize;
                        ProtocolAPI.getInstance().interval = interval;
                        ProtocolAPI.getInstance().appDataMode = sendMode;
                        ShortNameLogger.info(TAG, "parseOTAParams:  app_wait_Timeout == "
                            + ProtocolAPI.getInstance().responseTimeout + " device_restart_Timeout == "
                            + ProtocolAPI.getInstance().otaTimeout + " ota_unit_size == "
                            + ProtocolAPI.getInstance().packetSize + " interval == "
                            + ProtocolAPI.getInstance().interval);
                        OtaDeviceData otaUseState = new OtaDeviceData();
                        otaUseState.mode = data[0];
                        otaUseState.type = data[1];
                        otaUseState.success = true;
                        otaUseState.response = otaUseState.success;
                        ProtocolAPI.getInstance().receiveResponse(otaUseState);
                        break;
                    // 设备请求数据
                    case 3:
                        if (data.length < 14) {
                            ShortNameLogger.warn(TAG, "parseOTARequestNotify type or length error!");
                            break;
                        }
                        int fileOffset = ByteUtils2.toInt(data[4],
                            data[5], data[6],
                            data[7]);
                        int requestFileSize = ByteUtils2.toInt(data[10],
                            data[11], data[12],
                            data[13]);
                        String filePositionStr =
                            "file_offset: " + fileOffset + " file_length: " + requestFileSize;
                        ShortNameLogger.infoLines(TAG, new String[]{filePositionStr});

                        byte[] portionName = new byte[8];
                        int portionNameLen = 0;
                        if (data.length > 15 && data[14] == 0x03) {
                            portionNameLen = data[15] & 0xff;
                            portionName = new byte[portionNameLen * 8];
                            Arrays.fill(portionName, (byte) 0);
                            if (portionNameLen == 1 && data.length > 16) {
                                System.arraycopy(ByteUtils2.toBytes(data[16]), 0, portionName, 0, portionNameLen * 8);
                            } else if (portionNameLen > 1 && data.length > 17) {
                                byte[] byteTop = ByteUtils2.toBytes(data[17]);
                                byte[] byteBottom = ByteUtils2.toBytes(data[16]);
                                System.arraycopy(byteTop, 0, portionName, 0, byteTop.length);
                                System.arraycopy(byteBottom, 0, portionName, byteTop.length, byteBottom.length);
                            }
                        }
                        OTAData otaData = new OTAData(fileOffset, requestFileSize, portionName, data);
                        OtaDeviceData model = new OtaDeviceData();
                        model.mode = data[0];
                        model.type = data[1];
                        model.success = true;
                        model.response = otaData;
                        ProtocolAPI.getInstance().onDeviceData(model);
                        break;
                    case 5:
                        if (data.length < 14) {
                            ShortNameLogger.warn(TAG, "parseOTARequestNotify type or length error!");
                            break;
                        }
                        ByteUtils2.dispatchResponse(
                            2,
                            data,
                            new OtaRequestListener(this, data));
                        break;
                    // 设备检查数据
                    case 6:
                        if (data.length < 5) {
                            ShortNameLogger.warn(TAG, "parseOTAFileCheckResultNotify type or length error!");
                            break;
                        }
                        ByteUtils2.dispatchResponse(
                            2,
                            data,
                            new OtaFileCheckListener(this, data));
                        break;
                    case 7:
                        if (data.length < 8) {
                            ShortNameLogger.warn(TAG, "parseOTAFileCheckResultNotify type or length error!");
                            break;
                        }
                        int checkResult = parseErrorCode(data);
                        if (checkResult != 100000) {
                            OtaDeviceData modelError = new OtaDeviceData();
                            modelError.mode = data[0];
                            modelError.type = data[1];
                            modelError.success = false;
                            modelError.response = checkResult;
                            ProtocolAPI.getInstance().onDeviceData(modelError);
                        }
                        break;
                    case 10:
                        if (data.length < 4 || (data.length != 4 && data[2] == 1 && data[3] == 0)) {
                            ShortNameLogger.warn(TAG, "parseDeviceOkNotify type or length error!");
                            break;
                        }
                        OtaDeviceData deviceOkModel = new OtaDeviceData();
                        deviceOkModel.mode = data[0];
                        deviceOkModel.type = data[1];
                        deviceOkModel.success = true;
                        deviceOkModel.response = deviceOkModel.success;
                        ProtocolAPI.getInstance().onDeviceData(deviceOkModel);
                        break;
                    default:
                        break;
                }

                break;
            case 10:
                switch (data[begin + 1]) {
                    // PSI上传
                    case 13:
                        if (messageHandler != null) {
                            ShortNameLogger.info(TAG, "parsePsiData");
                            Message messageObj = Message.obtain();
                            messageObj.what = 13;
                            messageObj.obj = data;
                            messageHandler.sendMessage(messageObj);
                        }
                    case 14:
                        ProtocolAPI protocolApi = ProtocolAPI.getInstance();
                        ShortNameLogger.info("ProtocolAPI", "psiUploadEnable");
                        protocolApi.sendData(new byte[]{10, 14, 2, 1, 0});
                        break;
                    default:
                        break;
                }

            default:
                break;
        }
    }
}
