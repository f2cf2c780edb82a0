/*
 * Builds the device-ability filter inquiry request. buildDeviceAbilityInquiry packs a query type,
 * capability ids, and device types with their product ids into one JSON string, which travels in a
 * single slot. collectCapabilityIds reads from a ShowData the capability id list that such a
 * request takes.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.bean.scene.InquirySlot;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.Capability;
import com.huawei.wisescenario.dialog.smarthome.bean.DeviceFilterQueryParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceAbilityInquiry {
    private static final Logger LOG = LoggerFactory.getLogger(DeviceAbilityInquiry.class);

    /**
     * Chooses "event" over the default "action" when isEvent is set or uiType is 1 or 11; any
     * other uiType with isEvent false stays "action". deviceInfoList must not be null.
     */
    public static InquiryReq buildDeviceAbilityInquiry(boolean isEvent, int uiType, List<String> capabilityIdList,
        List<DeviceInfo> deviceInfoList) {
        DeviceFilterQueryParams queryParams = new DeviceFilterQueryParams();
        queryParams.setQueryType("action");
        if (uiType == 1 || uiType == 11 || isEvent) {
            queryParams.setQueryType("event");
        }
        queryParams.setCapabilityIds(capabilityIdList);
        // Groups product ids by device type, keeping input order and duplicates; e.g. devices
        // (light, A), (light, B), (plug, C) give {light: [A, B], plug: [C]}.
        Map<String, List<String>> deviceTypeProIds = new HashMap<>();
        for (int i = 0; i < deviceInfoList.size(); i++) {
            DeviceInfo devInfo = deviceInfoList.get(i);
            String devType = devInfo.getDeviceType();
            String proId = devInfo.getProdId();
            if (deviceTypeProIds.containsKey(devType)) {
                deviceTypeProIds.get(devType).add(proId);
            } else {
                List<String> prodIds = new ArrayList<>();
                prodIds.add(proId);
                deviceTypeProIds.put(devType, prodIds);
            }
        }
        queryParams.setDevices(deviceTypeProIds);
        // The whole filter is serialized to JSON and sent as the value of one String slot rather
        // than spread over separate slots.
        String params = GsonUtils.toJson(queryParams);
        List<InquirySlot> slots = new ArrayList<>();
        slots.add(
            new InquirySlot.InquirySlotBuilder().dataType("String").name("prodId-capabilityId").value(params)
                .build());
        return new InquiryReq.InquiryReqBuilder().intent("ui.huawei.filterDeviceAbility").slots(slots).build();
    }

    public static List<String> collectCapabilityIds(ShowData showData) {
        List<String> capabilityIds = new ArrayList<>();
        List<Capability> capabilities = showData.getCapabilities();
        if (capabilities != null) {
            for (int i = 0; i < capabilities.size(); i++) {
                Capability capability = capabilities.get(i);
                String capabilityId = capability.getCapabilityId();
                String normalizedCapName = capability.getNormalizedCapName();
                // Capabilities with an empty id are dropped entirely, even when they carry a
                // normalized name.
                if (TextUtils.isEmpty(capabilityId)) {
                    continue;
                }
                capabilityId = StringUtils2.concat("", capabilityId);
                // When a normalized name is present, SharedHelpers.concatThree combines the id,
                // ":" and that name into one string; otherwise the bare id is kept.
                if (!TextUtils.isEmpty(normalizedCapName)) {
                    capabilityId =
                        SharedHelpers.concatThree(capabilityId, ":", normalizedCapName);
                }
                capabilityIds.add(capabilityId);
            }
        }
        return capabilityIds;
    }
}
