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

/**
 * Base for scene actions that load a scenario detail by card id, then report through onSceneReady
 * or onSceneUnavailable.
 */
public abstract class SceneActionBase {
    public static final Logger LOG = LoggerFactory.getLogger(SceneActionBase.class);
    public String scenarioCardId;
    public String templateId;
    public ScenarioDetail scenarioDetail;
    public String scenarioJson;

    public SceneActionBase(String str, String str2) {
        this.scenarioCardId = str;
        this.templateId = str2;
    }

    public static void openBlankPage(Context context) {
        SceneNavigator.openSceneCreate(context, new Bundle());
    }

    public static String getScenarioCardId(SceneActionBase sceneActionBase) {
        return sceneActionBase.scenarioCardId;
    }

    /**
     * Returns false only for a present but empty events array; a lookup failure is logged and
     * counts as having events.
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
     * Serves the "<id>_card" cache first; on a miss it fetches synchronously, so it must not run
     * on the main thread, and stores the result. Null id, a failed request or an exception all
     * give "".
     */
    public static String getSceneJson(String str) {
        if (str != null) {
            DataStore instance = DataStore.getInstance();
            String string = instance.getString(str + "_card");
            if (!TextUtils.isEmpty(string)) {
                return string;
            }
            try {
                Response<ScenarioDetail> execute = ScenarioModelHolder.sInstance.searchDetail(str).execute();
                if (execute.isOK()) {
                    ScenarioDetail body = execute.getBody();
                    instance.putString(str + "_card", GsonUtils.toJson(body));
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

    /**
     * Rewrites the "#{context.deviceName}" form into "#context.deviceName#"; other text is
     * unchanged.
     */
    public static String replaceDeviceNamePlaceholder(String str) {
        return str.replace("#{context.deviceName}", "#context.deviceName#");
    }

    public abstract void onSceneReady();

    public abstract void onSceneUnavailable();

    /**
     * Uses the cached detail only when its card version equals the given version; otherwise it
     * refetches asynchronously and the callback takes over.
     */
    public void executeAction(String str) {
        ScenarioDetail scenarioDetail2;
        String str2 = this.scenarioCardId;
        if (str2 != null) {
            DataStore instance = DataStore.getInstance();
            String string = instance.getString(str2 + "_card");
            if (string != null) {
                try {
                    scenarioDetail2 = GsonUtils.fromJson(string, ScenarioDetail.class);
                } catch (ScenarioException unused) {
                    LOG.error("parse sceneJsonString failed");
                    scenarioDetail2 = null;
                }
            } else {
                scenarioDetail2 = null;
            }
        } else {
            scenarioDetail2 = null;
        }
        this.scenarioDetail = scenarioDetail2;
        if (scenarioDetail2 != null && scenarioDetail2.getScenarioCard() != null) {
            ScenarioDetail scenarioDetail3 = this.scenarioDetail;
            // Objects.equals means a null version matches a null argument, so both being null
            // counts as current.
            if (Objects.equals(scenarioDetail3.getScenarioCard().getVersion(), str)) {
                // A cached card without a template id takes this action's template id before being
                // serialized to scenarioJson.
                if (TextUtils.isEmpty(this.scenarioDetail.getScenarioCard().getTemplateId())) {
                    this.scenarioDetail.getScenarioCard().setTemplateId(this.templateId);
                }
                this.scenarioJson = GsonUtils.toJson(this.scenarioDetail);
                onSceneReady();
                return;
            }
        }
        // Cached detail is missing or outdated, so fetch it again.
        ScenarioModelHolder.sInstance.searchDetail(this.scenarioCardId).enqueue(new ScenarioDetailCallback(this));
    }

    /**
     * Preselects the single event of a template for the given device; any missing part, or more or
     * fewer than one event, falls back to the blank create page.
     */
    public static void dispatchFirstEvent(Context context, String str, DeviceInfo deviceInfo) {
        JsonObject asJsonObject;
        JsonObject jsonObject;
        JsonArray asJsonArray;
        JsonObject asJsonObject2 = JsonParser.parseString(str).getAsJsonObject();
        if (asJsonObject2 != null) {
            try {
                jsonObject = GsonUtils.getJsonObject(asJsonObject2, "instance");
            } catch (ScenarioException unused) {
                LOG.error("parse uiStore failed");
                jsonObject = null;
            }
            ScenarioTriggerEvent scenarioTriggerEvent = null;
            if (jsonObject != null) {
                try {
                    JsonArray jsonArray = GsonUtils.getJsonArray(GsonUtils.getJsonObject(asJsonObject2, "instance"), "events");
                    // Exactly one event is required; with zero or several none is preselected.
                    if (jsonArray.size() == 1) {
                        asJsonObject = jsonArray.get(0).getAsJsonObject();
                    } else {
                        asJsonObject = null;
                    }
                } catch (ScenarioException unused3) {
                    LOG.error("some thing has wrong in result check");
                    asJsonObject = null;
                }
                if (asJsonObject != null) {
                    try {
                        scenarioTriggerEvent = GsonUtils.fromJson(asJsonObject, ScenarioTriggerEvent.class);
                    } catch (ScenarioException unused2) {
                        LOG.error("parse firstItem failed");
                    }
                    if (scenarioTriggerEvent != null) {
                        JsonPath.from("deviceId.defaultValue").setValue(scenarioTriggerEvent.getParams(), deviceInfo.getDeviceId(), deviceInfo.getDeviceName());
                        scenarioTriggerEvent.setEnabled(true);
                        JsonArray jsonArray2 = (JsonArray) FindBugs.cast(JsonPath.from("dataInfo.mainPage.list").getValue(asJsonObject2));
                        // The name comes only from a single main page entry whose inner list is
                        // non-empty; otherwise it is "".
                        String asString = (jsonArray2 == null || jsonArray2.size() != 1 || (asJsonArray = jsonArray2.get(0).getAsJsonObject().getAsJsonArray("list")) == null || asJsonArray.size() == 0) ? "" : asJsonArray.get(0).getAsJsonObject().get("name").getAsString();
                        String str2 = scenarioTriggerEvent.getEventUiid() + ":=";
                        // Appends the name after the "<eventUiid>:=" marker in the title, e.g.
                        // uiid "e1" and name "On" turn "e1:=" into "e1:=On".
                        scenarioTriggerEvent.setTitle(replaceDeviceNamePlaceholder(scenarioTriggerEvent.getTitle().replace(str2, str2 + asString)));
                        SceneNavigator.openPreselectedPage(context, GsonUtils.toJson(scenarioTriggerEvent), AddModuleType.ADD_EVENT.getType(), "");
                        return;
                    }
                }
            }
        }
        openBlankPage(context);
    }

    /**
     * Opens an add page for a device, filling a missing device type from the cached device list
     * first.
     */
    public static void queryDeviceAbilities(HiLinkDeviceInfo hiLinkDeviceInfo, int i, Context context) {
        List list;
        if (hiLinkDeviceInfo != null) {
            boolean z = false;
            if (!TextUtils.isEmpty(hiLinkDeviceInfo.getDeviceType())) {
                z = true;
            } else {
                try {
                    list = (List) GsonUtils.fromJson(DataStore.getInstance().getString("CREATE_SCENE_DEVICE_INFO_KEY_"), new DeviceInfoListToken().getType());
                } catch (ScenarioException unused) {
                    LOG.error("parse deviceDataList failed");
                    list = null;
                }
                if (list != null && list.size() != 0) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        DeviceInfo deviceInfo = (DeviceInfo) it.next();
                        if (deviceInfo.getDeviceId().equals(hiLinkDeviceInfo.getDeviceId())) {
                            hiLinkDeviceInfo.setDeviceType(deviceInfo.getDeviceType());
                            z = true;
                            break;
                        }
                    }
                }
            }
            // The device type is still unknown, so refresh the cached device list.
            if (!z) {
                ScenarioHelper.refreshDeviceList();
            }
            if (TextUtils.isEmpty(hiLinkDeviceInfo.getDeviceId()) || TextUtils.isEmpty(hiLinkDeviceInfo.getProductId()) || TextUtils.isEmpty(hiLinkDeviceInfo.getDeviceType())) {
                openBlankPage(context);
            } else if (TextUtils.isEmpty(hiLinkDeviceInfo.getKeyWord())) {
                int i2 = 0;
                // A nonzero mode makes the catalog query use type 2; zero keeps type 0.
                if (i != 0) {
                    i2 = 2;
                }
                CatalogInfo build = new CatalogInfo.CatalogInfoBuilder().id(hiLinkDeviceInfo.getDeviceId()).devType(hiLinkDeviceInfo.getDeviceType()).prodId(hiLinkDeviceInfo.getProductId()).subType(0).type(i2).build();
                ScenarioModelHolder.sInstance.queryAbilities(build).enqueue(new DeviceQueryCallback(hiLinkDeviceInfo, context, i));
            } else {
                // Without a keyword the catalog path above is used; with one, all four fields go
                // into a single inquiry slot, empty values as "".
                InquirySlot build2 = new InquirySlot.InquirySlotBuilder().name("").dataType("String").value(String.format(Locale.ENGLISH, "devType(%s)&prodId(%s)&deviceId(%s)&keyWord(%s)", new Object[]{TextUtils.isEmpty(hiLinkDeviceInfo.getDeviceType()) ? "" : hiLinkDeviceInfo.getDeviceType(), TextUtils.isEmpty(hiLinkDeviceInfo.getProductId()) ? "" : hiLinkDeviceInfo.getProductId(), TextUtils.isEmpty(hiLinkDeviceInfo.getDeviceId()) ? "" : hiLinkDeviceInfo.getDeviceId(), TextUtils.isEmpty(hiLinkDeviceInfo.getKeyWord()) ? "" : hiLinkDeviceInfo.getKeyWord()})).build();
                ArrayList arrayList = new ArrayList();
                arrayList.add(build2);
                // Only event, action and horn alarm modes map to an intent; any other mode sends
                // an empty intent.
                InquiryReq build3 = new InquiryReq.InquiryReqBuilder().intent(i == AddModuleType.ADD_EVENT.getType() ? "ui.huawei.selectIoTDeviceEventInfo" : (i == AddModuleType.ADD_ACTION.getType() || i == AddModuleType.ADD_HORN_PLAY_ALARM.getType()) ? "ui.huawei.selectIoTDeviceActionInfo" : "").slots(arrayList).build();
                // When not logged in or the network is not initialised, nothing is sent and no
                // page opens.
                if (HiScenario.INSTANCE.isAccountLoggedIn() && HiScenario.INSTANCE.isNetworkInit()) {
                    NetworkServiceProvider.createNetworkService().inquiry(build3).enqueue(new KeywordDeviceQueryCallback(hiLinkDeviceInfo, context, i));
                }
            }
        }
    }

    /**
     * An empty selection string opens nothing; the mode picks event, action or horn alarm
     * handling.
     */
    public static void launchAddPage(Context context, DeviceInfo deviceInfo, String str, int i) {
        if (!TextUtils.isEmpty(str)) {
            if (i == AddModuleType.ADD_EVENT.getType()) {
                Intent intent = new Intent(context, AddEventActivity.class);
                intent.putExtra("actionEventConditionSelect", str);
                intent.putExtra("isPreSelected", true);
                // An application context has no task, so the new-task flag is needed to start an
                // activity from it.
                if (context instanceof Application) {
                    intent.addFlags(268435456);
                }
                ActivityLauncher.safeStartActivity(context, intent);
            }
            if (i == AddModuleType.ADD_ACTION.getType()) {
                Intent intent2 = new Intent(context, AddActionActivity.class);
                intent2.putExtra("actionEventConditionSelect", str);
                intent2.putExtra("isPreSelected", true);
                if (context instanceof Application) {
                    intent2.addFlags(268435456);
                }
                ActivityLauncher.safeStartActivity(context, intent2);
            }
            if (i == AddModuleType.ADD_HORN_PLAY_ALARM.getType()) {
                String readInputStream = FileUtils.readInputStream(context.getResources().openRawResource(R.raw.hiscenario_template_create_action_horn_play_alarm));
                String e = !TextUtils.isEmpty(readInputStream) ? TemplateRenderer.render(readInputStream, context) : "";
                // The horn alarm template opens as an action page after its device placeholders
                // are filled.
                SceneNavigator.openPreselectedPage(context, e.replace("${deviceId}", deviceInfo.getDeviceId()).replace("${deviceName}", deviceInfo.getDeviceName()), AddModuleType.ADD_ACTION.getType(), "");
            }
        }
    }
}
