/*
 * Turns CoAP device discovery replies into a CoapDiscoverDeviceEntityModel. The constructor fixes
 * the discovery URI and timeout, and the request body is empty. Either makeResponseEntity parses
 * the reply JSON into a map and copies errcode and devId. It then passes the devInfo and services
 * values as text to parserObjToDevInfo and parserObjToServiceInfo, which split that text on commas
 * and equals signs into key/value pairs. parserObjToDevInfo relies on initDeviceInfo to copy the
 * known keys onto a DeviceInfo. The two-argument form lets a caller-supplied base URL override the
 * one in the JSON through setBaseUrl, while the one-argument form reads it only from the JSON.
 */
package com.huawei.smarthome.coap.builder;

import android.text.TextUtils;

import cafebabe.LogUtil;
import cafebabe.SecurityHelper;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.coap.model.CoapDiscoverDeviceEntityModel;
import com.huawei.smarthome.coap.model.CoapDiscoverDeviceEntityModel.DeviceInfo;
import com.huawei.smarthome.coap.model.CoapDiscoverDeviceEntityModel.ServiceInfo;
import com.huawei.smarthome.common.lib.json.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CoAP设备发现组包类
 *
 */
public class CoapDiscoverDeviceBuilder extends BaseBuilder {
    /**
     * log日志
     */
    public static final String TAG = CoapDiscoverDeviceBuilder.class.getSimpleName();

    /**
     * 默认序列号
     */
    public static final long serialVersionUID = 495086067956161265L;

    /**
     * 硬件信息 子设备列表切割的参数
     */
    public static final int CELL_SPLIT_COUNT = 2;

    /**
     * baseUrl字段
     */
    public static final String BASE_URL = "baseUrl";

    /**
     * service信息进行等号切割的参数
     */
    public static final String SERVICE_INFO_CONTENT_SPLIT_FLAG = "=";

    /**
     * service信息进行分割符切割的参数
     */
    public static final String SERVICE_INFO_SPLIT_FLAG = ",";

    /**
     * 正则表达式
     */
    public static final String SERVICE_INFO_REPLACE_REGEX = "(?:\\{|\\}|\\[|\\])";

    /**
     * 分割结果后至少是两个数据
     */
    public static final int SERVICE_INFO_SPLITS_MIN_LENGTH = 1;

    /**
     * service信息解析步长
     */
    public static final int SERVICE_INFO_PARSE_STEP = 2;

    /**
     * service信息键值切割后的长度
     */
    public static final int SERVICE_INFO_SERVICE_ID_SPLITS_LENGTH = 2;

    /**
     * service信息第一个位置索引
     */
    public static final int SERVICE_INFO_SPLITS_FIRST = 0;

    /**
     * service信息第二个位置索引
     */
    public static final int SERVICE_INFO_SPLITS_SECOND = 1;

    /**
     * service信息是否为偶数判断因子
     */
    public static final int INTEGER_ODD_EVEN_FACTOR = 2;

    /**
     * 设备信息 MAC
     */
    public static final String MAC = "mac";

    /**
     * 设备信息sn
     */
    public static final String SERIAL_NUMBER = "sn";

    /**
     * 设备信息productId
     */
    public static final String PRODUCT_ID = "prodId";

    /**
     * 设备信息model
     */
    public static final String MODEL = "model";

    /**
     * 设备信息deviceTpe
     */
    public static final String DEVICE_TYPE = "devType";

    /**
     * 设备信息devId
     */
    public static final String DEVICE_ID = "devId";

    /**
     * 设备信息devInfo
     */
    public static final String DEVICE_INFO = "devInfo";

    /**
     * 设备信息manufacturerId
     */
    public static final String MANUFACTURER_ID = "manu";

    /**
     * 设备信息firmware version
     */
    public static final String DEVICE_FIRMWARE_VERSION = "fwv";

