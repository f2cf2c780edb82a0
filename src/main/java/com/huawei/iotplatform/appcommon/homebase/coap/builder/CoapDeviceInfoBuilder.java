package com.huawei.iotplatform.appcommon.homebase.coap.builder;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapDeviceInfoEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapDiscoverDeviceEntityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询设备接口
 */
public class CoapDeviceInfoBuilder extends BaseBuilder
{

    /**
     * A services list needs more than this many comma-separated parts before any are parsed.
     */
    public static final int SERVICE_INFO_SPLITS_MIN_LENGTH = 1;

    /**
     * Index of the key part, and SERVICE_INFO_SPLITS_SECOND the index of the value part, after
     * splitting on "=".
     */
    public static final int SERVICE_INFO_SPLITS_FIRST = 0;

    public static final int SERVICE_INFO_SPLITS_SECOND = 1;

    /**
     * The services loop advances two parts at a time, because each service is an st entry followed
     * by a sid entry.
     */
    public static final int SERVICE_INFO_PARSE_STEP = 2;

    /**
     * Used both as the expected part count of "key=value" and as the divisor that requires an even
     * number of service parts.
     */
    public static final int SERVICE_INFO_SERVICE_ID_SPLITS_LENGTH = 2;

    public static final String SERVICE_INFO_KEY_ST = "st";

    public static final String SERVICE_INFO_KEY_SID = "sid";

    public static final String SERVICE_INFO_CONTENT_SPLIT_FLAG = "=";

    public static final String SERVICE_INFO_SPLIT_FLAG = ",";

    /**
     * 正则表达式
     */
    public static final String SERVICE_INFO_REPLACE_REGEX = "(?:\\{|\\}|\\[|\\])";

    /**
     * tag
     */
    public static final String TAG = CoapDeviceInfoBuilder.class.getSimpleName();

    /**
     * 设备id
     */
    public static final String DEVICE_ID = "devId";

    /**
     * 设备信息
     */
    public static final String DEVICE_INFO = "devInfo";

    /**
     * 设备的序列号
     */
    public static final String SERIAL_NUMBER = "sn";

    /**
     * model
     */
    public static final String MODEL = "model";

    /**
     * 厂商ID
     */
    public static final String MANUFACTURER_ID = "manu";

    /**
     * hilink 协议版本号
     */
    public static final String DEVICE_HILINK_VERSION = "hiv";

    /**
     * 固件版本
     */
    public static final String DEVICE_FIRMWARE_VERSION = "fwv";

    /**
     * 硬件版本
     */
    public static final String DEVICE_HARDWARE_VERSION = "hwv";

    /**
     * 软件版本
     */
    public static final String DEVICE_SOTFWARE_VERSION = "swv";

    /**
     * 设备WAN地址
     */
    public static final String DEVICE_WAN_IP = "devWanIp";

    /**
     * 设备类型
     */
    public static final String DEVICE_TYPE = "devType";

    /**
     * HiChain版本号
     */
    public static final String HICHAIN_VERSION = "hcv";

    /**
     * 产品id
     */
    public static final String PRODUCT_ID = "prodId";

    /**
     * 设备协议类型
     */
    public static final String PROTOCOL_TYPE = "protType";

    /**
     * 设备mac地址
     */
    public static final String MAC = "mac";

    /**
     * baseUrl
     */
    public static final String BASE_URL = "baseUrl";

    /**
     * 支持的服务
     */
    public static final String SERVICES = "services";

    /**
     * 中继器
     */
    public static final String REPEATER = "002";

    /**
     * 出厂ID
     */
    public static final String FACTORY_ID_HUAWEI = "001";

    /**
     * 出厂ID
     */
    public static final String FACTORY_ID_HONOR = "002";

    /**
     * 切分设备上传的信息
     */
    public static final int CELL_SPLIT_COUNT = 2;

    /**
     * Scheme prefix for the base URL built for repeater devices in the three-argument
     * makeResponseEntity.
     */
    public static final String SCHEMA_COAP = "coap://";

