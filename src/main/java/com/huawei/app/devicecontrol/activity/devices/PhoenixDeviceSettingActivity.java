/*
 * Builds the settings screen for a speaker device and lets the user pick the device language.
 * onCreate reads the device entity from the launching intent, hides most inherited setting rows,
 * and, for products outside the oversea Bluetooth list, shows a language row and starts a language
 * query. The query's success callback forwards the raw result to the inherited handler as message
 * 100. onNameResult parses a result string into the shared languageList and currentLanguage
 * fields, which showLanguageDialog reads to build the selection dialog. Choosing a language sends
 * it through DeviceDataRequester.updateLanguage and also as a "smartspeaker" property change
 * through DeviceController.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.DeviceController;
import cafebabe.DeviceControlCallback;
import cafebabe.DeviceDataRequester;
import cafebabe.DeviceLayoutUtils;
import cafebabe.InternalStorageCallback;
import cafebabe.JsonUtil3;
import cafebabe.SpeakerLanguageInfo;
import cafebabe.LanguageSelectDialog;
import cafebabe.AppLogger;
import cafebabe.ConfigUtils;
import cafebabe.NetworkRequestCallback;
import cafebabe.SharedHelpers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.adapter.SelectLanguageAdapter;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.ProdIdConstants;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.devicecontrolh5.R;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import cafebabe.HomeAppUtils;

public class PhoenixDeviceSettingActivity extends DeviceSettingActivity implements View.OnClickListener
{
    public static final String TAG = PhoenixDeviceSettingActivity.class.getSimpleName();
    /**
     * Languages reported by the device: null until the first non-empty result is parsed, and empty
     * when the result has no "languages" array or fails to parse. A null or empty list makes a tap
     * on the language row query again instead of opening the dialog.
     */
    public List<SpeakerLanguageInfo> languageList;
    public TextView languageValueView;
    /**
     * Value of the result's "currentLanguage" key, or "" when the key is absent; it becomes the
     * adapter's selected language.
     */
    public String currentLanguage;
    /**
     * Set only by tapping the language row and never cleared here, so after one tap every later
     * parsed result opens the dialog.
     */
    public boolean languageRequested = false;

    @Override
    public String getDeviceInfoActivityName() {
        return "com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixOverseaInfoActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // An extra that is not an AiLifeDeviceEntity is ignored, so deviceEntity keeps
            // whatever value it already had.
            Serializable entity = SharedHelpers.getSafeSerializableExtra(intent, "otherDevice");
            if (entity instanceof AiLifeDeviceEntity) {
                deviceEntity = (AiLifeDeviceEntity) entity;
            }
        }
        // Without an entity nothing below can work, so the screen closes and none of the row setup
        // runs.
        if (deviceEntity == null) {
            AppLogger.warn(true, TAG, new Object[]{"setInvisibleItems(): ---- mDeviceEntity = null"});
            finish();
        } else {
            // An empty device id is only logged: the rows below stay as inherited, but the
            // language row is still set up further down.
            if (TextUtils.isEmpty(deviceEntity.getDeviceId())) {
                AppLogger.warn(true, TAG, new Object[]{"mDeviceEntity.getDeviceId() isEmpty"});
            } else {
                if (deviceSettingsTitleLayout != null) {
                    deviceSettingsTitleLayout.setVisibility(View.GONE);
                }
                if (deleteDeviceItem != null) {
                    deleteDeviceItem.setVisibility(View.GONE);
                }
                if (legalItem != null) {
                    legalItem.setVisibility(View.GONE);
                }
                if (deviceLocationItem != null) {
                    deviceLocationItem.setVisibility(View.GONE);
                }
                if (deviceNameItem != null) {
                    deviceNameItem.setVisibility(View.GONE);
                }
                // This row is looked up by id rather than inherited, so the layout must contain
                // R.id.autoupgrade_switch_layout.
                LinearLayout autoUpgradeLayout = findViewById(R.id.autoupgrade_switch_layout);
                autoUpgradeLayout.setVisibility(View.GONE);
                if (createShortcutItem != null) {
                    createShortcutItem.setVisibility(View.GONE);
                }
                if (deviceInfoItem != null) {
                    deviceInfoItem.setVisibility(View.VISIBLE);
                }
                // The Phoenix section is shown for every product except "X003"; for "X003" it
                // keeps its layout default visibility.
                if (!(phoenixLayout == null || deviceEntity == null || TextUtils.equals(deviceEntity.getProdId(), "X003"))) {
                    phoenixLayout.setVisibility(View.VISIBLE);
                }
                // In the global region the global settings and logout rows are hidden as well.
                if (CustCommUtil.isGlobalRegion()) {
                    if (globalSettingsLayout != null) {
                        globalSettingsLayout.setVisibility(View.GONE);
                    }
                    if (logoutItem != null) {
                        logoutItem.setVisibility(View.GONE);
                    }
                }
            }
            if (deviceEntity != null) {
                String prodId = this.deviceEntity.getProdId();
                // Products in PHOENIX_OVERSEA_BT_LIST get no language row and no query. Others
                // register this activity as the row's click listener and fetch languages at once,
                // so the list is usually loaded before the first tap.
                if (!ProdIdConstants.PHOENIX_OVERSEA_BT_LIST.contains(prodId)) {
                    RelativeLayout languageLayout = findViewById(R.id.setting_language);
                    languageLayout.setVisibility(View.VISIBLE);
                    languageLayout.setOnClickListener(this);
                    this.languageValueView = findViewById(R.id.setting_language_value);
                    loadDeviceLanguages();
                    return;
                }
                return;
            }
            return;
        }
        return;
    }

    /**
     * No-op without an entity. The query is asynchronous and keyed by the device's internal
     * storage and product id. Failure only logs the status, so languageList keeps its previous
     * value and the next tap on the language row queries again.
     */
    public final void loadDeviceLanguages() {
        if (this.deviceEntity != null) {
            DeviceDataRequester.queryLanguage(
                    DataBaseApi.getInternalStorage(this.deviceEntity.getDeviceId()),
                    this.deviceEntity.getProdId(),
                    new NetworkRequestCallback() {
                        @Override
                        public void onRequestSuccess(int statusCode, Object result) {
                            AppLogger.info(true, PhoenixDeviceSettingActivity.TAG, new Object[]{"statusCode: ", Integer.valueOf(statusCode)});
                            // With no handler the result is dropped and no message is posted.
                            if (PhoenixDeviceSettingActivity.this.handler != null) {
                                Message message = Message.obtain();
                                message.what = 100;
                                message.obj = result;
                                PhoenixDeviceSettingActivity.this.handler.sendMessage(message);
                            }
                        }

                        @Override
                        public void onRequestFailure(int statusCode, Object result) {
                            AppLogger.info(true, PhoenixDeviceSettingActivity.TAG, new Object[]{"statusCode: ", Integer.valueOf(statusCode)});
                        }
                    }
            );
        }
    }

    @Override
    public void onNameResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            List<SpeakerLanguageInfo> list;
            if (TextUtils.isEmpty(result)) {
                list = Collections.emptyList();
            } else {
                try {
                    Object languages = JsonUtil3.getValue(JsonUtil3.parseObject(result), "languages", null);
                    // A missing or non-array "languages" value gives an empty list, never null,
                    // and so do JSON or number errors caught below.
                    list = !(languages instanceof JSONArray) ? Collections.<SpeakerLanguageInfo>emptyList()
                            : JSON.parseArray(((JSONArray) languages).toJSONString(), SpeakerLanguageInfo.class);
                } catch (JSONException | NumberFormatException e) {
                    list = Collections.emptyList();
                }
            }
            this.languageList = list;
            String current = "";
            if (!TextUtils.isEmpty(result)) {
                JSONObject resultObject = JsonUtil3.parseObject(result);
                if (resultObject.containsKey("currentLanguage")) {
                    current = resultObject.getString("currentLanguage");
                }
            }
            this.currentLanguage = current;
            if (!TextUtils.isEmpty(current) && this.currentLanguage.contains("_") && this.languageList != null
                    && !this.currentLanguage.isEmpty()) {
                String[] parts = this.currentLanguage.split("_");
                if (parts != null && parts.length != 0) {
                    for (SpeakerLanguageInfo info : this.languageList) {
                        if (info != null && !TextUtils.isEmpty(null)) {
                            throw null;
                        }
                    }
                }
            }
            // This handles a tap that came before any list had loaded: the dialog opens as soon as
            // a result arrives.
            if (this.languageRequested) {
                showLanguageDialog();
            }
        }
    }

    public final void showLanguageDialog() {
        // The adapter takes the shared fields directly, and selectedPosition -1 means that no row
        // is preselected.
        final SelectLanguageAdapter adapter = new SelectLanguageAdapter(this);
        String current = this.currentLanguage;
        List<SpeakerLanguageInfo> list = this.languageList;
        adapter.selectedLanguage = current;
        adapter.items = list;
        adapter.selectedPosition = -1;
        if (!TextUtils.isEmpty(current) && adapter.selectedLanguage.contains("_") && adapter.items != null
                && !adapter.selectedLanguage.isEmpty()) {
            String[] parts = adapter.selectedLanguage.split("_");
            if (parts != null && parts.length != 0) {
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i) != null && !TextUtils.isEmpty(null)) {
                        throw null;
                    }
                }
            }
        }
        final LanguageSelectDialog dialog = new LanguageSelectDialog(this, R.style.Custom_Dialog_Style);
        dialog.itemClickListener = new LanguageSelectDialog.OnItemClickListener2() {
            @Override
            public void onCancelButtonClick(View v) {

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on positions whose adapter item is null are ignored and the dialog stays
                // open.
                if (adapter.getItem(position) == null) {
                    return;
                }
                PhoenixDeviceSettingActivity.this.languageValueView.setText(null);
                dialog.dismiss();
                PhoenixDeviceSettingActivity.this.setDeivceLanguage(null);
            }
        };
        dialog.setTitle(R.string.setting_select_language);
        dialog.listView.setAdapter(adapter);
        // Window sizing is delegated to DeviceLayoutUtils. The dialog is shown without waiting for
        // anything.
        DeviceLayoutUtils.setDialogWindowParams(dialog.getWindow(), this, 2);
        dialog.show();
    }

    private void setDeivceLanguage(String language) {
        // Requires a non-null deviceEntity. The language goes through the storage-keyed request
        // with an InternalStorageCallback and separately as a device property below.
        DeviceDataRequester.updateLanguage(
                DataBaseApi.getInternalStorage(this.deviceEntity.getDeviceId()),
                this.deviceEntity.getProdId(),
                language,
                new InternalStorageCallback(this, language)
        );
        // For language "en_US" this builds {"smartspeaker":{"languageType":"en_US"}}, which
        // becomes the attribute map {languageType=en_US}.
        JSONObject serviceObject = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("languageType", language);
            serviceObject.put("smartspeaker", jsonObject);
        } catch (JSONException e) {
            AppLogger.error(true, TAG, new Object[]{"json error"});
        }
        AiLifeDeviceEntity iLifeAlsDevice = this.deviceEntity;
        DeviceControlCallback deviceControlCallback = new DeviceControlCallback(this);
        if (!TextUtils.isEmpty("smartspeaker")) {
            JSONObject serviceObj = serviceObject.getJSONObject("smartspeaker");
            if (serviceObj != null) {
                Set<Map.Entry<String, Object>> entries = serviceObj.entrySet();
                // The inner object's entries are copied into a plain HashMap sized to the entry
                // count, because modifyDeviceProperty takes a Map.
                Map<String, Object> attributes = new HashMap<>(entries.size());
                for (Map.Entry<String, Object> entry : entries) {
                    attributes.put(entry.getKey(), entry.getValue());
                }
                // Each control request gets a fresh random trace id, set before the property set is
                // sent so the request can be correlated.
                String taskId = UUID.randomUUID().toString();
                ConfigUtils.setTraceId(taskId);
                DeviceController controller = DeviceController.getInstance();
                controller.modifyDeviceProperty(iLifeAlsDevice, "smartspeaker", attributes, deviceControlCallback);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (HomeAppUtils.isFastClick()) {
            return;
        }
        String sn;
        if (v.getId() == R.id.hw_otherdevice_setting_device_info) {
            // The serial comes from the device info. Missing info is treated as an empty serial.
            if (this.deviceEntity.getDeviceInfo() != null) {
                sn = this.deviceEntity.getDeviceInfo().getSn();
            } else {
                sn = "";
            }
            // Serials that are empty or shorter than 5 characters open nothing. For "AB1234567"
            // the extra "serialLastFive" is "***34567".
            if (!TextUtils.isEmpty(sn) && sn.length() >= 5) {
                Intent serialIntent = SharedHelpers.extraIntent("serialLastFive", SharedHelpers.newStringBuilder("***").append(sn.substring(sn.length() - 5)).toString());
                // The entity goes under "otherDevice", the key onCreate reads, so the info screen
                // gets the same device.
                serialIntent.putExtra("otherDevice", this.deviceEntity);
                serialIntent.setClassName(getPackageName(), "com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixOverseaInfoActivity");
                try {
                    startActivity(serialIntent);
                } catch (ActivityNotFoundException e) {
                    AppLogger.error(true, TAG, new Object[]{"startHelpMualActivity, activity not found error"});
                }
            }
        } else if (v.getId() == R.id.tv_open_source_licenses) {
            // The web page gets the page name, the device id, the whole entity serialized as JSON
            // and a localized title.
            Intent licensesIntent = SharedHelpers.extraIntent("showPage", "OSLDocument");
            licensesIntent.putExtra("deviceId", this.deviceEntity.getDeviceId());
            licensesIntent.putExtra("transfer_device_info_flag", JSON.toJSONString(this.deviceEntity));
            licensesIntent.putExtra("title", getString(R.string.settings_about_open_source_licenses));
            licensesIntent.setClassName(getPackageName(), "com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixWebviewActivity");
            try {
                startActivity(licensesIntent);
            } catch (ActivityNotFoundException e) {
                AppLogger.error(true, TAG, new Object[]{"startHelpMualActivity, activity not found error"});
            }
        } else if (v.getId() == R.id.hw_otherdevice_setting_device_netinfo) {
            openNetworkInfo();
        } else if (v.getId() == R.id.setting_language) {
            // The flag is set before branching, so when a query is needed its result opens the
            // dialog on arrival.
            this.languageRequested = true;
            if (this.languageList == null || this.languageList.isEmpty()) {
                loadDeviceLanguages();
            } else {
                showLanguageDialog();
            }
        } else {
            AppLogger.info(true, TAG, new Object[]{"other click."});
        }
    }
}