    /**
     * 设备信息hardWare version
     */
    public static final String DEVICE_HARDWARE_VERSION = "hwv";

    /**
     * 设备信息software version
     */
    public static final String DEVICE_SOTFWARE_VERSION = "swv";

    /**
     * HILINK 版本
     */
    public static final String DEVICE_HILINK_VERSION = "hiv";

    /**
     * services
     */
    public static final String SERVICES = "services";

    /**
     * 设备状态信息的SID
     */
    public static final String SERVICE_INFO_KEY_SID = "sid";

    /**
     * 设备状态信息的ST
     */
    public static final String SERVICE_INFO_KEY_ST = "st";

    /**
     * 协议类型
     */
    public static final String PROTOCOL_TYPE = "protType";

    /**
     * wan ip
     */
    public static final String DEVICE_WAN_IP = "devWanIp";

    /**
     * Points discovery at the CoAP resource-discovery path with st=monitordev as its query; the
     * timeout is 20 * 1000 = 20000, on the same scale as the soft-AP builder, which multiplies its
     * one-second constant by 1000.
     */
    public CoapDiscoverDeviceBuilder() {
        this.mUri = "/.well-known/core?st=monitordev";
        this.mDefaultTimeout = 20 * 1000L;
    }

    /**
     * Discovery sends no payload, so the request body is always the empty string and what is asked
     * for is carried by the URI query alone.
     */
    @Override
    public String makeRequestStream() {
        return "";
    }

    /**
     * 设备信息
     *
     * @param devInfo 设备对象
     * @param devInfoKeyValue 设备信息
     */
    private void initDeviceInfo(DeviceInfo devInfo, Map<String, String> devInfoKeyValue) {
        // Only keys present in the map are copied, so a field missing from the reply keeps
        // whatever the DeviceInfo already held; every value is taken as a string except protType.
        try {
            if (devInfoKeyValue.containsKey(SERIAL_NUMBER)) {
                devInfo.setSerialNumber(devInfoKeyValue.get(SERIAL_NUMBER));
            }
            if (devInfoKeyValue.containsKey(MODEL)) {
                devInfo.setModel(devInfoKeyValue.get(MODEL));
            }
            if (devInfoKeyValue.containsKey(DEVICE_TYPE)) {
                devInfo.setDeviceType(devInfoKeyValue.get(DEVICE_TYPE));
            }
            if (devInfoKeyValue.containsKey(MAC)) {
                devInfo.setMac(devInfoKeyValue.get(MAC));
            }
            if (devInfoKeyValue.containsKey(MANUFACTURER_ID)) {
                devInfo.setManufacturerId(devInfoKeyValue.get(MANUFACTURER_ID));
            }
            if (devInfoKeyValue.containsKey(DEVICE_HILINK_VERSION)) {
                devInfo.setHiLinkVersion(devInfoKeyValue.get(DEVICE_HILINK_VERSION));
            }
            if (devInfoKeyValue.containsKey(DEVICE_FIRMWARE_VERSION)) {
                devInfo.setFirmwareVersion(devInfoKeyValue.get(DEVICE_FIRMWARE_VERSION));
            }
            if (devInfoKeyValue.containsKey(DEVICE_HARDWARE_VERSION)) {
                devInfo.setHardwareVersion(devInfoKeyValue.get(DEVICE_HARDWARE_VERSION));
            }
            if (devInfoKeyValue.containsKey(DEVICE_SOTFWARE_VERSION)) {
                devInfo.setSoftwareVersion(devInfoKeyValue.get(DEVICE_SOTFWARE_VERSION));
            }
            if (devInfoKeyValue.containsKey(PRODUCT_ID)) {
                devInfo.setProductId(devInfoKeyValue.get(PRODUCT_ID));
            }
            if (devInfoKeyValue.containsKey(DEVICE_WAN_IP)) {
                devInfo.setCoapIp(devInfoKeyValue.get(DEVICE_WAN_IP));
            }
            // protType is handled last, and the catch wraps the whole block, so when
            // Integer.parseInt throws on text such as "x" or "" every other field has already been
            // set; moving this check earlier would make a bad number skip the setters after it.
            if (devInfoKeyValue.containsKey(PROTOCOL_TYPE)) {
                devInfo.setProtocolType(Integer.parseInt(devInfoKeyValue.get(PROTOCOL_TYPE)));
            }
        } catch (NumberFormatException numberFormatException) {
            LogUtil.error(true, TAG, "initDeviceInfo number format exception");
        }
    }