    public static final int INTEGER_ODD_EVEN_FACTOR = 2;

    /**
     * 序列号
     */
    public static final long serialVersionUID = -2154071061393944584L;

    /**
     * 实体数据
     */
    public CoapDeviceInfoEntityModel mEntityModel;

    /**
     * 构造函数
     *
     * @param model
     *            数据
     */
    public CoapDeviceInfoBuilder(CoapDeviceInfoEntityModel model)
    {
        super();
        this.uri = "/.well-known/core?st=cloudSetup";
        this.defaultTimeout = 5000;
        // The model is kept and read later by makeRequestStream; it may be null, which yields an
        // empty request.
        this.mEntityModel = model;
    }

    /**
     * 判断是否中继器
     *
     * @param deviceType deviceType
     * @param manufactureId manufactureId
     * @return boolean
     */
    public boolean isHuaweiRepeter(String deviceType, String manufactureId)
    {

        // True only when the device type is REPEATER ("002") and the manufacturer ID matches one
        // of the two factory-ID constants; null inputs give false.
        if (REPEATER.equals(deviceType) && (FACTORY_ID_HUAWEI.equals(manufactureId)
                || FACTORY_ID_HONOR.equals(manufactureId)))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * 构造请求报文
     *
     * @return 请求报文
     */
    @Override
    public String makeRequestStream()
    {
        Map<String, String> map = new HashMap<String, String>();

        // A null model produces an empty request body instead of "{}".
        if (mEntityModel == null)
        {
            return "";
        }

        // 设备的协议版本
        if (mEntityModel.getHiLinkVersion() != null)
        {
            // Fields are added only when non-null, so absent values are left out of the JSON
            // instead of being sent as null.
            map.put(CoapDeviceInfoBuilder.DEVICE_HILINK_VERSION, mEntityModel.getHiLinkVersion());
        }

        // 随机数
        if (mEntityModel.getRandomNumber() != null)
        {
            map.put("sn1", mEntityModel.getRandomNumber());
        }

        // Example: hiLinkVersion "1.0" and randomNumber "abc" give {"hiv":"1.0","sn1":"abc"};
        // HashMap gives no fixed key order.
        return JsonUtil.toJsonObject(map).toString();
    }

    /**
     * 构造返回消息体实体
     *
     * @param response 返回json
     * @param address 发送端IP
     * @param port 发送端端口
     * @return BaseEntityModel
     */
    @Override
    public BaseEntityModel makeResponseEntity(String response, String address, int port)
    {
        CoapDiscoverDeviceEntityModel model = new CoapDiscoverDeviceEntityModel();

        // Empty input returns a model with no fields set rather than null.
        if (TextUtils.isEmpty(response))
        {
            return model;
        }

        Map<String, Object> map;

        map = JsonUtil.fromJsonObject(response);

        if (map == null)
        {
            return model;
        }

        // 错误码
        if (map.containsKey(BaseBuilder.ERROR_CODE) && map.get(BaseBuilder.ERROR_CODE) instanceof Integer)
        {
            // The instanceof check before the cast keeps a non-integer errcode from throwing; such
            // a value leaves the default error code in place.
            model.errorCode = (int)map.get(BaseBuilder.ERROR_CODE);
        }

        // 设备ID
        if (map.containsKey(DEVICE_ID) && map.get(DEVICE_ID) instanceof String)
        {
            model.setDeviceId((String)map.get(DEVICE_ID));
        }

        // 设备信息
        if (map.containsKey(DEVICE_INFO))
        {
            // The devInfo value is turned back into text with toString and then parsed as
            // key=value pairs.
            model.setDeviceInfo(parserObjToDevInfo(map.get(DEVICE_INFO).toString()));
        }
        else
        {
            model.setDeviceInfo(null);
        }

        // 判断是否为中继器
        CoapDiscoverDeviceEntityModel.DeviceInfo deviceInfo = model.getDeviceInfo();

        if (deviceInfo != null && isHuaweiRepeter(deviceInfo.getDeviceType(), deviceInfo.getManufacturerId()))
        {
            model.setBaseUrl(SharedHelpers.newStringBuilder(SCHEMA_COAP).append(deviceInfo.getCoapIp())
                .append(":").append(port).toString());
            // The base URL is logged only in its half-masked form from fuzzyHalfData.
            Log.debug(true, TAG, "baseUrl: ", CommonLibUtil.fuzzyHalfData(model.getBaseUrl()));
        }
        else if (address != null)
        {
            Log.debug(true, TAG, "address: ", CommonLibUtil.fuzzyHalfData(address));
            model.setBaseUrl(address);
        }
        else if (map.containsKey(BASE_URL) && map.get(BASE_URL) instanceof String)
        {
            model.setBaseUrl((String)map.get(BASE_URL));
        }
        else
        {
            Log.warn(true, TAG, "not set url");
        }

        // 设备服务信息
        if (map.containsKey(SERVICES))
        {
            model.setServices(parserObjToServiceInfo(map.get(SERVICES).toString()));
        }

        return model;
    }

    /**
     * 解析设备信息数据
     *
     * @param dataString 需要解析的数据
     * @return DeviceInfo 设置的数据
     */
    public CoapDiscoverDeviceEntityModel.DeviceInfo parserObjToDevInfo(String dataString)
    {
        CoapDiscoverDeviceEntityModel.DeviceInfo deviceInfo = new CoapDiscoverDeviceEntityModel.DeviceInfo();

        // Text of one character or less gives an empty DeviceInfo. Longer text has its first and
        // last characters dropped as the enclosing brackets.
        if (dataString != null && dataString.length() > 1)
        {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            String deviceInfoStr = dataString.substring(1, dataString.length() - 1);
            // Example: "{sn=A1, model=X, mac=}" becomes "sn=A1, model=X, mac=". Splitting gives
            // "sn=A1", " model=X" and " mac=", and both sides of each pair are trimmed.
            String[] deviceInfos = deviceInfoStr.split(",");

            String[] deviceInfoNode;
            for (int index = 0; index < deviceInfos.length; index++)
            {
                deviceInfoNode = deviceInfos[index].split("=");

                // Only parts that split into exactly two pieces are kept. Parts with no "=",
                // several "=", or an empty value are dropped, because split discards trailing
                // empty strings. A repeated key keeps its last value.
                if (deviceInfoNode.length == CoapDeviceInfoBuilder.CELL_SPLIT_COUNT)
                {
                    hashMap.put(deviceInfoNode[0].trim(), deviceInfoNode[1].trim());
                }
            }

            initDeviceInfo(deviceInfo, hashMap);
        }

        return deviceInfo;
    }

    /**
     * 初始化设备信息
     *
     * @param deviceInfo
     *            设备信息
     * @param hashMap
     *            数据
     */
    private void initDeviceInfo(CoapDiscoverDeviceEntityModel.DeviceInfo deviceInfo, Map<String, String> hashMap)
    {
        try
        {
            if (hashMap.containsKey(SERIAL_NUMBER))
            {
                deviceInfo.setSerialNumber(hashMap.get(SERIAL_NUMBER));
            }

            if (hashMap.containsKey(MODEL))
            {
                deviceInfo.setModel(hashMap.get(MODEL));
            }

            if (hashMap.containsKey(DEVICE_TYPE))
            {
                deviceInfo.setDeviceType(hashMap.get(DEVICE_TYPE));
            }

            if (hashMap.containsKey(MAC))
            {
                deviceInfo.setMac(hashMap.get(MAC));
            }

            if (hashMap.containsKey(MANUFACTURER_ID))
            {
                deviceInfo.setManufacturerId(hashMap.get(MANUFACTURER_ID));
            }

            if (hashMap.containsKey(DEVICE_HILINK_VERSION))
            {
                deviceInfo.setHiLinkVersion(hashMap.get((CoapDeviceInfoBuilder.DEVICE_HILINK_VERSION)));
            }

            if (hashMap.containsKey(DEVICE_FIRMWARE_VERSION))
            {
                deviceInfo.setFirmwareVersion(hashMap.get((CoapDeviceInfoBuilder.DEVICE_FIRMWARE_VERSION)));
            }

            if (hashMap.containsKey(DEVICE_HARDWARE_VERSION))
            {
                deviceInfo.setHardwareVersion(hashMap.get((CoapDeviceInfoBuilder.DEVICE_HARDWARE_VERSION)));
            }

            if (hashMap.containsKey(DEVICE_SOTFWARE_VERSION))
            {
                deviceInfo.setSoftwareVersion(hashMap.get((CoapDeviceInfoBuilder.DEVICE_SOTFWARE_VERSION)));
            }

            if (hashMap.containsKey(PRODUCT_ID))
            {
                deviceInfo.setProductId(hashMap.get((CoapDeviceInfoBuilder.PRODUCT_ID)));
            }

            if (hashMap.containsKey(DEVICE_WAN_IP))
            {
                deviceInfo.setCoapIp(hashMap.get((CoapDeviceInfoBuilder.DEVICE_WAN_IP)));
            }

            if (hashMap.containsKey(CoapDeviceInfoBuilder.PROTOCOL_TYPE))
            {
                // protType and hiChainVersion are parsed as integers, and parseInt throws on
                // non-numeric text.
                deviceInfo.setProtocolType(Integer.parseInt(hashMap.get((CoapDeviceInfoBuilder.PROTOCOL_TYPE))));
            }

            if (hashMap.containsKey(CoapDeviceInfoBuilder.HICHAIN_VERSION))
            {
                deviceInfo.setHiChainVersion(Integer.parseInt(hashMap.get((CoapDeviceInfoBuilder.HICHAIN_VERSION))));
            }
        }
        catch (NumberFormatException exception)
        {
            // When a number fails to parse, the fields set before it stay set, and any later
            // assignment in the try block is skipped; a bad protType also leaves hiChainVersion
            // unset.
            Log.error(true, TAG, "initDeviceInfo number format exception");
        }
    }

    /**
     * 解析服务
     *
     * @param serviceInfoStr 需要解析的数据
     * @return 返回数据
     */
    private List<CoapDiscoverDeviceEntityModel.ServiceInfo> parserObjToServiceInfo(String serviceInfoStr)
    {
        List<CoapDiscoverDeviceEntityModel.ServiceInfo> serviceArray = new ArrayList<>();

        if (TextUtils.isEmpty(serviceInfoStr))
        {
            return serviceArray;
        }

        // Removes every {, }, [ and ] character, so a list such as "[{st=a, sid=b}, {st=c,
        // sid=d}]" flattens to "st=a, sid=b, st=c, sid=d".
        serviceInfoStr = serviceInfoStr.replaceAll(SERVICE_INFO_REPLACE_REGEX, "");
        String[] serviceInfos = serviceInfoStr.split(SERVICE_INFO_SPLIT_FLAG);

        Map<String, Object> serviceInfoMap;

        int splitsLen = serviceInfos.length;

        // An odd number of parts, or fewer than two, returns an empty list: the text is not split
        // into partial services.
        if (splitsLen <= SERVICE_INFO_SPLITS_MIN_LENGTH || splitsLen % SERVICE_INFO_SERVICE_ID_SPLITS_LENGTH != 0)
        {
            return serviceArray;
        }

        // The index runs over 0, 2, … up to splitsLen - 2, so each pass reads one pair of parts.
        // The flattened example above yields two services.
        for (int index = 0; index < splitsLen - SERVICE_INFO_PARSE_STEP + 1; index += SERVICE_INFO_PARSE_STEP)
        {
            CoapDiscoverDeviceEntityModel.ServiceInfo serviceInfo = new CoapDiscoverDeviceEntityModel.ServiceInfo();

            // Each pair is keyed by the names found in the text, not by its position, so a pair
            // given as "sid=b, st=a" still fills both fields.
            String stInfoStr = serviceInfos[index].trim();
            String sidInfoStr = serviceInfos[index + SERVICE_INFO_SPLITS_SECOND].trim();
            serviceInfoMap = new HashMap<>();
            serviceInfoMap.clear();

            String[] stInfos = stInfoStr.split(SERVICE_INFO_CONTENT_SPLIT_FLAG);
            // An st part that does not split into exactly key and value is skipped, and that
            // service then has no st value.
            if (stInfos.length == SERVICE_INFO_SERVICE_ID_SPLITS_LENGTH)
            {
                serviceInfoMap.put(stInfos[SERVICE_INFO_SPLITS_FIRST].trim(), stInfos[SERVICE_INFO_SPLITS_SECOND].trim());
            }

            String[] sidInfos = sidInfoStr.split(SERVICE_INFO_CONTENT_SPLIT_FLAG);
            if (sidInfos.length > 0)
            {
                // The sid entry is stored with its value, or with "" when it carries no value.
                serviceInfoMap.put(sidInfos[SERVICE_INFO_SPLITS_FIRST].trim(),
                    sidInfos.length > SERVICE_INFO_SPLITS_SECOND ? sidInfos[SERVICE_INFO_SPLITS_SECOND].trim() : "");
            }

            if (serviceInfoMap.containsKey(SERVICE_INFO_KEY_ST)
                && serviceInfoMap.get(SERVICE_INFO_KEY_ST) instanceof String)
            {
                // The st value is stored through setSerialNumber.
                serviceInfo.setSerialNumber((String)serviceInfoMap.get(SERVICE_INFO_KEY_ST));
            }

            if (serviceInfoMap.containsKey(SERVICE_INFO_KEY_SID)
                && serviceInfoMap.get(SERVICE_INFO_KEY_SID) instanceof String)
            {
                serviceInfo.setServiceId((String)serviceInfoMap.get(SERVICE_INFO_KEY_SID));
            }

            // Every pair adds a ServiceInfo, even when neither st nor sid was recognised.
            serviceArray.add(serviceInfo);
        }

        return serviceArray;
    }

    /**
     * 构造返回消息体实体
     *
     * @param data 返回数据
     * @return BaseEntityModel
     */
    @Override
    public BaseEntityModel makeResponseEntity(String data)
    {
        // Parses a reply with no sender address, so the base URL comes only from the reply's
        // baseUrl field, with no repeater handling.
        CoapDiscoverDeviceEntityModel model = new CoapDiscoverDeviceEntityModel();

        if (TextUtils.isEmpty(data))
        {
            return model;
        }

        Map<String, Object> maps;

        maps = JsonUtil.fromJsonObject(data);

        if (maps == null)
        {
            return model;
        }

        try
        {
            // 错误码
            if (maps.containsKey(BaseBuilder.ERROR_CODE) && maps.get(BaseBuilder.ERROR_CODE) instanceof Integer)
            {
                model.errorCode = (int)maps.get(BaseBuilder.ERROR_CODE);
            }

            // 设备ID
            if (maps.containsKey(DEVICE_ID) && maps.get(DEVICE_ID) instanceof String)
            {
                model.setDeviceId((String)maps.get(DEVICE_ID));
            }

            // 设备信息
            if (maps.containsKey(DEVICE_INFO))
            {
                model.setDeviceInfo(parserObjToDevInfo(maps.get(DEVICE_INFO).toString()));
            }
            else
            {
                model.setDeviceInfo(null);
            }

            // baseUrl
            if (maps.containsKey(BASE_URL) && maps.get(BASE_URL) instanceof String)
            {
                model.setBaseUrl((String)maps.get(BASE_URL));
            }

            // 支持的服务
            if (maps.containsKey(SERVICES))
            {
                model.setServices(parserObjToServiceInfo(maps.get(SERVICES).toString()));
            }

        }
        catch (ClassCastException exception)
        {
            // A failed cast keeps the fields set before it and returns the model partly filled.
            Log.error(true, TAG, "class cast exception");
        }

        return model;
    }
}
