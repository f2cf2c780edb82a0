/*
 * Lets the user pick a weather trigger condition and returns it to the caller as JSON, filled in
 * with the device's current location. On create it checks the location permissions and asks for
 * them if they are missing. It then takes province, city and district from LocationHelper's cache,
 * or starts an AMap location client with loadCachedLocation as its callback. A radio click or
 * bubble result leads to selectItem, which fills the chosen condition's location params and title
 * and hands the JSON to setResult.
 */
package com.huawei.wisescenario.fragment.create.systemcapability.condition;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.SharedHelpers;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ActionHandler;
import com.huawei.hiscenario.DepLibHelper;
import com.huawei.hiscenario.LocationHelper;
import com.huawei.hiscenario.PermissionHelper;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerCondition;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.fragment.create.systemcapability.SystemCapabilityActivity;
import com.huawei.wisescenario.fragment.create.systemcapability.eca.factory.ActionType;

import java.util.List;

/**
 * 天气条件
 */
public class WeatherConditionCapabilityActivity extends SystemCapabilityActivity {
    private static final String[] permArray = {
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Lets onRequestPermissionsResult tell this request apart from the ones it passes on to super.
     */
    private static final int REQUEST_LOCATION_CODE = 113;

    /**
     * These stay null until loadCachedLocation succeeds, and selectItem copies whatever they hold
     * at that moment.
     */
    public String province;
    public String city;
    public String district;

    public AMapLocationClient locationClient;

    @Override
    public void onBubbleResult(GenericParams genericParams) {
        // The write-back processor is run with the bubble params and pageState before the stored
        // selection is applied again.
        ActionHandler actionHandler = ScenarioUtils.createActionHandler(ActionType.WRITE_BACK)
                .withProdId(pageState.prodId);
        actionHandler.processor.remind(this, genericParams, pageState);
        int selectChild = pageState.selectChild;
        int selectGroup = pageState.groupPos;
        // A selectChild of -1 means a top-level item, so groupPos indexes dataList itself.
        // Otherwise it picks the group whose child list selectChild indexes.
        if (selectChild == -1) {
            selectItem(pageState.dataList, selectGroup);
        } else {
            selectItem(pageState.dataList.get(selectGroup).getList(), selectChild);
        }
    }

    public final void selectItem(List<SystemCapabilityItemInfo> itemInfoList, int select) {
        ScenarioTriggerCondition scenarioTriggerCondition;

        if (ScenarioUtils.isEmpty(itemInfoList)) {
            LOG.error("no event exist");
            return;
        }
        SystemCapabilityItemInfo temp = itemInfoList.get(select);
        if (temp == null) {
            return;
        }
        String json = null;
        // Only when cloudEndDevice is 1 is a condition looked up and serialised; for any other
        // value setResult receives null.
        if (pageState.cloudEndDevice == 1) {
            scenarioTriggerCondition = findConditionById(temp.getId());
            if (scenarioTriggerCondition == null) {
                LOG.error(StringUtils2.newBuilder("no condition exist :").append(temp.getId()).toString());
                return;
            }
            // 根据本地定位获取
            if (scenarioTriggerCondition.getConditionType().contains("conditions.huawei.weather")) {
                JsonObject province = new JsonObject();
                province.addProperty("defaultValue", this.province);
                province.addProperty("modify", "custom");
                scenarioTriggerCondition.getParams().add("province", province);
                JsonObject city = new JsonObject();
                city.addProperty("defaultValue", this.city);
                city.addProperty("modify", "custom");
                scenarioTriggerCondition.getParams().add("city", city);
                JsonObject district = new JsonObject();
                district.addProperty("defaultValue", this.district);
                district.addProperty("modify", "custom");
                scenarioTriggerCondition.getParams().add("district", district);
                // The most specific non-empty level wins. With district empty, city "X" and
                // province "Y", location is "X". If all three are empty, location is "".
                String location;
                if (!TextUtils.isEmpty(this.district)) {
                    location = this.district;
                } else if (!TextUtils.isEmpty(this.city)) {
                    location = this.city;
                } else if (!TextUtils.isEmpty(this.province)) {
                    location = this.province;
                } else {
                    FindBugs.nop();
                    location = "";
                }
                // A fixed placeholder text in the title is swapped for the chosen location.
                scenarioTriggerCondition
                        .setTitle(scenarioTriggerCondition.getTitle().replace("\u6307\u5b9a\u4f4d\u7f6e", location));
            }
            json = GsonUtils.toJson(scenarioTriggerCondition);
        }
        setResult(json);
    }

    @Override
    public void onRadioClick(int groupPos, int childPos) {
        // The positions are stored before the checks below, so a later onBubbleResult reuses them
        // even when this click returns early.
        pageState.selectChild = childPos;
        pageState.groupPos = groupPos;
        if (currentPage == null || pageState.dataList == null) {
            LOG.info("radioClickEvent click mSystemMainPage list is null");
            return;
        }

        if (groupPos < 0 || groupPos >= pageState.dataList.size()) {
            LOG.info("moreClickEvent click index out array {}", groupPos);
            return;
        }

        // Same -1 rule as in onBubbleResult: -1 selects a group-level item, and any other value
        // selects a child inside group groupPos.
        if (childPos == -1) {
            selectItem(pageState.dataList, groupPos);
        } else {
            selectItem(pageState.dataList.get(groupPos).getList(), childPos);
        }
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        // Without the dependent libraries the activity closes before super sets up the page.
        // onDestroy checks the same flag and then skips stopAndDestroy.
        if (!DepLibHelper.libsReady) {
            finish();
            return;
        }
        super.onCreateImpl(savedInstanceState);

        if (PermissionHelper.instance.hasAllPermissions(permArray, this)) {
            startLocating();
        } else {
            PermissionHelper.instance.requestActivityPermissions(permArray, this, REQUEST_LOCATION_CODE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!DepLibHelper.libsReady) {
            return;
        }
        // Releases the client created in startLocating, which is still null if the cached location
        // was used.
        LocationHelper.INSTANCE.stopAndDestroy(locationClient);
    }

    public void setResult(String json) {
        // With more than one page on the stack the activity stays open and no result is sent.
        if (pageState.pageStack.getStackSize() > 1) {
            return;
        }

        Intent intent = SharedHelpers.extraIntent("MessageNoticeContent", json);
        // cloudEndDevice doubles as the result code, and the JSON travels in the intent under the
        // key "MessageNoticeContent".
        setResult(pageState.cloudEndDevice, intent);
        finish();
    }

    /**
     * Copies the cached location only when LocationHelper is initialised and both city and
     * province are non-empty. District is copied even when empty. The return value tells whether
     * the copy happened.
     */
    public final boolean loadCachedLocation() {
        if (!(LocationHelper.INSTANCE.isInit && !TextUtils.isEmpty(LocationHelper.INSTANCE.city)
                && !TextUtils.isEmpty(LocationHelper.INSTANCE.province))) {
            return false;
        }
        city = LocationHelper.INSTANCE.city;
        province = LocationHelper.INSTANCE.province;
        district = LocationHelper.INSTANCE.district;
        return true;
    }

    /**
     * A cache hit skips creating a client. Otherwise the new client is kept in the field for
     * onDestroy, and loadCachedLocation is handed to startLocation as the callback that fills the
     * fields.
     */
    public final void startLocating() {
        if (loadCachedLocation()) {
            return;
        }

        locationClient = new AMapLocationClient(this);
        LocationHelper.INSTANCE.startLocation(locationClient, this::loadCachedLocation);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        LOG.info("scene create fragment handle perm request result");
        switch (requestCode) {
            case REQUEST_LOCATION_CODE:
                // Any denied permission finishes the activity without starting location.
                for (int result : grantResults) {
                    // Any single denial finishes the activity without starting location.
                    if (result == PackageManager.PERMISSION_DENIED) {
                        finish();
                        return;
                    }
                }
                startLocating();
                break;
            // Other request codes are handed to the superclass unchanged.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                LOG.info("scene create fragment perm request result default");
                break;
        }
    }
}
