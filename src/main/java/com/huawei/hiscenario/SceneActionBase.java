/*
 * Loads scenario details and opens scene-creation pages prefilled from device data. executeAction
 * looks for a detail cached in DataStore under "<cardId>_card". When its version matches, it fills
 * a missing template id, serialises the detail into scenarioJson and calls onSceneReady. Otherwise
 * it enqueues a detail search whose ScenarioDetailCallback receives this instance. Static helpers
 * build pages: dispatchFirstEvent turns a template's single event into a preselected add-event
 * page. queryDeviceAbilities resolves a device type and queries abilities either by catalog or by
 * keyword inquiry. launchAddPage starts the add page that matches the mode. Several paths that
 * cannot build a preselected page fall back to openBlankPage.
 */
package com.huawei.hiscenario;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cafebabe.NetworkServiceProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hiscenario.bean.scene.CatalogInfo;
import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.bean.scene.InquirySlot;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.FileUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;
import com.huawei.wisescenario.fragment.create.devicecapablity.AddActionActivity;
import com.huawei.wisescenario.fragment.create.devicecapablity.AddEventActivity;
import com.huawei.wisescenario.fragment.create.logic.AddModuleType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SceneActionBase {
    public static final Logger LOG = LoggerFactory.getLogger(SceneActionBase.class);
    public String scenarioCardId;
    public String templateId;
    /**
     * Overwritten by each executeAction call with the cached detail, or null when none could be
     * parsed.
     */
    public ScenarioDetail scenarioDetail;
    /**
     * Set here only on the cache-hit path, right before onSceneReady.
     */
    public String scenarioJson;

    public SceneActionBase(String scenarioCardId, String templateId) {
        this.scenarioCardId = scenarioCardId;
        this.templateId = templateId;
    }

    public static void openBlankPage(Context context) {
        SceneNavigator.openSceneCreate(context, new Bundle());
    }

    public static String getScenarioCardId(SceneActionBase sceneActionBase) {
        return sceneActionBase.scenarioCardId;
    }

    /**
     * Returns false only when instance.events exists and is empty. If GsonUtils throws
     * ScenarioException, for example when "instance" is absent, the error is logged and the method
     * returns true.
     */
    public static boolean hasEvents(JsonObject jsonObject) {
        try {
            if (GsonUtils.getJsonArray(GsonUtils.getJsonObject(jsonObject, "instance"), "events").size() == 0) {
                return false;
            }
        } catch (ScenarioException unused) {
            LOG.error("some thing has wrong in result check");
        }
        return true;
    }

    /**
     * Blocks the caller: it tries the cache first, then calls execute() synchronously. A
     * successful body is stored under the same "<cardId>_card" key that executeAction reads. A
     * null id, a non-OK response, an IOException or an IllegalArgumentException all yield "".
     */
    public static String getSceneJson(String cardId) {
        if (cardId != null) {
            DataStore dataStore = DataStore.getInstance();
            String cachedJson = dataStore.getString(cardId + "_card");
            if (!TextUtils.isEmpty(cachedJson)) {
                return cachedJson;
            }
            try {
                Response<ScenarioDetail> response = ScenarioModelHolder.sInstance.searchDetail(cardId).execute();
                if (response.isOK()) {
                    ScenarioDetail body = response.getBody();
                    dataStore.putString(cardId + "_card", GsonUtils.toJson(body));
                    return GsonUtils.toJson(body);
                }
            } catch (IOException unused) {
                LOG.error("Failed to getSceneJsonString.");
            } catch (IllegalArgumentException unused2) {
                LOG.error("Invalid arguments for getSceneJsonString.");
            }
        }
        return "";
    }

    public static String replaceDeviceNamePlaceholder(String title) {
        // Rewrites every occurrence. For example, "Open #{context.deviceName}" becomes "Open
        // #context.deviceName#".
        return title.replace("#{context.deviceName}", "#context.deviceName#");
    }

    public abstract void onSceneReady();

    public abstract void onSceneUnavailable();

    public void executeAction(String version) {
        ScenarioDetail cachedDetail;
        String cardId = this.scenarioCardId;
        if (cardId != null) {
            DataStore dataStore = DataStore.getInstance();
            String cachedJson = dataStore.getString(cardId + "_card");
            // Only null skips parsing; a string that fails to parse is logged and treated as
            // having no cache.
            if (cachedJson != null) {
                try {
                    cachedDetail = GsonUtils.fromJson(cachedJson, ScenarioDetail.class);
                } catch (ScenarioException unused) {
                    LOG.error("parse sceneJsonString failed");
                    cachedDetail = null;
                }
            } else {
                cachedDetail = null;
            }
        } else {
            cachedDetail = null;
        }
        this.scenarioDetail = cachedDetail;
        if (cachedDetail != null && cachedDetail.getScenarioCard() != null) {
            ScenarioDetail currentDetail = this.scenarioDetail;
            // Objects.equals treats two null versions as a match, so a card without a version and
            // a null argument still count as current.
            if (Objects.equals(currentDetail.getScenarioCard().getVersion(), version)) {
                // An existing template id is kept; the instance's templateId only fills a blank
                // one.
                if (TextUtils.isEmpty(this.scenarioDetail.getScenarioCard().getTemplateId())) {
                    this.scenarioDetail.getScenarioCard().setTemplateId(this.templateId);
                }
                // Must run before onSceneReady so the subclass can read scenarioJson there.
                this.scenarioJson = GsonUtils.toJson(this.scenarioDetail);
                onSceneReady();
                return;
            }
        }
        // Cached detail is missing or outdated, so fetch it again.
        ScenarioModelHolder.sInstance.searchDetail(this.scenarioCardId).enqueue(new ScenarioDetailCallback(this));
    }

    /**
     * Only a template whose instance.events holds exactly one event gets a preselected page; zero
     * or two events, or any parse failure, open a blank page instead. For the one event, the
     * device is filled in, the event is enabled and its title is completed before SceneNavigator
     * opens it as ADD_EVENT.
     */
    public static void dispatchFirstEvent(Context context, String templateJson, DeviceInfo deviceInfo) {
        JsonObject firstEvent;
        JsonObject instanceObject;
        JsonArray innerList;
        // Gson's JsonParser.parseString throws on malformed text, and getAsJsonObject throws when
        // the root is not an object; neither is caught here.
        JsonObject template = JsonParser.parseString(templateJson).getAsJsonObject();
        if (template != null) {
            try {
                instanceObject = GsonUtils.getJsonObject(template, "instance");
            } catch (ScenarioException unused) {
                LOG.error("parse uiStore failed");
                instanceObject = null;
            }
            ScenarioTriggerEvent scenarioTriggerEvent = null;
            // instanceObject only proves that "instance" exists; the events array is read again
            // from the template below.
            if (instanceObject != null) {
                try {
                    JsonArray events = GsonUtils.getJsonArray(GsonUtils.getJsonObject(template, "instance"), "events");
                    if (events.size() == 1) {
                        firstEvent = events.get(0).getAsJsonObject();
                    } else {
                        firstEvent = null;
                    }
                } catch (ScenarioException unused3) {
                    LOG.error("some thing has wrong in result check");
                    firstEvent = null;
                }
                if (firstEvent != null) {
                    try {
                        scenarioTriggerEvent = GsonUtils.fromJson(firstEvent, ScenarioTriggerEvent.class);
                    } catch (ScenarioException unused2) {
                        LOG.error("parse firstItem failed");
                    }
                    if (scenarioTriggerEvent != null) {
                        // Passes the device id and name to JsonPath for the path
                        // "deviceId.defaultValue" inside the event params.
                        JsonPath.from("deviceId.defaultValue").setValue(scenarioTriggerEvent.getParams(), deviceInfo.getDeviceId(), deviceInfo.getDeviceName());
                        scenarioTriggerEvent.setEnabled(true);
                        JsonArray mainPageList = (JsonArray) FindBugs.cast(JsonPath.from("dataInfo.mainPage.list").getValue(template));
                        // The name is taken from dataInfo.mainPage.list[0].list[0].name, but only
                        // when the outer list has exactly one entry and its inner "list" is
                        // non-empty; otherwise the name is "".
                        String name = (mainPageList == null || mainPageList.size() != 1 || (innerList = mainPageList.get(0).getAsJsonObject().getAsJsonArray("list")) == null || innerList.size() == 0) ? "" : innerList.get(0).getAsJsonObject().get("name").getAsString();
                        String marker = scenarioTriggerEvent.getEventUiid() + ":=";
                        // The name is spliced in after the marker. For example, with eventUiid
                        // "e1" and name "Lamp", "when e1:= turns on" becomes "when e1:=Lamp turns
                        // on"; afterwards the device-name placeholder is rewritten.
                        scenarioTriggerEvent.setTitle(replaceDeviceNamePlaceholder(scenarioTriggerEvent.getTitle().replace(marker, marker + name)));
                        SceneNavigator.openPreselectedPage(context, GsonUtils.toJson(scenarioTriggerEvent), AddModuleType.ADD_EVENT.getType(), "");
                        return;
                    }
                }
            }
        }
        openBlankPage(context);
    }

    /**
     * A null device does nothing. A device whose type cannot be found, either on the object or in
     * the cached list, ends at the blank page. Without a keyword, abilities are queried by
     * catalog; with a keyword, a keyword inquiry is sent instead.
     */
    public static void queryDeviceAbilities(HiLinkDeviceInfo hiLinkDeviceInfo, int mode, Context context) {
        List cachedDevices;
        if (hiLinkDeviceInfo != null) {
            boolean hasDeviceType = false;
            if (!TextUtils.isEmpty(hiLinkDeviceInfo.getDeviceType())) {
                hasDeviceType = true;
            } else {
                try {
                    // The cached device list is read from DataStore as JSON. The first entry with
                    // the same device id supplies the type, which is written back onto
                    // hiLinkDeviceInfo.
                    cachedDevices = (List) GsonUtils.fromJson(DataStore.getInstance().getString("CREATE_SCENE_DEVICE_INFO_KEY_"), new DeviceInfoListToken().getType());
                } catch (ScenarioException unused) {
                    LOG.error("parse deviceDataList failed");
                    cachedDevices = null;
                }
                if (cachedDevices != null && cachedDevices.size() != 0) {
                    Iterator it = cachedDevices.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        DeviceInfo deviceInfo = (DeviceInfo) it.next();
                        if (deviceInfo.getDeviceId().equals(hiLinkDeviceInfo.getDeviceId())) {
                            hiLinkDeviceInfo.setDeviceType(deviceInfo.getDeviceType());
                            hasDeviceType = true;
                            break;
                        }
                    }
                }
            }
            // The device type is still unknown, so refresh the cached device list.
            if (!hasDeviceType) {
                // The type is not looked up again after this refresh, so this call still reaches
                // the blank page below.
                ScenarioHelper.refreshDeviceList();
            }
            if (TextUtils.isEmpty(hiLinkDeviceInfo.getDeviceId()) || TextUtils.isEmpty(hiLinkDeviceInfo.getProductId()) || TextUtils.isEmpty(hiLinkDeviceInfo.getDeviceType())) {
                openBlankPage(context);
            } else if (TextUtils.isEmpty(hiLinkDeviceInfo.getKeyWord())) {
                int catalogType = 0;
                // Mode 0 queries catalog type 0; any other mode queries type 2.
                if (mode != 0) {
                    catalogType = 2;
                }
                CatalogInfo catalogInfo = new CatalogInfo.CatalogInfoBuilder().id(hiLinkDeviceInfo.getDeviceId()).devType(hiLinkDeviceInfo.getDeviceType()).prodId(hiLinkDeviceInfo.getProductId()).subType(0).type(catalogType).build();
                ScenarioModelHolder.sInstance.queryAbilities(catalogInfo).enqueue(new DeviceQueryCallback(hiLinkDeviceInfo, context, mode));
            } else {
                // Locale.ENGLISH keeps the format independent of the device locale. For example,
                // type "light", product "P1", id "D1" and keyword "on" give
                // "devType(light)&prodId(P1)&deviceId(D1)&keyWord(on)".
                InquirySlot slot = new InquirySlot.InquirySlotBuilder().name("").dataType("String").value(String.format(Locale.ENGLISH, "devType(%s)&prodId(%s)&deviceId(%s)&keyWord(%s)", new Object[]{TextUtils.isEmpty(hiLinkDeviceInfo.getDeviceType()) ? "" : hiLinkDeviceInfo.getDeviceType(), TextUtils.isEmpty(hiLinkDeviceInfo.getProductId()) ? "" : hiLinkDeviceInfo.getProductId(), TextUtils.isEmpty(hiLinkDeviceInfo.getDeviceId()) ? "" : hiLinkDeviceInfo.getDeviceId(), TextUtils.isEmpty(hiLinkDeviceInfo.getKeyWord()) ? "" : hiLinkDeviceInfo.getKeyWord()})).build();
                ArrayList slots = new ArrayList();
                slots.add(slot);
                // ADD_EVENT maps to the event-info intent, and ADD_ACTION or ADD_HORN_PLAY_ALARM
                // map to the action-info intent; any other mode sends an empty intent.
                InquiryReq request = new InquiryReq.InquiryReqBuilder().intent(mode == AddModuleType.ADD_EVENT.getType() ? "ui.huawei.selectIoTDeviceEventInfo" : (mode == AddModuleType.ADD_ACTION.getType() || mode == AddModuleType.ADD_HORN_PLAY_ALARM.getType()) ? "ui.huawei.selectIoTDeviceActionInfo" : "").slots(slots).build();
                // If the account is not logged in or the network is not initialised, the inquiry
                // is dropped silently and no page opens.
                if (HiScenario.INSTANCE.isAccountLoggedIn() && HiScenario.INSTANCE.isNetworkInit()) {
                    NetworkServiceProvider.createNetworkService().inquiry(request).enqueue(new KeywordDeviceQueryCallback(hiLinkDeviceInfo, context, mode));
                }
            }
        }
    }

    public static void launchAddPage(Context context, DeviceInfo deviceInfo, String selection, int mode) {
        // An empty selection does nothing. The three mode checks are independent ifs, so only the
        // first one whose type equals mode runs.
        if (!TextUtils.isEmpty(selection)) {
            if (mode == AddModuleType.ADD_EVENT.getType()) {
                Intent intent = new Intent(context, AddEventActivity.class);
                intent.putExtra("actionEventConditionSelect", selection);
                intent.putExtra("isPreSelected", true);
                if (context instanceof Application) {
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity
                    // is started from an application context.
                    intent.addFlags(268435456);
                }
                ActivityLauncher.safeStartActivity(context, intent);
            }
            if (mode == AddModuleType.ADD_ACTION.getType()) {
                Intent actionIntent = new Intent(context, AddActionActivity.class);
                actionIntent.putExtra("actionEventConditionSelect", selection);
                actionIntent.putExtra("isPreSelected", true);
                if (context instanceof Application) {
                    actionIntent.addFlags(268435456);
                }
                ActivityLauncher.safeStartActivity(context, actionIntent);
            }
            if (mode == AddModuleType.ADD_HORN_PLAY_ALARM.getType()) {
                // The horn alarm mode ignores the selection. It loads the raw template, renders
                // it, and substitutes the device id and name before opening it as an ADD_ACTION
                // page. An empty template becomes "" after rendering.
                String templateText = FileUtils.readInputStream(context.getResources().openRawResource(R.raw.hiscenario_template_create_action_horn_play_alarm));
                String renderedTemplate = !TextUtils.isEmpty(templateText) ? TemplateRenderer.render(templateText, context) : "";
                SceneNavigator.openPreselectedPage(context, renderedTemplate.replace("${deviceId}", deviceInfo.getDeviceId()).replace("${deviceName}", deviceInfo.getDeviceName()), AddModuleType.ADD_ACTION.getType(), "");
            }
        }
    }
}