    /**
     * 设置baseUrl
     *
     * @param baseUrl baseUrl
     * @param model model
     * @param result result
     */
    private void setBaseUrl(String baseUrl, CoapDiscoverDeviceEntityModel model, Map<String, Object> result) {
        // An explicit baseUrl argument wins over the reply's own "baseUrl" field; the JSON value
        // is used only when the argument is null, and only if it is a String.
        if (baseUrl != null) {
            SecurityHelper.mask(baseUrl);
            model.setBaseUrl(baseUrl);
        } else if (result.containsKey(BASE_URL)) {
            Object url = result.get(BASE_URL);
            if (url instanceof String) {
                model.setBaseUrl((String) url);
            }
        } else {
            // Neither source supplied an address, so the model's base URL stays unset.
            LogUtil.warn(true, TAG, "not set url");
        }
    }

    @Override
    public BaseEntityModel makeResponseEntity(String stream, String baseUrl) {
        // Empty input and text that JsonParser cannot turn into a map both yield a blank model
        // rather than null, so callers can always read fields off the result.
        CoapDiscoverDeviceEntityModel entityModel = new CoapDiscoverDeviceEntityModel();
        if (TextUtils.isEmpty(stream)) {
            return entityModel;
        }
        Map<String, Object> result = JsonParser.fromJsonObject(stream);
        if (result == null) {
            return entityModel;
        }
        try {
            if (result.containsKey("errcode")) {
                Object errCode = result.get("errcode");
                // errcode is taken only when the parser produced an Integer; a value of any other
                // type leaves the model's error code untouched.
                if (errCode instanceof Integer) {
                    entityModel.setErrorCode((Integer) errCode);
                }
            }
            if (result.containsKey(DEVICE_ID)) {
                Object devId = result.get(DEVICE_ID);
                if (devId instanceof String) {
                    entityModel.setDeviceId((String) devId);
                    if (TextUtils.isEmpty(entityModel.getDeviceId())) {
                    }
                }
            }
            if (result.containsKey(DEVICE_INFO)) {
                Object devInfo = result.get(DEVICE_INFO);
                if (devInfo != null) {
                    // devInfo is parsed from its toString text, not as a map: parserObjToDevInfo
                    // strips one character from each end and reads comma-separated key=value
                    // cells, so the value's string form must look like {sn=123, model=A1}.
                    DeviceInfo deviceInfo = parserObjToDevInfo(devInfo.toString());
                    entityModel.setDeviceInfo(deviceInfo);
                }
            } else {
                // A reply without devInfo sets the device info to null explicitly, so callers must
                // null-check it; a key that is present with a null value leaves the model as
                // constructed.
                entityModel.setDeviceInfo(null);
            }
            setBaseUrl(baseUrl, entityModel, result);
            if (result.containsKey(SERVICES)) {
                Object services = result.get(SERVICES);
                if (services != null) {
                    // services is likewise read from its string form; a malformed list gives an
                    // empty list rather than an error.
                    List<ServiceInfo> servicesList = parserObjToServiceInfo(services.toString());
                    entityModel.setServices(servicesList);
                }
            }
        } catch (ClassCastException classCastException) {
            LogUtil.error(true, TAG, "class cast cause exception");
        }
        return entityModel;
    }

