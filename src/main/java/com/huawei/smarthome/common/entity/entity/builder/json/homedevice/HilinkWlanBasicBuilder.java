/*
 * Reads WLAN settings from "/api/ntwk/WlanBasic" into a HiLinkWlanBasicListEntityModel, with one
 * HiLinkWlanBasicEntityModel per config entry. If the map parsed from the reply lacks
 * "DbhoEnable", the reply is read as a JSON array of configs. Otherwise the flag is stored on the
 * list model and the configs come from the "WifiConfig" array. Both paths end in
 * parserHilinkWlanBasicConfigEntity, which copies WifiEnable, FrequencyBand, WifiSsid and
 * WpaPreSharedKey only when each has the expected type.
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import cafebabe.JsonUtils;
import cafebabe.ListUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.HiLinkWlanBasicEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.HiLinkWlanBasicListEntityModel;
import com.huawei.smarthome.common.lib.json.JsonParser;

import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;
import cafebabe.StringUtils2;

/**
 * hilink场景Wlan基本信息模块的builder
 *
 */
public class HilinkWlanBasicBuilder extends BaseBuilder {
    public static final long serialVersionUID = 7273559002125379583L;

    public static final String TAG = HilinkWlanBasicBuilder.class.getSimpleName();

    /**
     * Wlan内容
     */
    public static final String WIFI_CONFIG = "WifiConfig";

    public static final String WIFI_ENABLE = "WifiEnable";

    public static final String WIFI_FREQUENCY_BAND = "FrequencyBand";

    public static final String WIFI_SSID = "WifiSsid";

    public static final String WIFI_WPA_PRE_SHARE = "WpaPreSharedKey";

    /**
     * DualBand
     */
    public static final String DBHO_ENABLE = "DbhoEnable";

    /**
     * 初始化 builder
     */
    public HilinkWlanBasicBuilder() {
        mUri = "/api/ntwk/WlanBasic";
    }

    @Override
    public String makeRequestStream() {
        return null;
    }

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        // The model is built before the empty check, but an empty reply returns null instead, so
        // callers must handle a null result.
        HiLinkWlanBasicListEntityModel listEntityModel = new HiLinkWlanBasicListEntityModel();
        if (StringUtils2.isEmpty(response)) {
            return null;
        }

        // 查询成功
        if (response.contains("errcode")) {
            JSONObject jsonObject = JsonUtils.parseJsonObject(response);
            listEntityModel.errorCode =
                    JsonUtils.getInt(jsonObject, "errcode", listEntityModel.errorCode);
        } else {
            // The list is installed first, so both parsing paths append into the same list the
            // returned model holds.
            listEntityModel.setHiLinkWlanBasicList(ListUtils.newArrayList());
            Map<String, Object> wlanBasicMap = JsonParser.fromJsonObject(response);
            // A reply without "DbhoEnable" takes the array path. For example, "[{…},{…}]" yields
            // two entries when both elements parse to maps.
            if (!wlanBasicMap.containsKey(DBHO_ENABLE)) {
                parserHilinkWlanBasicEntity(response, listEntityModel.getHiLinkWlanBasicList());
                return listEntityModel;
            }
            Object hoObject = wlanBasicMap.get(DBHO_ENABLE);
            // A non-Boolean "DbhoEnable" value leaves the model's flag at its default.
            if (hoObject instanceof Boolean) {
                listEntityModel.setDbHoEnable((Boolean) hoObject);
            }
            listEntityModel.isDbHoEnable();
            if (wlanBasicMap.containsKey(WIFI_CONFIG)) {
                // If "WifiConfig" is absent, the list stays empty while the "DbhoEnable" flag is
                // still kept.
                parserHilinkWlanBasicConfigEntity(JsonUtils.castList(wlanBasicMap.get(WIFI_CONFIG), Object.class),
                        listEntityModel.getHiLinkWlanBasicList());
            }
        }
        return listEntityModel;
    }

    /**
     * Each element that converts to a map yields one entity, and elements that do not convert are
     * skipped. Within an element, a value of the wrong type, such as WifiEnable given as "1",
     * leaves that property at its default, but the entity is still added.
     */
    private void parserHilinkWlanBasicConfigEntity(List<Object> wlanBasicMapList,
            List<HiLinkWlanBasicEntityModel> hilinkDeviceEntityList) {
        if (wlanBasicMapList == null || wlanBasicMapList.isEmpty()) {
            return;
        }
        for (Object object : wlanBasicMapList) {
            Map<String, Object> wlanBasicMap = ObjectConvertUtil.convertToMapObject(object);
            if (wlanBasicMap == null) {
                continue;
            }
            HiLinkWlanBasicEntityModel linkWlanBasicEntityModel = new HiLinkWlanBasicEntityModel();
            Object wlanEnableObject = wlanBasicMap.get(WIFI_ENABLE);
            if (wlanEnableObject instanceof Boolean) {
                linkWlanBasicEntityModel.setWifiEnable((Boolean) wlanEnableObject);
            }

            Object frequencyBand = wlanBasicMap.get(WIFI_FREQUENCY_BAND);
            if (frequencyBand instanceof String) {
                linkWlanBasicEntityModel.setFrequencyBand((String) frequencyBand);
            }

            Object wlanSsidObject = wlanBasicMap.get(WIFI_SSID);
            if (wlanSsidObject instanceof String) {
                linkWlanBasicEntityModel.setWifiSsid((String) wlanSsidObject);
            }

            Object wlanWpaObject = wlanBasicMap.get(WIFI_WPA_PRE_SHARE);
            if (wlanWpaObject instanceof String) {
                linkWlanBasicEntityModel.setWpaPreSharedKey((String) wlanWpaObject);
            }
            hilinkDeviceEntityList.add(linkWlanBasicEntityModel);
        }
    }

    /**
     * 解析设备
     *
     * @param response response
     * @param hilinkDeviceEntityList 设备实体列表
     */
    private void parserHilinkWlanBasicEntity(String response,
            List<HiLinkWlanBasicEntityModel> hilinkDeviceEntityList) {
        // The lists start empty, so an empty response passes nothing to the helper. A null from
        // parseArray ends the method with the target list unchanged.
        List<String> stringList = ListUtils.newArrayList();
        List<Object> jsonObjectList = ListUtils.newArrayList();
        if (!StringUtils2.isEmpty(response)) {
            stringList = JsonUtils.parseArray(response, String.class);
        }
        if (stringList == null) {
            return;
        }
        for (String object : stringList) {
            // Each array element string is turned into a map, the same form the "WifiConfig" path
            // supplies to the helper.
            jsonObjectList.add(JsonParser.fromJsonObject(object));
        }
        parserHilinkWlanBasicConfigEntity(jsonObjectList, hilinkDeviceEntityList);
    }
}
