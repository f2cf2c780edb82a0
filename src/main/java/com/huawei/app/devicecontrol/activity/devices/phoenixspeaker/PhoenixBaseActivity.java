/*
 * Backs a speaker control page and its subclasses. It works out the language, region and locale
 * tag sent to the device, builds small JSON command strings, and formats change logs, file sizes,
 * counts and percentages for display. Device messages arrive through onEventJson, which passes
 * them to handleUpnpResult. A UPnP request there starts a countdown and shows a placement dialog,
 * which a connect state of 1, checkUpnpTimeout or a fixed one-minute delay closes again. Outgoing
 * commands go through sendPackage to SpeakerConnector only while the static online flag, shared by
 * every instance, is true. init registers the device info updater on the event bus, and onDestroy
 * unregisters it and drops pending handler tasks.
 */
package com.huawei.app.devicecontrol.activity.devices.phoenixspeaker;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;

import cafebabe.EventBus;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.JsonUtil;
import cafebabe.JsonUtils;
import cafebabe.UpnpTimeoutTask;
import cafebabe.DialogChecker;
import cafebabe.Logger;
import cafebabe.UpnpCountDownTimer;
import cafebabe.UpnpSendListener;
import cafebabe.BleCommandCallback;
import cafebabe.SecurityHelper;
import cafebabe.StringUtil;
import cafebabe.BlePackage;
import cafebabe.AppContextHelper;
import cafebabe.EmptyListener;
import cafebabe.DeviceInfoUpdater;
import cafebabe.AudioPlacementDialog;
import cafebabe.SpeakerConnector;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.BaseDeviceActivity;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Subclasses override the empty JSON hooks and service methods; the shared helpers here need
 * deviceEntity, context and responseCallback to be set where they are used.
 */
public class PhoenixBaseActivity extends BaseDeviceActivity {
    /**
     * Guards the writes to deviceOnline in setDeviceOnline.
     */
    public static final Object SYNC_LOCK = new Object();
    public static final String TAG = PhoenixBaseActivity.class.getSimpleName();
    /**
     * Also matches the empty string, so formatNumber must still catch the NumberFormatException
     * that Integer.parseInt("") throws.
     */
    public static final Pattern DIGITS_PATTERN = Pattern.compile("[0-9]*");
    /**
     * Static, so one page marking the device offline blocks sendPackage on every instance; it
     * starts false, so nothing is sent until setDeviceOnline(true) runs.
     */
    public static boolean deviceOnline = false;
    public static String pendingLanguage;
    public static boolean upnpFlag;
    public DeviceInfoUpdater deviceInfoUpdater;
    public Handler handler = new Handler();
    public AudioPlacementDialog placementDialog;
    public BleCommandCallback upnpCallback;
    public BlePackage upnpPackage;
    public CountDownTimer countDownTimer;
    /**
     * Held in seconds and overwritten from the device's notifyUpnpTimeount value.
     * handleUpnpRequest turns it into milliseconds, and checkUpnpTimeout treats zero or less as
     * expired.
     */
    public int upnpTimeoutSeconds = 60;
    public BaseResultCallback responseCallback;
    /**
     * Read by buildChangeLogText for its format strings, so it must be non-null before that method
     * runs.
     */
    public Context context;

    /**
     * Gives the placement dialog a listener that holds a reference back to this page.
     */
    public EmptyListener emptyListener = new PlacementDialogCallback(this);

    /**
     * Callback of the placement dialog: the dialog's buttons answer the UPnP request of this page.
     */
    public static class PlacementDialogCallback implements EmptyListener {
        public final PhoenixBaseActivity activity;

