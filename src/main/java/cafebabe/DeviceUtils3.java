/*
 * Static helpers for a device-control screen, built around shared static caches that every caller
 * sees. setCurrentDevice, putDevice and updateDeviceName fill deviceCache, while getCurrentDevice,
 * getServiceEntity, getServiceData and sendControlCommand read whichever entry currentDeviceId
 * points at. Until setCurrentDevice has run, those lookups return null. History rows are turned
 * into text in one path: getHistoryShowString calls getConditionList, then buildConditionText,
 * which calls isHistoryValueFit for each condition, while lock events go through getEnumList. The
 * remaining methods are standalone helpers for dates, the weekly repeat bit mask, level scaling,
 * files, windows and dialogs.
 */
package cafebabe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.device.Recorder;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryListEntity;
import com.huawei.smarthome.common.entity.entity.model.rule.ConditionUiInfo;
import com.huawei.smarthome.common.entity.entity.model.rule.RuleUiEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 设备工具类
 */
public class DeviceUtils3 {
    private static final String LOGTAG = "rc0";

    public static final String[] ALERT_TYPES = {"alertor", "light", "bell"};

    /**
     * Rule id to its filtered condition list, filled only by getConditionList; no method here
     * removes entries, so a rule's conditions are read once per process.
     */
    public static HashMap<String, List<ConditionUiInfo>> conditionCache = new HashMap<>(10);

    /**
     * Device id to entity, shared by every method that resolves the current device.
     * setCurrentDevice replaces an entry outright, putDevice keeps an existing one and only
     * updates its name.
     */
    public static HashMap<String, AiLifeDeviceEntity> deviceCache = new HashMap<>(10);

    /**
     * Key into deviceCache; removeDevice does not reset it, so after the current device is removed
     * getCurrentDevice returns null while this id stays set.
     */
    public static String currentDeviceId;

    /**
     * Key is serviceId and characterId concatenated with no separator; filled by getEnumList only
     * on a successful match, so misses are looked up again on every call.
     */
    public static HashMap<String, List<EnumInfo>> enumCache = new HashMap<>(10);

    public static AiLifeDeviceEntity getCurrentDevice() {
        return deviceCache.get(currentDeviceId);
    }

    /**
     * Caches the device and makes it the current one.
     */
    public static void setCurrentDevice(AiLifeDeviceEntity entity) {
        if (entity == null) {
            return;
        }
        deviceCache.put(entity.getDeviceId(), entity);
        currentDeviceId = entity.getDeviceId();
    }

    /**
     * Removes only the cache entry; currentDeviceId is left as is.
     */
    public static void removeDevice(AiLifeDeviceEntity entity) {
        if (entity == null) {
            return;
        }
        if (deviceCache.containsKey(entity.getDeviceId())) {
            deviceCache.remove(entity.getDeviceId());
        }
    }

    /**
     * Never returns null, so callers can compare or concatenate without a check.
     */
    public static String getCurrentDeviceId() {
        return currentDeviceId == null ? "" : currentDeviceId;
    }

