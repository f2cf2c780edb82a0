/*
 * Static helpers for device inquiries and the device selection page. The query methods send
 * asynchronous inquiries whose callbacks finish the work: the category query ends in
 * cacheDeviceCategories and the default-name query in DeviceDefaultNameCallback. The cid query
 * ends in VmallCidCallback, which fills a shared AtomicReference<String> and, when given, a
 * ShowData. buildDeviceSelectionPage turns a device list into page JSON, and filterDevices narrows
 * a device list by a bubble's type-category string.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.NetworkServiceProvider;

import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.bean.scene.InquirySlot;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.DeviceCategoryBean;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.BubbleUiData;
import com.huawei.wisescenario.dialog.smarthome.bean.DataInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.DataList;
import com.huawei.wisescenario.dialog.smarthome.bean.IdAction;
import com.huawei.wisescenario.dialog.smarthome.bean.MainPage;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UiIdMetaInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceInquiryHelper {
    public static final Logger LOG = LoggerFactory.getLogger(DeviceInquiryHelper.class);

    // An instance is created when the class is loaded.
    static {
        new DeviceInquiryHelper();
    }

    /**
     * Sends the request without slots and returns at once; DeviceCategoryCallback caches the
     * categories later.
     */
    public static void queryDeviceTypeCategory() {
        InquiryReq inquiryReq = new InquiryReq.InquiryReqBuilder().intent("device_type_category").build();
        NetworkServiceProvider.createNetworkService().inquiry(inquiryReq).enqueue(new DeviceCategoryCallback());
    }

    /**
     * Builds two maps and always writes both as JSON, even when empty. Each comma-separated device
     * type in a bean's value maps to its category, and each category with a non-null tag maps to
     * that tag. Example: {category: "light", value: "t1,t2", tag: null} yields t1 -> light and t2
     * -> light. A later bean with the same type overwrites the earlier mapping.
     */
    public static void cacheDeviceCategories(List<DeviceCategoryBean> deviceCategories) {
        Map<String, String> categoryMap = new HashMap<>();
        Map<String, String> categoryTag = new HashMap<>();
        if (deviceCategories.size() > 0) {
            for (DeviceCategoryBean deviceCategory : deviceCategories) {
                String category = deviceCategory.getCategory();
                String tag = deviceCategory.getTag();
                if (tag != null) {
                    categoryTag.put(category, tag);
                    // A category tagged "other" is recorded in the tag map but contributes no type
                    // entries to the category map.
                    if (tag.equals("other")) {
                        continue;
                    }
                }
                // Values are split on commas only, without trimming, so "t1, t2" yields the type "
                // t2" with a leading space.
                String[] categories = deviceCategory.getValue().split(",");
                for (String typeCategory : categories) {
                    categoryMap.put(typeCategory, category);
                }
            }
        }
        DataStore.getInstance().putString("device_category_query_result", GsonUtils.toJson(categoryMap));
        DataStore.getInstance().putString("category_tag_query_result", GsonUtils.toJson(categoryTag));
    }

    /**
     * Adds one slot per device with a non-empty product id, carrying only that id; the request is
     * still sent when no slot was added. Names arrive later through DeviceDefaultNameCallback.
     */
    public static void queryDeviceNames(List<DeviceInfo> deviceInfos) {
        List<InquirySlot> slots = new ArrayList<>();
        for (DeviceInfo deviceInfo : deviceInfos) {
            if (!TextUtils.isEmpty(deviceInfo.getProdId())) {
                slots.add(new InquirySlot.InquirySlotBuilder()
                    .name("")
                    .dataType("")
                    .value(deviceInfo.getProdId())
                    .build());
            }
        }
        InquiryReq inquiryReq = new InquiryReq.InquiryReqBuilder().intent("device_name_query").slots(slots).build();
        NetworkServiceProvider.createNetworkService().inquiry(inquiryReq).enqueue(new DeviceDefaultNameCallback());
    }

    /**
     * Returns "" for a null or empty list; otherwise returns the JSON of a BubbleUiData whose main
     * page lists the devices grouped by house. Intent "ui.huawei.selectIoTDevice" selects single
     * mode with non-cancelable radio items. Any other intent gives checkbox items and the page id
     * "ui.huawei.selectIoTDeviceList".
     */
    public static String buildDeviceSelectionPage(String intent,
        List<DeviceInfo> deviceList, Context context) {
        boolean isSingleMode = "ui.huawei.selectIoTDevice".equals(intent);
        if (deviceList == null || deviceList.size() == 0) {
            return "";
        }
        List<DataList> devices = new ArrayList<>();
        Map<String, List<DataList>> deviceGroupByHouseName = new HashMap<>();
        for (DeviceInfo device : deviceList) {
            DataList dl = new DataList();
            dl.setId("deviceListItemId");
            dl.setName(device.getDeviceName());
            dl.setValue(device.getDeviceId());
            if (isSingleMode) {
                dl.setUiType(UIListMetaInfo.UIType.radioWithImg);
                dl.setCancelable(false);
            } else {
                dl.setUiType(UIListMetaInfo.UIType.checkboxWithImg);
                dl.setIntent(0);
            }
            // Devices without a house name are grouped under a localized default house name.
            String houseName = device.getHouseName() == null ? context.getString(R.string.hiscenario_device_select_default_house) : device.getHouseName();
            dl.setImgUrl(device.getDeviceIcon());
            dl.setRoom(device.getDeviceLocation());
            dl.setHouseName(houseName);
            dl.setStatus(device.getStatus());
            dl.setProtType(device.getProtType());
            dl.setMemberRole(device.getMemberRole());
            dl.setVisible(true);
            // Each item goes both into the flat list and into its house's group; the flat list
            // stays the page list only until the grouped list replaces it below.
            devices.add(dl);
            if (deviceGroupByHouseName.containsKey(houseName)) {
                deviceGroupByHouseName.get(houseName).add(dl);
            } else {
                List<DataList> list = new ArrayList<>();
                list.add(dl);
                deviceGroupByHouseName.put(houseName, list);
            }
        }
        MainPage mainPage = new MainPage();
        mainPage.setList(devices);
        mainPage.setTitleName(context.getString(R.string.hiscenario_please_choose));
        UiIdMetaInfo idMetaInfo = new UiIdMetaInfo();
        idMetaInfo.setUiid("ui.huawei.selectIoTDevice");
        if (!isSingleMode) {
            mainPage.setUiType("check");
            mainPage.setTitleUIStyle("confirm");
            // The device list is non-empty here, so the map holds at least one house and the
            // grouped list always replaces the flat one. Group order follows HashMap iteration,
            // not input order.
            if (deviceGroupByHouseName.size() != 0) {
                List<DataList> dataList = new ArrayList<>();
                for (Map.Entry<String, List<DataList>> entry : deviceGroupByHouseName.entrySet()) {
                    DataList dl = new DataList();
                    dl.setId("deviceListItemId");
                    dl.setHouseName(entry.getKey());
                    dl.setList(entry.getValue());
                    dl.setVisible(true);
                    dl.setUiType(UIListMetaInfo.UIType.checkBoxGroup);
                    dataList.add(dl);
                }
                // In the smart-home app, exactly one group is relabelled with a generic control
                // title instead of its house name.
                applySingleGroupName(dataList);
                mainPage.setList(dataList);
                mainPage.setNeedBg(false);
            }
            idMetaInfo.setUiid("ui.huawei.selectIoTDeviceList");
        } else {
            mainPage.setTitleUIStyle("back");
            // Same grouping as the multi-select branch, but with titled radio groups instead of
            // checkbox groups.
            if (deviceGroupByHouseName.size() != 0) {
                List<DataList> dataList = new ArrayList<>();
                for (Map.Entry<String, List<DataList>> entry : deviceGroupByHouseName.entrySet()) {
                    DataList dl = new DataList();
                    dl.setUiType(UIListMetaInfo.UIType.radioBtnWithTittle);
                    dl.setId("deviceListItemId");
                    dl.setHouseName(entry.getKey());
                    dl.setList(entry.getValue());
                    dl.setVisible(true);
                    dataList.add(dl);
                }
                applySingleGroupName(dataList);
                mainPage.setList(dataList);
                mainPage.setNeedBg(false);
            }
        }
        IdAction idAction = new IdAction();
        idAction.setDeviceListItemId("huawei.action.onOff");
        mainPage.setIdAction(idAction);
        DataInfo info = new DataInfo();
        info.setMainPage(mainPage);
        BubbleUiData bubbleUiData = new BubbleUiData();
        bubbleUiData.setDataInfo(info);
        bubbleUiData.setUiidMetaInfo(idMetaInfo);
        return GsonUtils.toJson(bubbleUiData);
    }

    /**
     * Matches by substring search in the bubble's type-category string rather than by parsing it.
     * A device is kept when its type occurs in the string and either its non-null product id
     * occurs there or the string has no "prodIds" text at all. With filterDisableDevices set,
     * devices whose protType is "4" are also dropped. Example: for a string containing "light",
     * "prodIds" and "A1", a light with product id A1 is kept and one with B2 is not.
     */
    public static List<DeviceInfo> filterDevices(BubbleBean bubbleBean,
        List<DeviceInfo> allDevices, boolean filterDisableDevices) {
        String typeCategory = bubbleBean.getOnlyTypeCategory();
        List<DeviceInfo> deviceList = new ArrayList<>();
        if (allDevices != null) {
            for (DeviceInfo deviceInfo : allDevices) {
                if (typeCategory.contains(deviceInfo.getDeviceType())) {
                    if ((deviceInfo.getProdId() != null && typeCategory.contains(deviceInfo.getProdId()))
                        || !typeCategory.contains("prodIds")) {
                        if (!filterDisableDevices || !TextUtils.equals(deviceInfo.getProtType(), "4")) {
                            deviceList.add(deviceInfo);
                        }
                    }
                }
            }
        }
        return deviceList;
    }

    /**
     * Sends the inquiry asynchronously; VmallCidCallback later stores the parsed cid in
     * cidReference and applies it to showData.
     */
    public static void queryVmallCid(AtomicReference<String> cidReference, ShowData showData) {
        InquiryReq inquiryReq = new InquiryReq.InquiryReqBuilder().intent("extra_vmall_search_key").build();
        NetworkServiceProvider.createNetworkService().inquiry(inquiryReq)
            .enqueue(new VmallCidCallback(cidReference, showData));
    }

    public static void applySingleGroupName(List<DataList> dataList) {
        if (AppUtils.isSmartHomeApp() && dataList.size() == 1) {
            dataList.get(0).setHouseName(AppContext.getContext().getString(R.string.hiscenario_select_device_control));
        }
    }

    /**
     * Applies a cached cid right away, to the action item or, when there is none, to the trigger
     * item. Otherwise it starts a query and the callback sets the cid later, so the ShowData is
     * not yet updated when this returns.
     */
    public static void applyCid(ShowData showData, AtomicReference<String> cidReference) {
        if (cidReference == null || TextUtils.isEmpty(cidReference.get())) {
            queryVmallCid(cidReference, showData);
        } else {
            String cid = cidReference.get();
            LOG.debug("already get cid, cid is {}", cid);
            if (showData.getActionItem() != null) {
                showData.getActionItem().setCid(cid);
            } else if (showData.getTriggerItem() != null) {
                showData.getTriggerItem().setCid(cid);
            } else {
                FindBugs.nop();
            }
        }
    }

    /**
     * Starts the query only when no cid is cached; the result just fills cidReference, since no
     * ShowData is given.
     */
    public static void ensureCid(AtomicReference<String> cidReference) {
        if (cidReference == null || TextUtils.isEmpty(cidReference.get())) {
            queryVmallCid(cidReference, null);
        }
    }
}