        public PlacementDialogCallback(PhoenixBaseActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Runs the timeout task on the UI thread; handleUpnpRequest posts this through the handler
     * whenever no placement dialog is showing.
     */
    public static void showTimeoutDialog(final PhoenixBaseActivity base) {
        base.runOnUiThread(new UpnpTimeoutTask(base));
    }

    /**
     * Returns true and closes the dialog only when the stored timeout is zero or less, for example
     * after the device sends 0 or an unreadable value. Otherwise it only cancels the running
     * countdown and returns false.
     */
    public static boolean checkUpnpTimeout(PhoenixBaseActivity base) {
        boolean timeout = false;
        if (base.upnpTimeoutSeconds <= 0) {
            base.dismissPlacementDialog();
            Logger.warn(true, TAG, new Object[]{"notify Upnp time out"});
            timeout = true;
        } else {
            base.cancelCountDown();
        }
        return timeout;
    }

    /**
     * Spanish is handled first: a locale country listed in es_latinoamericano_country gives "LT",
     * and any other gives "ES". For other languages, the first language_country_code entry
     * starting with the language code decides, and the text after its first hyphen is returned, so
     * a hypothetical "fr-FR" gives "FR". Array order therefore matters. If nothing matches, the
     * app language and then the system language are tried, with zh and bo mapped to CN and
     * everything else to US.
     */
    public static String getCountryCode() {
        Locale locale = getLocale();
        String language = getLanguageCode();
        if ("es".equals(language)) {
            String[] country = AppContextHelper.getAppContext().getResources().getStringArray(R.array.es_latinoamericano_country);
            String localeCountry = locale.getCountry();
            int size = country.length;
            for (int i = 0; i < size; i++) {
                if (localeCountry.equals(country[i])) {
                    return "LT";
                }
            }
            return "ES";
        }
        String[] language_country_code = AppContextHelper.getAppContext().getResources().getStringArray(R.array.language_country_code);
        int size2 = language_country_code.length;
        for (int i2 = 0; i2 < size2; i2++) {
            String code = language_country_code[i2];
            if (code != null && code.startsWith(language)) {
                String[] strings = code.split("-");
                if (strings.length > 1) {
                    return strings[1];
                }
            }
        }
        if ("zh".equals(LanguageUtil.currentLanguage)) {
            return "CN";
        }
        if ("en".equals(LanguageUtil.currentLanguage)) {
            return "US";
        }
        if ("zh".equals(locale.getLanguage())) {
            return "CN";
        }
        if ("bo".equals(locale.getLanguage())) {
            return "CN";
        }
        return "US";
    }

    /**
     * Reads the application context's configuration, not the activity's. Before API 24 it uses the
     * single locale field; from API 24 it uses the first entry of the locale list.
     */
    public static Locale getLocale() {
        Locale systemLocale;
        if (Build.VERSION.SDK_INT < 24) {
            systemLocale = AppContextHelper.getAppContext().getResources().getConfiguration().locale;
        } else {
            systemLocale = AppContextHelper.getAppContext().getResources().getConfiguration().getLocales().get(0);
        }
        return systemLocale;
    }

    public static String getLanguageCode() {
        return matchLanguage(AppContextHelper.getAppContext().getResources().getStringArray(R.array.language_country_code));
    }

    /**
     * The first non-null entry that starts with the system language wins, and the text before its
     * first hyphen is returned, so a locale "de" with entry "de-DE" gives "de". With an empty
     * language, startsWith matches every entry, so the first entry is used. If none match, the
     * fallbacks mirror getCountryCode: zh and bo give "zh", otherwise "en".
     */
    public static String matchLanguage(String[] languageList) {
        Locale locale = getLocale();
        String language = locale.getLanguage();
        if (StringUtil.isEmptyString(language)) {
            language = locale.getLanguage();
        }
        for (String lan : languageList) {
            if (lan != null && lan.startsWith(language)) {
                String[] strings = lan.split("-");
                // An entry made only of hyphens splits into an empty array, which this check
                // skips.
                if (strings.length > 0) {
                    return strings[0];
                }
            }
        }
        if ("zh".equals(LanguageUtil.currentLanguage)) {
            return "zh";
        }
        if ("en".equals(LanguageUtil.currentLanguage)) {
            return "en";
        }
        if ("zh".equals(locale.getLanguage())) {
            return "zh";
        }
        if ("bo".equals(locale.getLanguage())) {
            return "zh";
        }
        return "en";
    }

    /**
     * Safe to call repeatedly. Clearing the field lets handleUpnpRequest start a fresh timer
     * without ticking the old one.
     */
    public void cancelCountDown() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    /**
     * Only 0 counts as success.
     */
    public boolean isSuccessCode(int serviceType) {
        return serviceType == 0;
    }

    /**
     * Posted to the UI thread because dialogs must be touched there. The field is cleared even
     * when the dialog was not showing, so the next UPnP request shows a new one.
     */
    public void dismissPlacementDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PhoenixBaseActivity.this.placementDialog != null && PhoenixBaseActivity.this.placementDialog.isShowing()) {
                    PhoenixBaseActivity.this.placementDialog.dismiss();
                }
                PhoenixBaseActivity.this.placementDialog = null;
            }
        });
    }

    /**
     * Joins language and region into a tag. Underscores become hyphens, and a language with no
     * region part, or an empty one such as "zh-", gets "-" plus the country code appended, so "fr"
     * with country "FR" gives "fr-FR". It returns "" when either part is empty.
     */
    public String getLocaleTag() {
        String language = getLanguageCode();
        String countryCode = getCountryCode();
        if (TextUtils.isEmpty(language) || TextUtils.isEmpty(countryCode)) {
            Logger.warn(true, TAG, new Object[]{"language:", language, " country:", countryCode});
            return "";
        }
        if (language.contains("_")) {
            language = language.replace("_", "-");
        }
        if (language.split("-").length == 1 || (language.split("-").length >= 2 && TextUtils.isEmpty(language.split("-")[1]))) {
            language = SharedHelpers.appendThreeStringsReturn(new StringBuilder(), language.split("-")[0], "-", countryCode);
        }
        return language;
    }

    /**
     * Uses the JVM default locale, not getLocale; 1 is the right-to-left layout direction.
     */
    public boolean isRtlLayout() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
    }

    /**
     * False when no device is bound; true only for the exact product id "X003".
     */
    public boolean isX003Device() {
        if (this.deviceEntity == null) {
            return false;
        }
        if (TextUtils.equals(this.deviceEntity.getProdId(), "X003")) {
            return true;
        }
        return false;
    }

    /**
     * 构造发送消息
     *
     * @return 内容
     */
    public String buildStringJson(String key, String deviceId) {
        // Produces a one-key object, for example key "devId" with value "abc" gives
        // {"devId":"abc"}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(key, deviceId);
        return jsonObject.toJSONString();
    }

    /**
     * Only rewrites a row that already exists. A device with no stored row is left alone, and the
     * whole entity is serialized to replace the stored device info.
     */
    public void updateDeviceDatabase(AiLifeDeviceEntity entity) {
        Logger.info(true, TAG, new Object[]{"updateDatabase"});
        if (entity == null) {
            Logger.warn(true, TAG, new Object[]{"deviceId == null || deviceEntity == null"});
            return;
        }
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(entity.getDeviceId());
        if (deviceInfoTable == null) {
            return;
        }
        deviceInfoTable.setDeviceInfo(JsonUtil.toJsonString(entity));
        DataBaseApi.updateDeviceInfo(deviceInfoTable);
    }

    public void onEventJson(JSONObject irJsonObject) {
        // UPnP messages come in through this event hook; the other JSON hooks are empty for
        // subclasses to fill.
        handleUpnpResult(irJsonObject);
    }

    public void onConfigJson(JSONObject eventJsonObject) {
    }

    public void onStatusJson(JSONObject statusJsonObject) {
    }

    public void onErrorJson(JSONObject resultJsonObject) {
    }

    public void onDataJson(JSONObject dataJsonObject) {
    }

    public void setDeviceOnline(boolean isOnline) {
        // Writes the static flag, so the change is seen by every page that calls sendPackage.
        synchronized (SYNC_LOCK) {
            deviceOnline = isOnline;
        }
    }

    @Override
    public String getSupportRegion() {
        return "OVERSEA|FOREIGNCLOUD";
    }

    @Override
    public void init() {
        // The null check keeps the updater from registering on the event bus twice; onDestroy
        // unregisters it and sets the field back to null.
        if (this.deviceInfoUpdater == null) {
            this.deviceInfoUpdater = new DeviceInfoUpdater(this);
            // listen for device data, name, status and deletion events
            EventBus.register(this.deviceInfoUpdater.eventCallback, 1, "device_Data_Changed", "deviceNameUpdated",
                    "device_Status", "device_Deleted");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initView() {
    }

    @Override
    public void onServiceUpdated() {
    }

    @Override
    @Nullable
    public View createContentView() {
        return null;
    }

    @Override
    public NewCustomTitle initTitleView() {
        // Builds the title bar in the EMUI_TEEN style with the page's title color.
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.EMUI_TEEN;
        NewCustomTitle customTitle = builder.build();
        customTitle.setTitleColor(ContextCompat.getColor(this, R.color.custom_title_color));
        return customTitle;
    }

    /**
     * Builds the change log text from the introduction JSON: the version and size lines first,
     * then every other note as "number . text"; the date is left out. Empty input gives "".
     */
    public String buildChangeLogText(String introduction) {
        // When parsing gives no object or an empty one, the raw introduction text is returned
        // unchanged rather than "".
        String changeLogJson = introduction;
        if (TextUtils.isEmpty(changeLogJson)) {
            Logger.warn(true, TAG, new Object[]{"getSpeakerChangeLog: changeLogText is null or empty"});
            changeLogJson = "";
        } else {
            JSONObject dataDc = JsonUtils.parseObject(changeLogJson);
            if (dataDc != null && !dataDc.isEmpty()) {
                StringBuilder sb = new StringBuilder(16);
                Set<String> keySet = dataDc.keySet();
                for (String key : keySet) {
                    if ("date".equals(key)) {
                        continue;
                    }

                    if ("version".equals(key) || "size".equals(key)) {
                        String formatStr = "version".equals(key)
                                ? context.getString(R.string.update_new_version_message)
                                : context.getString(R.string.speaker_version_size);
                        String sizeValue = "";
                        if (dataDc.get(key) instanceof String) {
                            sizeValue = (String) dataDc.get(key);
                        }
                        // Version and size lines are inserted at the front, so whichever of the
                        // two comes later in key order ends up on top. Notes keep the parsed
                        // object's key order.
                        sb.insert(0, System.lineSeparator());
                        // Both version and size values pass through formatFileSize. A value
                        // without a trailing "M" is returned as is, and a non-string value becomes
                        // "".
                        sb.insert(0, String.format(Locale.ROOT, formatStr, formatFileSize(sizeValue)));
                    } else {
                        // Numeric keys are grouped for the current locale, so "1000" may read
                        // "1,000".
                        sb.append(formatNumber(key));
                        sb.append(" . ");
                        sb.append(dataDc.get(key));
                        sb.append(System.lineSeparator());
                    }
                }
                changeLogJson = sb.toString();
            } else {
                Logger.warn(true, TAG, new Object[]{"getSpeakerChangeLog: jsonObject is null"});
            }
        }
        return changeLogJson;
    }

    public void handleUpnpRequest(String upnpReq) {
        if (TextUtils.isEmpty(upnpReq)) {
            Logger.warn(true, TAG, new Object[]{"upnpReq is null"});
        } else if (!DialogChecker.canShowDialog(this)) {
            Logger.info(true, TAG, new Object[]{"there is no need to popup Dialog"});
        } else {
            // The cast to long comes before the multiply, so large second counts cannot overflow
            // int.
            long initTime = ((long) this.upnpTimeoutSeconds) * 1000;
            Logger.info(false, TAG, new Object[]{"inittime", Long.valueOf(initTime)});
            cancelCountDown();
            // short or missing timeouts fall back to one minute
            if (initTime <= 10000) {
                // For example 60 s gives 60000 ms and is kept; 10 s gives 10000 and -1 gives
                // -1000, and both become 60000.
                initTime = 1 * 60 * 1000;
            }
            // Ticks once per second. The timer restarts even when the dialog is already showing,
            // but no second dialog is opened then.
            this.countDownTimer = new UpnpCountDownTimer(this, initTime, 1000);
            this.countDownTimer.start();
            AudioPlacementDialog audioPlacementDialog = this.placementDialog;
            if (audioPlacementDialog == null || !audioPlacementDialog.isShowing()) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        PhoenixBaseActivity.showTimeoutDialog(PhoenixBaseActivity.this);
                    }
                });
                // Closes the dialog after a fixed minute whatever initTime is; onDestroy removes
                // this task if the page goes first.
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PhoenixBaseActivity.this.dismissPlacementDialog();
                    }
                }, 1 * 60 * 1000);
                return;
            }
            Logger.warn(true, TAG, new Object[]{"dialog is showing"});
        }
    }

    /**
     * Only strings ending in "M" are converted. Every "M" is stripped and the number is multiplied
     * by 1,000,000, so "2.5M" becomes 2500000 bytes, formatted by the platform as a localized size
     * string. Non-numeric text is caught and returned unchanged.
     */
    public String formatFileSize(String fileSizeString) {
        Logger.info(true, TAG, new Object[]{"fileSizeString = ", fileSizeString});
        if (!TextUtils.isEmpty(fileSizeString) && fileSizeString.endsWith("M")) {
            try {
                String newFileSize = fileSizeString.replace("M", "");
                return Formatter.formatFileSize(this, new BigDecimal(newFileSize).multiply(BigDecimal.valueOf(1000000L)).longValue());
            } catch (NumberFormatException | ArithmeticException e) {
                Logger.error(true, TAG, new Object[]{"parse Date error"});
            }
        }
        return fileSizeString;
    }

    @Override
    @Nullable
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceTypeName) {
        return null;
    }

    @Override
    public void refreshServiceView(String serviceTypeName, BaseServiceTypeEntity serviceType) {
    }

    public void sendUpnpRequest(String ssid) {
        if (this.deviceEntity == null) {
            Logger.warn(true, TAG, new Object[]{"invalid device info."});
        } else if (!isX003Device()) {
            sendPackage("upnp", ssid, (byte) 0, (byte) 2, new BleCommandCallback() {
                @Override
                public void onResult(int responseCode, String service, String msg) {
                    Logger.info(true, PhoenixBaseActivity.TAG, new Object[]{"responseCode is ", Integer.valueOf(responseCode), " service is ", service});
                }
            });
        }
    }

    /**
     * Needs both the updater and a non-empty current device id. The first non-empty key of the
     * parsed object is passed on together with the whole object, the bound entity and
     * responseCallback. If every key is empty, "" is passed; an empty object or a parse failure
     * passes nothing.
     */
    public void setDeviceInfoJson(String key) {
        DeviceInfoUpdater updater = this.deviceInfoUpdater;
        if (updater != null) {
            String devId = getCurrentDeviceId();
            AiLifeDeviceEntity aiLifeDeviceEntity = this.deviceEntity;
            BaseResultCallback callback = this.responseCallback;
            Logger.info(true, "x90", new Object[]{" setDeviceInfoWithProdId() devId = ", SecurityHelper.maskSensitive(devId)});
            if (TextUtils.isEmpty(devId)) {
                Logger.info(true, "x90", new Object[]{"devId is null"});
                return;
            }
            try {
                JSONObject jsonObject = JsonUtil.parseJsonObject(key);
                if (jsonObject != null) {
                    Set<String> set = jsonObject.keySet();
                    if (!set.isEmpty()) {
                        Iterator<String> it = set.iterator();
                        String last = "";
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            String next = it.next();
                            if (!TextUtils.isEmpty(next)) {
                                last = next;
                                break;
                            }
                        }
                        updater.applyDeviceInfo(jsonObject, last, aiLifeDeviceEntity, callback);
                    }
                }
            } catch (JSONException e) {
                Logger.error(true, "x90", new Object[]{"setDeviceInfoWithProdId()"});
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the updater and clears its handler and this page's handler, so the pending
        // show and delayed dismiss tasks cannot run against a destroyed page.
        DeviceInfoUpdater updater = this.deviceInfoUpdater;
        if (updater != null) {
            EventBus.unregister(updater.eventCallback);
            updater.handler.removeCallbacksAndMessages(null);
            this.deviceInfoUpdater = null;
        }
        if (this.responseCallback != null) {
            this.responseCallback = null;
        }
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the countdown when the page leaves the foreground; the next UPnP request starts a
        // new one.
        cancelCountDown();
    }

    @Override
    public void showLoadingDialog() {
        // Clears the loading dialog field instead of showing one.
        this.loadingDialog = null;
    }

    @Override
    public void releaseResources() {
    }

    /**
     * Produces {"action":cmd,"locale":tag}, with any English tag collapsed to "en-US": cmd 3 and
     * "en-GB" gives action 3 with locale "en-US". An empty tag is stored as "".
     */
    public String buildActionJson(int cmd) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", Integer.valueOf(cmd));
        String locale = getLocaleTag();
        if (!TextUtils.isEmpty(locale) && locale.startsWith("en")) {
            locale = "en-US";
        }
        jsonObject.put("locale", locale);
        Logger.info(true, TAG, new Object[]{"language = ", locale});
        return jsonObject.toJSONString();
    }

    /**
     * A null context gives the application context, and missing resources give the context back
     * unchanged. An explicit locale wins. Otherwise the system locale is kept when its language is
     * empty or starts with "zz", or when the country code is "LT". In any other case the language
     * is matched against a product-specific list: no device gives English, "zh" gives simplified
     * Chinese, and a match that differs from the system language gives a language-only locale.
     */
    public Context createLocalizedContext(Context context, Locale locale) {
        Locale targetLocale;
        if (context == null) {
            return AppContextHelper.getAppContext();
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return context;
        }
        Configuration configuration = resources.getConfiguration();
        String englishTag;
        Locale systemLocale = ConfigurationCompat.getLocales(configuration).get(0);
        if (locale != null) {
            targetLocale = locale;
        } else if (TextUtils.isEmpty(systemLocale.getLanguage()) || systemLocale.getLanguage().startsWith("zz") || TextUtils.equals("LT", getCountryCode())) {
            targetLocale = systemLocale;
        } else {
            if (this.deviceEntity == null) {
                englishTag = "";
            } else {
                String[] languageCountrys;
                HiLinkDeviceEntity hiLinkDeviceEntity = this.deviceEntity;
                if (!TextUtils.equals(hiLinkDeviceEntity.getProdId(), "X003")) {
                    languageCountrys = AppContextHelper.getAppContext().getResources().getStringArray(R.array.language_country_code);
                } else {
                    languageCountrys = AppContextHelper.getAppContext().getResources().getStringArray(R.array.language_country_code_music);
                }
                englishTag = matchLanguage(languageCountrys);
            }
            if (TextUtils.isEmpty(englishTag)) {
                targetLocale = Locale.ENGLISH;
            } else if (TextUtils.equals(englishTag, "zh")) {
                targetLocale = Locale.SIMPLIFIED_CHINESE;
            } else {
                if (!TextUtils.equals(englishTag, systemLocale.getLanguage())) {
                    targetLocale = new Locale(englishTag);
                } else {
                    targetLocale = systemLocale;
                }
            }
        }
        // Changes the given context's resources in place before this activity builds the returned
        // context from the same configuration.
        configuration.setLocale(targetLocale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return createConfigurationContext(configuration);
    }

    /**
     * The number is grouped for the default locale and passed as a string, so "%s items" with
     * 12345 may read "12,345 items". A template that needs an integer, such as "%d", throws
     * IllegalFormatException and is formatted again with the raw Integer, giving "12345 items".
     */
    public String formatCountText(String textTemp, int number) {
        if (TextUtils.isEmpty(textTemp)) {
            Logger.warn(true, TAG, new Object[]{"textString is empty"});
            return "";
        }
        String textString = "";
        try {
            textString = String.format(Locale.ROOT, textTemp, NumberFormat.getInstance().format(number));
        } catch (ArithmeticException | IllegalFormatException e) {
            Logger.error(false, TAG, new Object[]{"format Error."});
            textString = String.format(Locale.ROOT, textTemp, Integer.valueOf(number));
        }
        return textString;
    }

    /**
     * Only all-digit strings are grouped. Empty strings and values above the int range, such as
     * "99999999999", throw NumberFormatException, which is caught, and the input comes back
     * unchanged.
     */
    public String formatNumber(String source) {
        try {
            if (DIGITS_PATTERN.matcher(source).matches()) {
                return NumberFormat.getInstance().format(Integer.parseInt(source));
            }
        } catch (NumberFormatException | ArithmeticException e) {
            Logger.error(true, "getKeyFormatString error", new Object[0]);
        }
        return source;
    }

    /**
     * The callback runs only when both arguments are non-null and the reply parses with an
     * "errcode" key. Codes 0 and -111 report success with 0, and any other code, including an
     * unreadable one read as -1, reports -41.
     */
    public void handleResponse(String responseResult, BaseResultCallback command) {
        if (responseResult != null && command != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = JSON.parseObject(responseResult);
            } catch (JSONException | NumberFormatException e) {
                Logger.error(true, TAG, new Object[]{"can not cast to JSONObject."});
            }
            if (jsonObject != null && jsonObject.containsKey("errcode")) {
                int errCode = JsonUtil.getInt(jsonObject, "errcode", -1);
                if (errCode == 0 || errCode == -111) {
                    Logger.info(true, TAG, new Object[]{"request success"});
                    command.onResult(0, "success", "");
                    return;
                }
                Logger.info(true, TAG, new Object[]{"request fail"});
                command.onResult(-41, "fail", "");
            }
        }
    }

    /**
     * build int json
     */
    public String buildIntJson(String key, int value) {
        // For example key "volume" with value 5 gives {"volume":5}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(key, Integer.valueOf(value));
        return jsonObject.toJSONString();
    }

    public String buildObjectJson(String hostName, Object objectKey) {
        // The key may be any name; the value is serialized by fastjson, so nested objects become
        // nested JSON.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(hostName, objectKey);
        return jsonObject.toJSONString();
    }

    /**
     * The input is on a 0 to 100 scale and is divided by 100 because the percent formatter
     * multiplies by 100. attencation fixes both the minimum and maximum fraction digits, so 12.345
     * with 1 gives "12.3%" in an English locale.
     */
    public static String formatPercent(double resultPercent, int attencation) {
        String resultString = "";
        try {
            NumberFormat nf = NumberFormat.getPercentInstance();
            nf.setMaximumFractionDigits(attencation);
            nf.setMinimumFractionDigits(attencation);
            resultString = nf.format(resultPercent / 100.0d);
        } catch (ArithmeticException e) {
            Logger.error(false, TAG, new Object[]{"format percent Error."});
        }
        return resultString;
    }

    public void sendPackage(String type, String command, byte code, byte blePriority, BleCommandCallback callback) {
        Logger.info(true, TAG, new Object[]{"send package serviceType = ", type});
        // When offline it shows a toast and returns without calling the callback.
        if (!deviceOnline) {
            ToastUtil.showToast(getString(R.string.common_device_offline_title));
            Logger.warn(true, TAG, new Object[]{"device is offline."});
            return;
        }
        // The package and callback are stored before sending so the send listener and later
        // handling can reach them.
        this.upnpPackage = new BlePackage(type, command, code, blePriority);
        this.upnpCallback = callback;
        SpeakerConnector.instance.sendData(this.upnpPackage, new UpnpSendListener(this, callback));
    }

    public void handleUpnpResult(JSONObject resultJsonObject) {
        // The three checks are independent and run in this order, so a timeout carried in the same
        // message as a request only applies to the next request.
        if (resultJsonObject != null) {
            if (resultJsonObject.containsKey("upnpReq")) {
                handleUpnpRequest(resultJsonObject.getString("upnpReq"));
            }
            // A connect state of 1 means the device was accepted on the device itself, so the
            // countdown and dialog are closed at once.
            if (resultJsonObject.containsKey("connectState") && resultJsonObject.getInteger("connectState").intValue() == 1) {
                Logger.info(false, TAG, new Object[]{"Allow by hand, close the dialog"});
                cancelCountDown();
                dismissPlacementDialog();
            }
            // The key is spelled "notifyUpnpTimeount" as the device sends it; it is stored in
            // seconds, and a missing or unreadable value becomes -1, which makes checkUpnpTimeout
            // report a timeout and makes the next handleUpnpRequest fall back to one minute.
            if (resultJsonObject.containsKey("notifyUpnpTimeount")) {
                this.upnpTimeoutSeconds = JsonUtil.getInt(resultJsonObject, "notifyUpnpTimeount", -1);
            }
        }
    }
}