    /**
     * 获取设备的产品ID，缓存中没有时从数据库读取
     *
     * @param deviceId 设备ID
     * @return 产品ID
     */
    public static String getProductId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        // A cached entity wins over the database, and the value read from the database is not put
        // back into the cache.
        if (deviceCache.containsKey(deviceId)) {
            return deviceCache.get(deviceId).getProdId();
        }
        // Reads with an empty home id, unlike updateDeviceName, which asks DeviceHelper for the
        // home id; the stored row holds the entity as JSON.
        DeviceInfoTable tempTable = DataBaseApi.getSingleDevice(DataBaseApi.getInternalStorage("last_id"), "",
                deviceId);
        if (tempTable != null) {
            AiLifeDeviceEntity deviceEntity =
                    JsonUtil3.fromJson(tempTable.getDeviceInfo(), AiLifeDeviceEntity.class);
            if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
                return deviceEntity.getDeviceInfo().getProductId();
            }
        }
        return null;
    }

    /**
     * 将重复日期字符串转换为重复码
     *
     * @param repeat 重复日期字符串
     * @return 重复码，输入为空时返回-1
     */
    public static int getRepeatCode(String repeat) {
        if (TextUtils.isEmpty(repeat)) {
            return -1;
        }
        // Bits run from "2" at value 1 through "7" at 32, with "1" as the top bit 64. Example:
        // "2,3,4,5,6" gives 1+2+4+8+16 = 31 and "1,7" gives 64+32 = 96, the codes getRepeatText
        // shows as weekdays and weekend. Because each digit is tested with contains, order,
        // separators and repeated digits have no effect.
        int code = 0;
        // 含"0"时重复码为0（单次），否则按星期逐位累加
        if (!repeat.contains("0")) {
            if (repeat.contains("2")) {
                code += 1;
            }
            if (repeat.contains("3")) {
                code += 2;
            }
            if (repeat.contains("4")) {
                code += 4;
            }
            if (repeat.contains("5")) {
                code += 8;
            }
            if (repeat.contains("6")) {
                code += 16;
            }
            if (repeat.contains("7")) {
                code += 32;
            }
            if (repeat.contains("1")) {
                code += 64;
            }
        }
        return code;
    }

    /**
     * 判断是否为113L产品
     *
     * @param productId productId
     * @return true if device type is 113L
     */
    public static boolean is113LProduct(String productId) {
        return TextUtils.equals(productId, "113L");
    }

    /**
     * The input is in hundredths: 2350 becomes 23.5f and prints as "23.5". The ENGLISH locale
     * keeps the decimal point a dot whatever the device language is.
     */
    public static String formatOneDecimal(int input) {
        return String.format(Locale.ENGLISH, "%.1f", input / 100.0f);
    }

    public static List<EnumInfo> getEnumList(String serviceId, String characterId) {
        String key = serviceId + characterId;
        if (enumCache.containsKey(key)) {
            return enumCache.get(key);
        }
        // The profile is always read for the hard-coded product id "113L", whatever device is
        // current.
        DeviceProfileConfig config = DeviceProfileManager.getDeviceProfileConfig("113L");
        if (config == null) {
            return new ArrayList<>(0);
        }
        List<ServiceInfo> serviceInfoList = config.getServices();
        if (serviceInfoList == null || serviceInfoList.isEmpty()) {
            return new ArrayList<>(0);
        }
        for (ServiceInfo service : serviceInfoList) {
            if (service != null && TextUtils.equals(serviceId, service.getServiceId())) {
                List<CharacteristicInfo> info = service.getCharacteristics();
                if (info == null || info.isEmpty()) {
                    continue;
                }
                for (CharacteristicInfo entity : info) {
                    if (entity != null && TextUtils.equals(characterId, entity.getCharacteristicName())) {
                        // The first service with a matching id that also has a matching
                        // characteristic wins. Its list is cached before returning, so later calls
                        // with the same key skip the profile scan.
                        enumCache.put(key, entity.getEnumList());
                        return entity.getEnumList();
                    }
                }
            }
        }
        // Each failure path returns a fresh empty list that is not cached.
        return new ArrayList<>(0);
    }

    public static void putDevice(AiLifeDeviceEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getDeviceId())) {
            return;
        }
        // A present but null entry is treated like a missing one, so the new entity replaces it.
        if (!deviceCache.containsKey(entity.getDeviceId()) || deviceCache.get(entity.getDeviceId()) == null) {
            deviceCache.put(entity.getDeviceId(), entity);
        } else if (!TextUtils.isEmpty(entity.getDeviceName())) {
            // For a known device only the name is refreshed, and only when it is non-empty; every
            // other field of the cached entity is kept.
            deviceCache.get(entity.getDeviceId()).setDeviceName(entity.getDeviceName());
        }
    }

    /**
     * 更新设备名称
     *
     * @param deviceId   设备ID
     * @param deviceName 设备名称
     */
    public static void updateDeviceName(String deviceId, String deviceName) {
        if (deviceId == null || TextUtils.isEmpty(deviceName)) {
            return;
        }
        // On a cache miss the entity is loaded from the database, renamed and cached, so a later
        // getCurrentDevice or getProductId sees the new name. If no row exists, nothing is stored.
        if (!deviceCache.containsKey(deviceId)) {
            DeviceInfoTable tempTable = DataBaseApi.getSingleDevice(DataBaseApi.getInternalStorage("last_id"),
                DeviceHelper.getHomeIdFor(deviceId), deviceId);
            if (tempTable != null) {
                AiLifeDeviceEntity deviceEntity =
                    JsonUtil3.fromJson(tempTable.getDeviceInfo(), AiLifeDeviceEntity.class);
                if (deviceEntity != null) {
                    deviceEntity.setDeviceName(deviceName);
                    deviceCache.put(deviceId, deviceEntity);
                }
            }
        } else {
            if (!TextUtils.isEmpty(deviceName)) {
                deviceCache.get(deviceId).setDeviceName(deviceName);
            }
        }
    }

    public static String toUtcTime(String tempDate, boolean flag) {
        // Only the first eight characters are read, as yyyyMMdd; anything after them is ignored.
        int length = 8;
        if (tempDate == null || tempDate.length() < length) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        try {
            // With flag set, the result is the start of that local day at 00:00:00. Without it,
            // the result is the last second, 23:59:59, so the pair can bound a whole-day query.
            // The month is reduced by one because Calendar months start at zero.
            if (flag) {
                calendar.set(Integer.parseInt(tempDate.substring(0, 4)),
                    Integer.parseInt(tempDate.substring(4, 6)) - 1,
                    Integer.parseInt(tempDate.substring(6, 8)), 0, 0, 0);
            } else {
                calendar.set(Integer.parseInt(tempDate.substring(0, 4)),
                    Integer.parseInt(tempDate.substring(4, 6)) - 1, Integer.parseInt(tempDate.substring(6, 8)),
                    23, 59, 59);
            }
        } catch (NumberFormatException e) {
            AppLogger.error(true, LOGTAG, "getUtcString NumberFormatException");
            return null;
        }
        return DateFormatter.format(calendar.getTime());
    }

    public static String getDateThreeMonthsAgo() {
        Date date = DateFormatter.parse(getCurrentDateString());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Field 2 is Calendar.MONTH. Calendar.add clamps the day when the target month is shorter,
        // so day 31 moved back into a 30-day month lands on day 30.
        calendar.add(2, -3);
        return DateFormatter.format(calendar.getTime());
    }

    public static boolean isEnglishLocale() {
        Locale locale;
        // From API 24 the first entry of the configured locale list is used; older releases only
        // expose the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = AppContextHelper.getAppContext().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = AppContextHelper.getAppContext().getResources().getConfiguration().locale;
        }
        if (locale == null) {
            return false;
        }
        String lang = locale.getLanguage();
        // The test is a suffix match on the language code, so "en" matches.
        return !TextUtils.isEmpty(lang) && lang.endsWith("en");
    }

    public static Object getServiceData(String serviceId, String attr) {
        if (TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(attr)) {
            return null;
        }
        // The service is looked up on the current device only; with no current device set, the
        // result is null.
        ServiceEntity entity = getServiceEntity(serviceId);
        if (entity != null) {
            return getDataFromService(entity, attr);
        }
        return null;
    }

    /**
     * 重命名文件
     *
     * @param oldPath 原文件路径
     * @param newPath 新文件路径
     * @return 是否重命名成功
     */
    public static boolean renameFile(String oldPath, String newPath) {
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) {
            return false;
        }
        File file = FileStreamUtils.getFile(oldPath);
        // A missing source fails early. File.renameTo reports other failures, such as an existing
        // target on some file systems, as false rather than by throwing.
        if (!file.exists()) {
            return false;
        }
        File newFile = FileStreamUtils.getFile(newPath);
        try {
            return file.renameTo(newFile);
        } catch (SecurityException e) {
            AppLogger.error(true, LOGTAG, "renameFile SecurityException");
            return false;
        }
    }

    /**
     * 返回文件的实际跟节点绝对路径
     *
     * @param path 文件路径
     * @return 文件的实际跟节点路径
     */
    public static final String getCanonicalFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = FileStreamUtils.getFile(path);
        try {
            // Resolves "." and ".." and follows symbolic links, so two different spellings of one
            // file give the same string.
            return file.getCanonicalPath();
        } catch (IOException e) {
            AppLogger.error(false, LOGTAG, "path is invalid");
        }
        return "";
    }

    /**
     * 文件是否存在且内容不为空
     *
     * @param path 文件路径
     * @return 文件存在且内容不为空
     */
    public static boolean isFileNonEmpty(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = FileStreamUtils.getFile(path);
        // A directory also passes if File.length reports a non-zero size for it.
        return file.exists() && file.length() > 0;
    }

    public static ServiceEntity getServiceEntity(String serviceId) {
        if (TextUtils.isEmpty(serviceId)) {
            return null;
        }
        // Uses the cache entry for currentDeviceId, which may be null; findServiceEntity then logs
        // and returns null.
        AiLifeDeviceEntity device = deviceCache.get(currentDeviceId);
        return findServiceEntity(serviceId, device);
    }

    public static String getDeviceTypeName(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return "";
        }
        // Maps a product id to the device type string used as the first path segment of rule
        // conditions, as getConditionList does with "motionSensor". Unknown ids give an empty
        // string.
        switch (productId) {
            case "113B":
                return "doorSensor";
            case "113C":
                return "motionSensor";
            case "113D":
                return "airDetector";
            case "135H":
                return "switch";
            case "113E":
                return "alertor";
            default:
                return "";
        }
    }

    public static String getCurrentDateString() {
        return DateFormatter.format(new Date());
    }

    /**
     * 获取重复时间文本
     *
     * @param code 重复码：0单次, 31周一至周五, 96周六日，127每天
     * @return 重复时间
     */
    public static String getRepeatText(int code) {
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            return "";
        }
        // The four named codes get fixed labels first. Any other mask falls through to a per-day
        // list.
        switch (code) {
            case 0:
                return context.getString(R.string.hw_once);
            case 127:
                return context.getString(R.string.hw_every_day);
            case 31:
                return context.getString(R.string.hw_weekday);
            case 96:
                return context.getString(R.string.hw_weekend);
            default:
                break;
        }
        // Array entry j is the label for bit j, so it follows the bit order of getRepeatCode:
        // entry 0 for "2", up to entry 6 for "1".
        String[] textArray = context.getResources().getStringArray(R.array.device_timer_custom_repeat);
        int length = textArray.length;
        StringBuilder builder = new StringBuilder(16);
        // 逐位检查，B0位对应周一
        int i = 1;
        // 7表示一周累计天数
        for (int j = 0; j < 7; j++) {
            // Example: code 3 sets bits 1 and 2, giving entries 0 and 1, each followed by a space.
            // The result keeps one trailing space. The j < length check stops the loop going past
            // a shorter array.
            if ((code & i) > 0 && j < length) {
                builder.append(textArray[j]);
                builder.append(" ");
            }
            i *= 2;
        }
        return builder.toString();
    }

    public static String getHistoryShowString(Context context, String ruleId, DeviceHistoryListEntity entity) {
        if (context == null || entity == null) {
            return null;
        }
        // The history entity supplies the reached state as a JSON string and the service that
        // produced it. Malformed JSON yields null instead of an exception.
        List<ConditionUiInfo> list = getConditionList(ruleId);
        try {
            return buildConditionText(context, list, new JSONObject(entity.getData()), entity.getServiceId());
        } catch (JSONException e) {
            AppLogger.error(true, LOGTAG, "getHistoryShowString history exception");
        }
        return null;
    }

    public static List<ConditionUiInfo> getConditionList(String ruleId) {
        // Returns the cached list object itself, so a caller that changes it changes the cached
        // copy too.
        if (conditionCache.containsKey(ruleId)) {
            return conditionCache.get(ruleId);
        }
        RuleUiEntity uiEntity = RuleUiHelper.getRuleUiEntity(ruleId);
        // A rule with no UI entity is not cached and is looked up again on the next call. A rule
        // whose entity has no conditions caches an empty list.
        if (uiEntity == null) {
            return new ArrayList<>(0);
        }
        List<ConditionUiInfo> conditionList = uiEntity.getConditionUiInfo();
        if (conditionList == null || conditionList.isEmpty()) {
            conditionList = new ArrayList<>(0);
        } else {
            Iterator<ConditionUiInfo> iterator = conditionList.iterator();
            while (iterator.hasNext()) {
                ConditionUiInfo info = iterator.next();
                String[] pathInfo = info.getPath().split("/");
                // Motion-sensor conditions whose value is "0" are dropped, so they never show up
                // in history text.
                if (pathInfo.length > 0 && TextUtils.equals(pathInfo[0], "motionSensor") && TextUtils.equals(info.getValue(), "0")) {
                    iterator.remove();
                }
            }
        }
        conditionCache.put(ruleId, conditionList);
        return conditionList;
    }

    public static String getSwitchHistoryShow(DeviceHistoryListEntity entity, boolean isAlarm) {
        if (entity == null) {
            return null;
        }
        // The flag picks one of two fixed service/attribute pairs. A row from any other service
        // gives null.
        String serviceId = isAlarm ? "lockAlarm" : "lockEvent";
        String attr = isAlarm ? "alarm" : "event";
        if (!TextUtils.equals(serviceId, entity.getServiceId())) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(entity.getData());
            if (!object.has(attr)) {
                return null;
            }
            List<EnumInfo> enumList = getEnumList(entity.getServiceId(), attr);
            if (enumList == null || enumList.isEmpty()) {
                return null;
            }
            for (EnumInfo enumInfo : enumList) {
                if (enumInfo != null) {
                    // getInt throws JSONException when the value is not numeric, which ends the
                    // search and returns null. The first enum entry whose value equals the data
                    // supplies the description.
                    if (enumInfo.getEnumValue() == object.getInt(attr)) {
                        return enumInfo.getChineseDesc();
                    }
                }
            }
        } catch (JSONException e) {
            AppLogger.error(true, LOGTAG, "getSwitchHistoryShow alarm exception");
        }
        return null;
    }

    /**
     * 生成联动语句
     *
     * @param context    应用上下文
     * @param conditions 条件列表
     * @param command    子条件，终结状态
     * @param serviceId  服务Id
     * @return 完整语句
     */
    public static String buildConditionText(Context context, List<ConditionUiInfo> conditions, JSONObject command,
                                            String serviceId) {
        if (context == null || command == null || conditions == null || conditions.isEmpty()) {
            return null;
        }
        // Built by string concatenation. Each appended piece ends with the comma resource, which
        // is what the final trim step is applied to.
        String result = "";
        for (ConditionUiInfo condition : conditions) {
            if (condition == null) {
                continue;
            }
            String[] pathInfo = condition.getPath().split("/");
            // 路径形如 服务/属性，第一段为服务，第二段为具体终端状态
            if (pathInfo.length == 2 && TextUtils.equals(serviceId, pathInfo[0]) && command.has(pathInfo[1])) {
                try {
                    if (condition.getValue() != null || pathInfo.length <= 1) {
                        if (pathInfo.length <= 1) {
                            continue;
                        }
                        // Boolean values are normalized to "1" or "0" so they can be compared with
                        // the string values stored in conditions.
                        String state = String.valueOf(command.get(pathInfo[1]));
                        if (TextUtils.equals(state, "true")) {
                            state = "1";
                        } else if (TextUtils.equals(state, "false")) {
                            state = "0";
                        }
                        if (isHistoryValueFit(condition, state)) {
                            String stateText = condition.getName();
                            int duration = condition.getDuration();
                            if (TextUtils.isEmpty(stateText)) {
                                stateText = "";
                            } else if (duration != 0 && stateText.length() >= 4) {
                                stateText = stateText.substring(stateText.length() - 4);
                            }
                            // Duplicate texts are suppressed by a substring check, so a text that
                            // is already part of an earlier piece is also skipped.
                            if (!result.contains(stateText)) {
                                result = new StringBuilder(result).append(stateText)
                                        .append(context.getString(R.string.comma))
                                        .toString();
                            }
                        }
                    } else if (TextUtils.equals(pathInfo[1], "temperature")
                            && !result.contains(context.getString(
                            R.string.temperature))) {
                        // Conditions with a null value show the current reading instead. toInt
                        // gives 0 for any non-Integer value, and 2350 shows as "23.5" followed by
                        // the condition's unit.
                        int data = toInt(command.get("temperature"));
                        result = new StringBuilder(result).append(context.getString(R.string.temperature))
                                .append(formatOneDecimal(data))
                                .append(condition.getUnit())
                                .append(context.getString(
                                        R.string.comma))
                                .toString();
                    } else if (TextUtils.equals(pathInfo[1], "humidity")
                            && !result.contains(context.getString(
                            R.string.humidity))) {
                        int data = toInt(command.get("humidity"));
                        result = new StringBuilder(result).append(context.getString(R.string.humidity))
                                .append(formatOneDecimal(data))
                                .append(condition.getUnit())
                                .append(context.getString(
                                        R.string.comma))
                                .toString();
                    } else {
                        // Any other attribute with a null value adds nothing.
                        continue;
                    }
                } catch (JSONException e) {
                    AppLogger.error(true, LOGTAG, "JSONException");
                }
            }
        }
        if (!TextUtils.isEmpty(result)) {
            // Runs only when something was added, so an input with no matches returns the empty
            // string, not null.
            result = SharedHelpers.substringTrimEnd(result, 1, 0);
        }
        return result;
    }

    public static boolean isHistoryValueFit(ConditionUiInfo conditionInfo, String data) {
        if (conditionInfo == null || conditionInfo.getOperator() == null) {
            return false;
        }
        try {
            // "=" compares strings exactly, so "1" differs from "01". ">" and "<" parse both sides
            // as integers, and non-numeric text is logged and counts as no match. Unknown
            // operators never match.
            switch (conditionInfo.getOperator()) {
                case "=":
                    return TextUtils.equals(conditionInfo.getValue(), data);
                case ">":
                    return Integer.parseInt(data) > Integer.parseInt(conditionInfo.getValue());
                case "<":
                    return Integer.parseInt(data) < Integer.parseInt(conditionInfo.getValue());
                default:
                    return false;
            }
        } catch (NumberFormatException e) {
            AppLogger.error(true, LOGTAG, "isHistoryValueFit NumberFormatException");
        }
        return false;
    }

    public static int toInt(Object input) {
        // Only a boxed Integer converts; Long, Double or String values all give 0.
        if (input instanceof Integer) {
            return (int) input;
        }
        return 0;
    }

    public static DisplayMetrics getDisplayMetrics3(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (activity == null) {
            return metrics;
        }
        if (activity.getWindowManager() == null) {
            return metrics;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (display == null) {
            AppLogger.warn(true, LOGTAG, "display is null");
            return metrics;
        }
        // getRealMetrics reports the full display size, including areas taken by system bars. The
        // early returns give a zero-filled DisplayMetrics instead of null.
        display.getRealMetrics(metrics);
        return metrics;
    }

    /**
     * 根据日期字符串计算相对时间
     *
     * @param context    上下文
     * @param dateString 日期字符串
     * @param pattern    日期部分的格式
     * @return 相对时间文本 示例：今天 09:30
     */
    public static String getRelativeDateText(Context context, String dateString, String pattern) {
        if (context == null || TextUtils.isEmpty(dateString)) {
            return dateString;
        }
        String usePattern = pattern;
        if (TextUtils.isEmpty(usePattern)) {
            usePattern = "yyyy/MM/dd";
        }
        // The date part is taken to be exactly as many characters as the pattern string, so a
        // shorter input is returned unchanged.
        if (usePattern.length() > dateString.length()) {
            return dateString;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(usePattern);
        Calendar calendar = Calendar.getInstance();
        String todayString = simpleDateFormat.format(calendar.getTime());
        // Example: with "yyyy/MM/dd" the first ten characters are the date, and for "<date> 09:30"
        // the tail is " 09:30". A date equal to today's formatted string then gives the today
        // label followed by " 09:30".
        String endString = dateString.substring(usePattern.length(), dateString.length());
        // 如果在今天，返回今天+日期加时间
        if (dateString.contains(todayString)) {
            return new StringBuilder(context.getString(R.string.IDS_plugin_statistics_today)).append(endString)
                    .toString();
        }
        // 如果在昨天，返回昨天+日期加时间
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String yesterdayString = simpleDateFormat.format(calendar.getTime());
        if (dateString.contains(yesterdayString)) {
            return new StringBuilder(context.getString(R.string.IDS_plugin_message_tip_yesterday)).append(
                    endString).toString();
        }
        // 不在以上范围内直接返回输入的参数
        return dateString;
    }

    /**
     * 根据日期字符串计算相对时间
     *
     * @param context    上下文
     * @param dateString 日期字符串
     * @return 相对时间文本 示例：今天 09:30
     */
    public static String getRelativeDateText(Context context, String dateString) {
        return getRelativeDateText(context, dateString, null);
    }

    public static String formatUtcDate(String utcTime, boolean withDate) {
        if (TextUtils.isEmpty(utcTime)) {
            return "";
        }
        Date date = DateFormatter.parse(utcTime);
        return formatDate(date, withDate);
    }

    public static String formatDate(Date date, boolean withDate) {
        if (withDate) {
            // Two spaces, then the full weekday name in the device's default locale; the other
            // form is a 24-hour time only.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd  EEEE");
            return dateFormat.format(date);
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            return dateFormat.format(date);
        }
    }

    public static String formatDateCompact(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        return dateFormat.format(date);
    }

    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return ObjectConvertUtil.doubleToInt(dp);
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Multiplies by the screen density and adds 0.5 before conversion. For example, 10dp at
        // density 2.0 gives 20.5. Without a context the dp value is converted unscaled.
        return ObjectConvertUtil.doubleToInt(dp * scale + 0.5f);
    }

    public static ServiceEntity findServiceEntity(String serviceId, AiLifeDeviceEntity device) {
        if (TextUtils.isEmpty(serviceId) || device == null) {
            AppLogger.warn(true, LOGTAG, "getFromData entity is null");
            return null;
        }
        List<ServiceEntity> serviceList = device.getServices();
        if (serviceList == null || serviceList.isEmpty()) {
            return null;
        }
        for (ServiceEntity entity : serviceList) {
            // Returns the first non-null service with an equal id; later services with the same id
            // are never reached.
            if (entity != null && TextUtils.equals(serviceId, entity.getServiceId())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * The service's attribute as text, null when it is missing.
     */
    public static String getServiceValue(ServiceEntity entity, String attr) {
        Object value = getDataFromService(entity, attr);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * The text as a number, 0 when it is not one.
     */
    public static int parseIntValue(String text) {
        return ListUtils.parseInt(text);
    }

    public static Object getDataFromService(ServiceEntity entity, String attr) {
        try {
            if (entity != null && entity.getData() != null && !TextUtils.isEmpty(attr)) {
                // The service's data string is parsed again on every call. org.json's get throws
                // JSONException for a missing key, which is logged and turned into null.
                JSONObject object = new JSONObject(entity.getData());
                return object.get(attr);
            }
        } catch (JSONException e) {
            AppLogger.error(true, LOGTAG, "getDataFromServiceEntity exception");
        }
        return null;
    }

    public static void sendControlCommand(final String deviceId, final Map<String, ? extends Object> controlData,
            final Handler handler) {
        if (TextUtils.isEmpty(deviceId) || controlData == null || controlData.isEmpty() || handler == null) {
            return;
        }

        // Only the first key of the map, in its iteration order, is reported back. The handler
        // learns which property a result belongs to from that key, so maps with several keys
        // report just one.
        final String firstKey = controlData.keySet().iterator().next();

        // The entity sent with the command is the cached current device, even when deviceId names
        // another device.
        DeviceController.getInstance().modifyDeviceProperty2(getCurrentDevice(), deviceId, controlData,
                new BaseResultCallback() {
                    @Override
                    public void onResult(int retCode, String result, @Nullable Object data) {
                        // Each result, success or failure, becomes a message whose what holds the
                        // return code, delivered on the handler's own thread.
                        Message msg = Message.obtain();
                        msg.what = retCode;
                        msg.obj = firstKey;
                        handler.sendMessage(msg);
                    }
                });
    }

    /**
     * 具有标题栏的Activity设置状态栏颜色
     *
     * @param activity        activity
     * @param color           状态栏颜色
     * @param ifBlackFontIcon true for default black
     */
    public static void setStatusBarColor(Activity activity, int color, boolean ifBlackFontIcon) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag has to be cleared, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int option;
        if (ifBlackFontIcon) {
            // LAYOUT_FULLSCREEN lets content extend under the status bar. The light-status-bar
            // flag switches the bar's icons and text to dark, for light colors.
            option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.setStatusBarColor(color);
        } else {
            option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.setStatusBarColor(color);
        }
        window.getDecorView().setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void setWindowAlpha(Activity activity, float attr) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = attr;
        activity.getWindow().setAttributes(lp);
    }

    public static void adjustWindowAlpha(Activity activity, boolean oldNetState, boolean newNetState) {
        if (activity == null) {
            return;
        }
        // Alpha changes only on a transition: going online restores full opacity and going offline
        // dims to 0.8. An unchanged state leaves the window alone.
        if (newNetState && !oldNetState) {
            setWindowAlpha(activity, 1f);
        } else if (!newNetState && oldNetState) {
            setWindowAlpha(activity, 0.8f);
        }
    }

    public static int measureTextWidth(TextView descText, String mBundleName) {
        if (descText == null) {
            return 0;
        }
        // Measures the string as a single unwrapped line with the view's current paint, so it
        // reflects that view's text size and typeface.
        return ObjectConvertUtil.doubleToInt(Layout.getDesiredWidth(mBundleName, descText.getPaint()));
    }

    public static int convertLevel(boolean fromPercentToLevel, int data) {
        int convert;
        if (fromPercentToLevel) {
            // Percent to level: 0 to 10 is multiplied by 3, so 5 gives 15. Above 10 the value is
            // data*63/90+23 with integer division, so 50 gives 35+23 = 58.
            if (data >= 0 && data <= 10) { // 范围0~10直接处理
                convert = data * 3;
            } else {
                convert = data * 63 / 90 + 23;
            }
        } else {
            // Level to percent: up to 30 the value is divided by 3, so 15 gives 5. Above 30 it is
            // (data-23)*90/63+1, so 58 gives 50+1 = 51.
            convert = (data <= 30) ? data / 3 : (data - 23) * 90 / 63 + 1;
        }
        return convert;
    }

    public static boolean isWithinByteLimit(String name, int byteLimit) {
        if (TextUtils.isEmpty(name)) {
            return true;
        }
        int size = 0;
        int nameLength = name.length();
        for (int i = 0; i < nameLength; i++) {
            // Characters below 128 count as one byte and all others as three, which estimates
            // UTF-8 size. For example, "ab" plus one non-ASCII character counts as 5.
            if (name.charAt(i) < 128) {
                size += 1;
            } else {
                size += 3;
            }
        }
        return size <= byteLimit;
    }

    public static void loadDeviceImage(ImageView imageView, String productId) {
        if (imageView == null || TextUtils.isEmpty(productId)) {
            return;
        }
        // The image path under the cloud root is "<id>/<id>_E.png", with the product id used
        // twice.
        String imageUrl = IotHostManager.getInstance().getCloudUrlRootPath() + String.format(Locale.ENGLISH,
                "%s/%s_E.png", productId, productId);
        DeviceImageLoader.loadImage(imageView, imageUrl);
    }

    public static void setDialogLayout(Dialog dialog, Context context) {
        if (dialog == null || context == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams == null) {
            return;
        }
        // On large screens or in landscape the dialog is centered and 448dp wide. Otherwise it
        // sits at the bottom, full width.
        if (DeviceLayoutUtils.isLargeScreen(context) || DeviceLayoutUtils.isLandscape(context)) {
            window.setGravity(Gravity.CENTER);
            layoutParams.width = DeviceLayoutUtils.dipToPx(context, 448.0F);
        } else {
            window.setGravity(Gravity.BOTTOM);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        window.setAttributes(layoutParams);
    }

    public static final void deleteRecorderFiles(Recorder recorder) {
        if (recorder == null || recorder.getFilePath() == null) {
            return;
        }
        try {
            File recorderFile = FileStreamUtils.getFile(recorder.getFilePath());
            // The companion path swaps ".hrc" for ".pcm" in the canonical path, and every
            // occurrence is replaced. Without ".hrc" both names point at the same file, so it is
            // deleted by the first step and the second finds nothing.
            File newRecorderFile = FileStreamUtils.getFile(recorderFile.getCanonicalPath().replace(
                    ".hrc", ".pcm"));
            // The companion is removed before the recording itself. Failed deletions are only
            // logged, and the method goes on.
            if (newRecorderFile.exists() && !newRecorderFile.delete()) {
                AppLogger.warn(false, LOGTAG, "newVersion:newRecorderFile delete file failed");
            }
            if (recorderFile.exists() && !recorderFile.delete()) {
                AppLogger.warn(false, LOGTAG, "newVersion:recorderFile delete file failed");
            }
        } catch (SecurityException e) {
            AppLogger.error(true, LOGTAG, "delete file SecurityException");
        } catch (IOException e) {
            AppLogger.error(true, LOGTAG, "file IOException");
        }
    }

    public static void showPermissionDialog(final Activity activity, int cameraPermission) {
        if (activity == null) {
            return;
        }
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        final Activity safeActivity = activityRef.get();
        if (safeActivity == null) {
            return;
        }

        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(safeActivity);
        dialogBuilder.setTitle(R.string.ihorn_permission_dialog_title);
        dialogBuilder.style = CustomDialog.Style.TITLE_MESSAGE_BUTTON;
        // 101 and 102 select the record and phone permission messages; any other code falls back
        // to the generic help text.
        switch (cameraPermission) {
            case 101:
                dialogBuilder.setMessage(R.string.ihorn_permission_record_dialog_message);
                break;
            case 102:
                dialogBuilder.setMessage(R.string.ihorn_permission_phone_dialog_message);
                break;
            default:
                dialogBuilder.setMessage(R.string.string_help_text);
                break;
        }
        dialogBuilder.setNegativeButton(R.string.ihorn_permission_dialog_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both buttons finish the activity, so the screen never continues without
                        // the permission.
                        safeActivity.finish();
                    }
                });
        dialogBuilder.setPositiveButton(R.string.ihorn_permission_dialog_settings,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent appIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI opens this app's own details page in system settings,
                        // where the user can grant the permission.
                        appIntent.setData(Uri.parse("package:" + safeActivity.getPackageName()));
                        SafeActivityStarter.INSTANCE.startActivitySafely(safeActivity, appIntent);
                        safeActivity.finish();
                    }
                });
        CustomDialog newCustomDialog = dialogBuilder.create();
        // Neither an outside touch nor the back key can dismiss the dialog, so one of the two
        // buttons must be used.
        newCustomDialog.setCanceledOnTouchOutside(false);
        newCustomDialog.setCancelable(false);
        newCustomDialog.show();
    }

    public static String convertUtcToDisplay(String utcStr, String pattern, String showPattern) {
        Date date = null;
        if (!TextUtils.isEmpty(utcStr)) {
            Calendar calendar = Calendar.getInstance();
            try {
                SimpleDateFormat dateFormat;
                // The length picks the format: 16 characters means seconds only, and 19 means
                // milliseconds too. Any other length leaves date null, and the method returns an
                // empty string.
                if (utcStr.length() == 16) {
                    dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ENGLISH);
                } else if (utcStr.length() == 19) {
                    dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmssSSS'Z'", Locale.ENGLISH);
                } else {
                    AppLogger.warn(true, LOGTAG, "convertUtcToDateEntity input error");
                    dateFormat = null;
                }
                if (dateFormat != null) {
                    // The text is parsed as GMT, formatted again in the device time zone, and
                    // parsed with that same zone. The resulting Date is then formatted with
                    // pattern.
                    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    Date utcDate = dateFormat.parse(utcStr);
                    dateFormat.setTimeZone(calendar.getTimeZone());
                    String localTimeZone = dateFormat.format(utcDate);
                    date = dateFormat.parse(localTimeZone);
                }
            } catch (IllegalArgumentException e) {
                AppLogger.error(true, LOGTAG, " convertUtcToDateEntity IllegalArgumentException ");
            } catch (ParseException e) {
                AppLogger.error(true, LOGTAG, " convertUtcToDateEntity ParseException");
            }
        }
        if (date == null || TextUtils.isEmpty(pattern) || TextUtils.isEmpty(showPattern)) {
            return "";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String dateString = simpleDateFormat.format(date);

        Context context = AppContextHelper.getAppContext();
        // showPattern must describe the leading date part of the text produced by pattern, because
        // getRelativeDateText compares that prefix with today and yesterday.
        return DeviceUtils3.getRelativeDateText(context, dateString, showPattern);
    }

    public static boolean isTabletLayout(Context context) {
        // Java's && binds tighter than ||, so this reads as a landscape pad, or a foldable that is
        // not currently in large-screen mode.
        return DeviceLayoutUtils.isPad() && DeviceLayoutUtils.isLandscape(context) ||
                DeviceLayoutUtils.isFoldScreenDevice() && !DeviceLayoutUtils.isLargeScreen(context);
    }
}