    /**
     * 将设备信息字符串转成对象
     *
     * @param devInfoStr 设备信息字符串
     * @return 设备对象
     */
    public DeviceInfo parserObjToDevInfo(String devInfoStr) {
        // A fresh DeviceInfo is returned even for null or one-character input, so the result is
        // never null.
        DeviceInfo devInfo = new DeviceInfo();
        // CELL_SPLIT_COUNT - 1 is 1, so at least two characters are needed for the outer pair that
        // substring removes. Example: "{sn=123, model=A1}" becomes "sn=123, model=A1", splits into
        // "sn=123" and " model=A1", and after trimming yields sn to 123 and model to A1.
        if ((devInfoStr != null) && (devInfoStr.length() > CELL_SPLIT_COUNT - 1)) {
            Map<String, String> keyValues = new HashMap<String, String>();
            int cellSplitEvenCount = 2;
            String[] cellSplits =
                devInfoStr.substring(1, devInfoStr.length() - 1).split(SERVICE_INFO_SPLIT_FLAG);
            for (int i = 0; i < cellSplits.length; i++) {
                String[] cells = cellSplits[i].split(SERVICE_INFO_CONTENT_SPLIT_FLAG);
                // A cell must split into exactly two parts, so "fwv=1.0=b" (three parts) or "sn"
                // (one part) is dropped, and a value containing a comma is cut at it. A later
                // duplicate key overwrites an earlier one.
                if (cells.length == cellSplitEvenCount) {
                    keyValues.put(cells[0].trim(), cells[1].trim());
                }
            }
            initDeviceInfo(devInfo, keyValues);
        }
        return devInfo;
    }

    /**
     * 将service信息转成对象
     *
     * @param serviceStr 字符串
     * @return list of service
     */
    public List<ServiceInfo> parserObjToServiceInfo(String serviceStr) {
        List<ServiceInfo> serviceInfosList = new ArrayList<>();
        // Empty input returns an empty, mutable list, never null.
        if (TextUtils.isEmpty(serviceStr)) {
            return serviceInfosList;
        }
        // Every brace and bracket is removed wherever it appears, flattening a list of maps into
        // one comma-separated run: "[{sid=s1, st=t1}, {sid=s2, st=t2}]" becomes "sid=s1, st=t1,
        // sid=s2, st=t2", which gives four cells.
        String delet = serviceStr.replaceAll(SERVICE_INFO_REPLACE_REGEX, "");

        String[] cellSplits = delet.split(SERVICE_INFO_SPLIT_FLAG);
        int length = cellSplits.length;
        // Each service must occupy exactly two cells, so a count of 1 or any odd count such as 3
        // makes the whole result empty rather than partly parsed.
        if (length <= SERVICE_INFO_SPLITS_MIN_LENGTH || length % SERVICE_INFO_PARSE_STEP != 0) {
            return serviceInfosList;
        }
        ServiceInfo distDevice;
        // One map is reused across pairs and cleared at the start of each, so keys from one
        // service never carry into the next.
        Map<String, String> keyValue = new HashMap<String, String>();
        // Cells are read in pairs: cell i and cell i + 1 each hold a "key=value" entry; a key with
        // no value is stored with an empty value.
        for (int i = 0; i < length - 1; i += SERVICE_INFO_PARSE_STEP) {
            distDevice = new ServiceInfo();
            String preEvenCell = cellSplits[i].trim();
            String oddCell = cellSplits[i + 1].trim();
            keyValue.clear();

            String[] preEvenCellSplits = preEvenCell.split(SERVICE_INFO_CONTENT_SPLIT_FLAG);
            // The first cell of a pair is kept only when it splits into exactly a key and a value;
            // unlike the second cell, a bare key here is discarded.
            if (preEvenCellSplits.length == SERVICE_INFO_SERVICE_ID_SPLITS_LENGTH) {
                keyValue.put(preEvenCellSplits[SERVICE_INFO_SPLITS_FIRST].trim(),
                    preEvenCellSplits[SERVICE_INFO_SPLITS_SECOND].trim());
            }

            String[] oddCellSplits = oddCell.split(SERVICE_INFO_CONTENT_SPLIT_FLAG);
            // An odd cell without a value maps its key to "".
            if (oddCellSplits.length == SERVICE_INFO_SERVICE_ID_SPLITS_LENGTH) {
                keyValue.put(oddCellSplits[SERVICE_INFO_SPLITS_FIRST].trim(),
                    oddCellSplits[SERVICE_INFO_SPLITS_SECOND].trim());
            } else if (oddCellSplits.length > 0) {
                keyValue.put(oddCellSplits[SERVICE_INFO_SPLITS_FIRST].trim(), "");
            }
            // Keys are looked up by name, so the order of sid and st within a pair does not
            // matter, and if both cells carry the same key the second cell's value wins; the st
            // value is stored through setSerialNumber.
            if (keyValue.containsKey(SERVICE_INFO_KEY_ST)) {
                Object st = keyValue.get(SERVICE_INFO_KEY_ST);
                if (st instanceof String) {
                    distDevice.setSerialNumber((String) st);
                }
            }
            if (keyValue.containsKey(SERVICE_INFO_KEY_SID)) {
                Object sid = keyValue.get(SERVICE_INFO_KEY_SID);
                if (sid instanceof String) {
                    distDevice.setServiceId((String) sid);
                }
            }
            // A ServiceInfo is added for every pair even when neither sid nor st was found, so the
            // list always holds half as many entries as there are cells; the four cells above give
            // two, the first with serviceId s1 and serial number t1.
            serviceInfosList.add(distDevice);
        }
        return serviceInfosList;
    }

    /**
     * Parses the same way as the two-argument form, except that the base URL comes only from the
     * reply's "baseUrl" field and nothing is logged when it is missing.
     */
    @Override
    public BaseEntityModel makeResponseEntity(String stream) {
        CoapDiscoverDeviceEntityModel discoverDeviceEntityModel = new CoapDiscoverDeviceEntityModel();
        if (TextUtils.isEmpty(stream)) {
            return discoverDeviceEntityModel;
        }
        Map<String, Object> result = JsonParser.fromJsonObject(stream);
        if (result == null) {
            return discoverDeviceEntityModel;
        }
        try {
            if (result.containsKey("errcode")) {
                Object errCode = result.get("errcode");
                if (errCode instanceof Integer) {
                    discoverDeviceEntityModel.setErrorCode((Integer) errCode);
                }
            }
            if (result.containsKey(DEVICE_ID)) {
                Object devId = result.get(DEVICE_ID);
                if (devId instanceof String) {
                    discoverDeviceEntityModel.setDeviceId((String) devId);
                }
            }
            if (result.containsKey(DEVICE_INFO)) {
                Object devInfo = result.get(DEVICE_INFO);
                if (devInfo != null) {
                    DeviceInfo deviceInfo = parserObjToDevInfo(devInfo.toString());
                    discoverDeviceEntityModel.setDeviceInfo(deviceInfo);
                }
            } else {
                discoverDeviceEntityModel.setDeviceInfo(null);
            }
            if (result.containsKey(BASE_URL)) {
                Object url = result.get(BASE_URL);
                if (url instanceof String) {
                    discoverDeviceEntityModel.setBaseUrl((String) url);
                }
            }
            if (result.containsKey(SERVICES)) {
                Object services = result.get(SERVICES);
                if (services != null) {
                    List<ServiceInfo> servicesList = parserObjToServiceInfo(services.toString());
                    discoverDeviceEntityModel.setServices(servicesList);
                }
            }
        } catch (ClassCastException classCastException) {
            LogUtil.error(true, TAG, "class cast exception");
        }
        return discoverDeviceEntityModel;
    }
}
