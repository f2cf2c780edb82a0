/*
 * Maps device catalogue rows in the DeviceList and DeviceListOther tables to MainHelpEntity
 * objects and back, and keeps in-memory caches built from them. Reads go through
 * AppContextHelper.databaseOperator, and getDeviceListTable turns each row map into an entity,
 * decrypting deviceSn and mac. Writes build rows with getContentValues, which encrypts those two
 * fields, and hand them to deleteAndInsert. Entities are cached by deviceId in sMainHelpListMap,
 * filled one row at a time by getMainHelpEntity or all at once by getDeviceList, with sIsInit
 * marking a full load. The icon maps and the sensitive-device list are built lazily from the same
 * table, and every full load or rebuild of a cache runs under the single LOCK object.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cafebabe.AppContextHelper;
import cafebabe.DatabaseOperator;
import cafebabe.JsonUtil3;
import cafebabe.JsonUtils;
import cafebabe.ListUtils;
import cafebabe.Logger;
import cafebabe.SecurityHelper;
import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 设备表操作类
 *
 */
public class DeviceListManager {
    /**
     * 默认SQL字符串容量
     */
    public static final int DEFAULT_STRING_SIZE = 200;

    /**
     * 路由器设备ID列表
     */
    public static final List<String> ROUTER_DEVICE_LIST = Arrays.asList(
        "000g", "000F", "0015", "0013", "002R");
    /**
     * MainHelp设备类型列表空标识
     */
    public static final int DEFAULT_EMPTY_NUM = 0;
    /**
     * Initial capacity of the builders that assemble CREATE_TABLE_SQL and
     * CREATE_OTHER_DEVICE_LIST_TABLE; StringBuilder grows past it as the statements are appended.
     */
    public static final int STRING_CAPACITY = 54;
    /**
     * Initial StringBuilder capacity for the query built in getDeviceListExceptRouter.
     */
    public static final int SQL_CAPACITY = 13;
    /**
     * Initial StringBuilder capacity for the LIKE query built in getBridegeByProdId.
     */
    public static final int CAPACITY_BRIDGE = 7;
    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = "DeviceListManager";
    /**
     * DeviceList表的表名
     */
    public static final String DATABASE_TABLE = "DeviceList";
    /**
     * DeviceListOther表的表名
     */
    public static final String DATABASE_TABLE_OTHER = "DeviceListOther";
    /**
     * 列名-设备id
     */
    public static final String COLUMN_DEVICE_ID = "deviceId";
    /**
     * 主键id
     */
    public static final String COLUMN_ID = "_id";
    /**
     * 设备名称
     */
    public static final String COLUMN_DEVICE_NAME = "deviceName";
    /**
     * 设备名称(英文)
     */
    public static final String COLUMN_DEVICE_NAME_ENGLISH = "deviceNameEn";

    /**
     * 设备名称(含传播串)
     */
    public static final String COLUMN_DEVICE_NAME_SPREADING = "deviceNameSpreading";

    /**
     * 设备名称(含传播串,英文)
     */
    public static final String COLUMN_DEVICE_NAME_SPREADING_ENGLISH = "deviceNameSpreadingEn";

    /**
     * 设备型号
     */
    public static final String COLUMN_DEVICE_MODEL = "deviceModel";
    /**
     * 设备类型ID
     */
    public static final String COLUMN_DEVICE_TYPE_ID = "deviceTypeId";
    /**
     * 设备类型名
     */
    public static final String COLUMN_DEVICE_TYPE_NAME = "deviceTypeName";
    /**
     * 设备类型名(英文)
     */
    public static final String COLUMN_DEVICE_TYPE_NAME_ENGLISH = "deviceTypeNameEN";
    /**
     * 厂商id
     */
    public static final String COLUMN_MANUFACTURER_ID = "manufacturerId";
    /**
     * 厂商名称
     */
    public static final String COLUMN_MANUFACTURER_NAME = "manufacturerName";
    /**
     * 厂商名称（英文）
     */
    public static final String COLUMN_MANUFACTURER_NAME_ENGLISH = "manufacturerNameEn";
    /**
     * 路由器分数
     */
    public static final String COLUMN_ROUTER_SCORE = "routerScore";
    /**
     * 厂商全称
     */
    public static final String COLUMN_MANUFACTURER_FULL_NAME = "manufacturerFullName";
    /**
     * 厂商全称（英文）
     */
    public static final String COLUMN_MANUFACTURER_FULL_NAME_ENGLISH = "manufacturerFullNameEn";
    /**
     * 设备图标
     */
    public static final String COLUMN_ICON = "icon";
    /**
     * 设备图标（新）
     */
    public static final String COLUMN_ICON_NEW = "iconNew";
    /**
     * 帮助描述
     */
    public static final String COLUMN_HELP_DESCRIPTION = "helpDesc";
    /**
     * 设备说明
     */
    public static final String COLUMN_DESCRIPTION = "desc";
    /**
     * 设备图标
     */
    public static final String COLUMN_DEVICE_ICON = "deviceIcon";
    /**
     * 设备图标1
     */
    public static final String COLUMN_DEVICE_ICON_1 = "deviceIcon1";
    /**
     * 设备的版本号
     */
    public static final String COLUMN_DEVICE_VERSION_CODE = "deviceVersionCode";
    /**
     * 设备的SN
     */
    public static final String COLUMN_DEVICE_SN = "deviceSn";
    /**
     * 设备发现的位置信息
     */
    public static final String COLUMN_DEVICE_LOCATION_NAME = "deviceLocationName";
    /**
     * 设备MAC地址
     */
    public static final String COLUMN_MAC = "mac";
    /**
     * 设备状态信息
     */
    public static final String COLUMN_STATUS = "status";
    /**
     * AP发现时RSSI信号强度
     */
    public static final String COLUMN_RSSI = "rssi";
    /**
     * 设备profile
     */
    public static final String COLUMN_PROFILE = "profile";
    /**
     * 设备关联的prodId列表
     */
    public static final String COLUMN_PROD_ID_LIST = "prodIdList";
    /**
     * 设备关联的子prodId列表
     */
    public static final String COLUMN_SUB_PROD_ID_LIST = "subProdIdList";
    /**
     * 设备在线图标
     */
    public static final String COLUMN_ONLINE_ICON = "onlineIcon";
    /**
     * 设备离线图标
     */
    public static final String COLUMN_OFFLINE_ICON = "offlineIcon";
    /**
     * 设备在线关闭状态图标
     */
    public static final String COLUMN_ONLINE_OFF_ICON = "onlineOffIcon";
    /**
     * 设备分组
     */
    public static final String COLUMN_CATEGORY = "category";
    /**
     * 蓝牙设备信息
     */
    public static final String COLUMN_BT_DEV_INFO = "btDevInfo";
    /**
     * 网关主设备ID
     */
    public static final String COLUMN_MASTER_DEVICE = "masterDevice";
    /**
     * 网关从设备ID
     */
    public static final String COLUMN_SLAVE_DEVICE = "slaveDevice";
    /**
     * 多版本
     */
    public static final String COLUMN_SUPPORT_MULTIPLE_VERSION = "supportMultipleVersion";
    /**
     * 是否支持softap模式
     */
    public static final String COLUMN_IS_SUPPORT_SOFT_AP = "isSupportSoftAP";
    /**
     * 设备ssid
     */
    public static final String COLUMN_DEVICE_SSID = "deviceSsid";
    /**
     * 设备平台
     */
    public static final String COLUMN_PLATFORM = "platform";
    /**
     * 设备PIN状态
     */
    public static final String COLUMN_DEVICE_PIN = "devicePin";
    /**
     * 是否支持E2E通信
     */
    public static final String COLUMN_E2E_CONTROL = "e2eCtrl";
    /**
     * 支持的语言
     */
    public static final String COLUMN_LANGUAGE = "language";
    /*
     * 知识库id
     */
    public static final String COLUMN_KNOWLEDGE_ID = "knowledgeId";
    /*
     * 手册语言
     */
    public static final String COLUMN_MANUAL_LANGUAGE = "manualLanguage";
    /**
     * 多设备是否可以一起发现
     */
    public static final String COLUMN_DISC_MULTI_DEVICE = "discMultiDevice";
    /**
     * 是否横版
     */
    public static final String COLUMN_HORIZONTAL = "horizontal";
    /*
     * 可选域 接入方式
     */
    public static final String COLUMN_ACCESS_MODE = "accessMode";
    /*
     * 可选域 WiFi BGN开关
     */
    public static final String COLUMN_WIFI_BGN_SWITCH = "WifiBgnSwitch";
    /*
     * 可选域 接入域
     */
    public static final String COLUMN_ACCESS_DOMAIN = "accessDomain";
    /*
     * 可选域 WiFi能力
     */
    public static final String COLUMN_WIFI_CAPACITY = "wifiCapacity";
    /**
     * 暗黑模式
     */
    public static final String COLUMN_DARK_MODE = "darkMode";
    /**
     * 子分组
     */
    public static final String COLUMN_SUBCATEGORY = "subcategory";
    /**
     * 配网类型
     */
    public static final String COLUMN_NET_CONFIG_TYPE = "netConfigType";
    /**
     * 不展示标识
     */
    public static final String COLUMN_NOT_SHOW = "notShow";
    /**
     * UI类型
     */
    public static final String COLUMN_UITYPE = "uiType";
    /**
     * NOT_SHOW 设备
     */
    public static final String CATEGORY_NOT_SHOW = "NOT_SHOW";
    /**
     * homeCenter字段
     */
    public static final String COLUMN_HOME_CENTER = "homeCenter";
    /**
     * 是否支持设备ifttt
     */
    public static final String COLUMN_SUPPORT_DEVICE_IFTTT = "supportDeviceIfttt";
    /**
     * 是否支持设备聚合使用
     */
    public static final String COLUMN_SUPPORT_GROUP = "supportGroup";
    /**
     * 配网能力字段（表示与旧配网的差异点）
     */
    public static final String COLUMN_CONFIG_CAPABILITY = "configCapability";
    /**
     * 是否支持百科功能
     */
    public static final String COLUMN_SUPPORT_ENCYCLOPEDIA = "supportEncyclopedia";
    /**
     * SKU
     */
    public static final String COLUMN_SKU = "sku";
    /**
     * 钱包passId
     */
    public static final String COLUMN_WALLET_PASS_TYPE_ID = "walletPassTypeId";
    /**
     * 敏感设备的e2eCtrl值
     */
    public static final int SENSITIVE_DEVICE_VALUE = 1;
    /**
     * mainHelpList的全局变量
     */
    public static volatile ConcurrentHashMap<String, MainHelpEntity> sMainHelpListMap = new ConcurrentHashMap<>(10);
    /**
     * 其他设备列表的全局变量
     */
    public static volatile ConcurrentHashMap<String, MainHelpEntity> sOtherHelpListMap = new ConcurrentHashMap<>(10);
    /**
     * Set to true by getDeviceList once sMainHelpListMap holds a full load of DeviceList.
     * getMainHelpEntity and updateCaches add entries without touching this flag, so a partly
     * filled cache still triggers the full load.
     */
    public static volatile boolean sIsInit = false;
    /**
     * Same role for getOtherDeviceList and sOtherHelpListMap; it is read and set only inside that
     * method, under LOCK.
     */
    public static volatile boolean sIsOtherInit = false;
    /**
     * Single monitor shared by every cache load in this class: the device maps, the icon maps and
     * the sensitive-device list. Java monitors are reentrant, so isSensitiveDevice can call
     * qureySensitiveDeviceList while it already holds this lock.
     */
    public static final Object LOCK = new Object();
    /**
     * 列名数组
     */
    public static final String[] COLUMNS = {
        COLUMN_ID, COLUMN_DEVICE_ID, COLUMN_DEVICE_NAME, COLUMN_DEVICE_NAME_ENGLISH, COLUMN_DEVICE_NAME_SPREADING,
        COLUMN_DEVICE_NAME_SPREADING_ENGLISH, COLUMN_DEVICE_MODEL, COLUMN_DEVICE_TYPE_ID, COLUMN_DEVICE_TYPE_NAME,
        COLUMN_DEVICE_TYPE_NAME_ENGLISH, COLUMN_MANUFACTURER_ID, COLUMN_MANUFACTURER_NAME,
        COLUMN_MANUFACTURER_NAME_ENGLISH, COLUMN_ROUTER_SCORE, COLUMN_MANUFACTURER_FULL_NAME,
        COLUMN_MANUFACTURER_FULL_NAME_ENGLISH, COLUMN_ICON, COLUMN_ICON_NEW, COLUMN_HELP_DESCRIPTION,
        COLUMN_DESCRIPTION, COLUMN_DEVICE_ICON, COLUMN_DEVICE_ICON_1, COLUMN_DEVICE_VERSION_CODE, COLUMN_DEVICE_SN,
        COLUMN_DEVICE_LOCATION_NAME, COLUMN_MAC, COLUMN_STATUS, COLUMN_RSSI, COLUMN_PROFILE, COLUMN_PROD_ID_LIST,
        COLUMN_ONLINE_ICON, COLUMN_OFFLINE_ICON, COLUMN_ONLINE_OFF_ICON, COLUMN_CATEGORY, COLUMN_BT_DEV_INFO,
        COLUMN_MASTER_DEVICE, COLUMN_SLAVE_DEVICE, COLUMN_SUPPORT_MULTIPLE_VERSION, COLUMN_IS_SUPPORT_SOFT_AP,
        COLUMN_DEVICE_SSID, COLUMN_PLATFORM, COLUMN_DEVICE_PIN, COLUMN_E2E_CONTROL, COLUMN_LANGUAGE,
        COLUMN_KNOWLEDGE_ID, COLUMN_MANUAL_LANGUAGE, COLUMN_DISC_MULTI_DEVICE, COLUMN_HORIZONTAL, COLUMN_ACCESS_MODE,
        COLUMN_WIFI_BGN_SWITCH, COLUMN_ACCESS_DOMAIN, COLUMN_DARK_MODE,COLUMN_WIFI_CAPACITY, COLUMN_SUBCATEGORY,
        COLUMN_NET_CONFIG_TYPE, COLUMN_NOT_SHOW, COLUMN_UITYPE, COLUMN_HOME_CENTER, COLUMN_SUPPORT_DEVICE_IFTTT,
        COLUMN_SUPPORT_GROUP, COLUMN_SUB_PROD_ID_LIST, COLUMN_CONFIG_CAPABILITY, COLUMN_SUPPORT_ENCYCLOPEDIA,
        COLUMN_SKU, COLUMN_WALLET_PASS_TYPE_ID
    };

    /**
     * 敏感设备列表
     */
    public static List<String> sSensitiveDevices;

    /**
     * Two-column projection used by qureySensitiveDeviceList, which needs only each row's deviceId
     * and e2eCtrl value.
     */
    public static final String[] SENSITIVE_QUERY_DATAS = {
        COLUMN_DEVICE_ID, COLUMN_E2E_CONTROL
    };
    /**
     * CREATE statement for DeviceList, built once in the static block below. Its column names are
     * the COLUMN_ constants that COLUMNS and getContentValues also use.
     */
    public static final String CREATE_TABLE_SQL;

    /**
     * CREATE statement for DeviceListOther with the same column definitions, so that both the
     * getContentValues output and the COLUMNS projection fit this table too.
     */
    public static final String CREATE_OTHER_DEVICE_LIST_TABLE;

    static {
        // Each column definition ends with a comma except the last one, supportGroup, because the
        // closing parenthesis is appended directly after it.
        StringBuilder deviceListSb = new StringBuilder(STRING_CAPACITY);
        // IF NOT EXISTS makes the statement do nothing when the table is already present, so a
        // column added to this list never reaches an existing table through this statement.
        deviceListSb.append("create table ").append(" IF NOT EXISTS ").append(DATABASE_TABLE).append("(");
        // _id autoincrements. deviceId is NOT NULL, which getDeviceList relies on: it uses
        // deviceId as a ConcurrentHashMap key, and that map rejects null keys.
        deviceListSb
            .append(COLUMN_ID)
            .append(" integer primary key autoincrement,")
            .append(COLUMN_DEVICE_ID)
            .append(" NVARCHAR(40) not null,");
        deviceListSb
            .append(COLUMN_DEVICE_NAME)
            .append(" NVARCHAR(40) not null,")
            .append(COLUMN_DEVICE_NAME_ENGLISH)
            .append(" text,");
        deviceListSb
            .append(COLUMN_DEVICE_NAME_SPREADING)
            .append(" text,")
            .append(COLUMN_DEVICE_NAME_SPREADING_ENGLISH)
            .append(" text,");
        deviceListSb
            .append(COLUMN_DEVICE_MODEL)
            .append(" NVARCHAR(32),")
            .append(COLUMN_DEVICE_TYPE_ID)
            .append(" NVARCHAR(4),");
        deviceListSb
            .append(COLUMN_DEVICE_TYPE_NAME)
            .append(" text,")
            .append(COLUMN_DEVICE_TYPE_NAME_ENGLISH)
            .append(" text,");
        deviceListSb
            .append(COLUMN_MANUFACTURER_ID)
            .append(" NVARCHAR(4),")
            .append(COLUMN_MANUFACTURER_NAME)
            .append(" text,");
        deviceListSb
            .append(COLUMN_MANUFACTURER_NAME_ENGLISH)
            .append(" text,")
            .append(COLUMN_ROUTER_SCORE)
            .append(" integer,");
        deviceListSb
            .append(COLUMN_MANUFACTURER_FULL_NAME)
            .append(" text,")
            .append(COLUMN_MANUFACTURER_FULL_NAME_ENGLISH)
            .append(" text,");
        deviceListSb
            .append(COLUMN_ICON)
            .append(" NVARCHAR(32),")
            .append(COLUMN_ICON_NEW)
            .append(" NVARCHAR(32),");
        deviceListSb
            .append(COLUMN_HELP_DESCRIPTION)
            .append(" NVARCHAR(64),")
            .append(COLUMN_DESCRIPTION)
            .append(" NVARCHAR(64),");
        deviceListSb
            .append(COLUMN_DEVICE_VERSION_CODE)
            .append(" text,")
            .append(COLUMN_DEVICE_SN)
            .append(" text,");
        deviceListSb
            .append(COLUMN_DEVICE_LOCATION_NAME)
            .append(" text,")
            .append(COLUMN_MAC)
            .append(" text,");
        deviceListSb
            .append(COLUMN_STATUS)
            .append(" integer,")
            .append(COLUMN_RSSI)
            .append(" integer,");
        deviceListSb
            .append(COLUMN_DEVICE_ICON)
            .append(" NVARCHAR(32),")
            .append(COLUMN_DEVICE_ICON_1)
            .append(" NVARCHAR(32),");
        deviceListSb
            .append(COLUMN_PROFILE)
            .append(" NVARCHAR(64),")
            .append(COLUMN_PROD_ID_LIST)
            .append(" NVARCHAR(128),");
        deviceListSb
            .append(COLUMN_SUB_PROD_ID_LIST)
            .append(" NVARCHAR(128),")
            .append(COLUMN_ONLINE_ICON)
            .append(" NVARCHAR(32),");
        deviceListSb
            .append(COLUMN_OFFLINE_ICON)
            .append(" NVARCHAR(32),")
            .append(COLUMN_ONLINE_OFF_ICON)
            .append(" NVARCHAR(32),");
        deviceListSb.append(COLUMN_CATEGORY).append(" NVARCHAR(128),").append(COLUMN_BT_DEV_INFO).append(" NVARCHAR(128),");
        deviceListSb
            .append(COLUMN_MASTER_DEVICE)
            .append(" NVARCHAR(40),")
            .append(COLUMN_SLAVE_DEVICE)
            .append(" NVARCHAR(40),");
        deviceListSb
            .append(COLUMN_SUPPORT_MULTIPLE_VERSION)
            .append(" integer,")
            .append(COLUMN_IS_SUPPORT_SOFT_AP)
            .append(" integer,");
        deviceListSb
            .append(COLUMN_DEVICE_SSID)
            .append(" NVARCHAR(32),")
            .append(COLUMN_PLATFORM)
            .append(" NVARCHAR(32),");
        deviceListSb
            .append(COLUMN_DEVICE_PIN)
            .append(" integer,")
            .append(COLUMN_E2E_CONTROL)
            .append(" integer,");
        deviceListSb
            .append(COLUMN_LANGUAGE)
            .append(" text,")
            .append(COLUMN_KNOWLEDGE_ID)
            .append(" NVARCHAR(32),");
        deviceListSb
            .append(COLUMN_MANUAL_LANGUAGE)
            .append(" text,")
            .append(COLUMN_DISC_MULTI_DEVICE)
            .append(" integer,");
        deviceListSb
            .append(COLUMN_HORIZONTAL)
            .append(" integer,")
            .append(COLUMN_ACCESS_MODE)
            .append(" text,");
        // The default of -1 matters. getContentValues leaves wifiBgnSwitch out of the row when the
        // entity holds -1, so the stored value still reads back as -1.
        deviceListSb.append(COLUMN_WIFI_BGN_SWITCH)
            .append(" integer default -1,")
            .append(COLUMN_ACCESS_DOMAIN)
            .append(" text,");
        deviceListSb.append(COLUMN_DARK_MODE)
            .append(" text,")
            .append(COLUMN_WIFI_CAPACITY)
            .append(" text,");
        deviceListSb.append(COLUMN_SUBCATEGORY)
            .append(" text,")
            .append(COLUMN_NET_CONFIG_TYPE)
            .append(" text,");
        deviceListSb.append(COLUMN_NOT_SHOW)
            .append(" integer,")
            .append(COLUMN_UITYPE)
            .append(" NVARCHAR(32),");
        deviceListSb.append(COLUMN_SUPPORT_DEVICE_IFTTT).append(" integer,").append(COLUMN_CONFIG_CAPABILITY).append(" NVARCHAR(128),");
        deviceListSb.append(COLUMN_SUPPORT_ENCYCLOPEDIA).append(" NVARCHAR(128),").append(COLUMN_WALLET_PASS_TYPE_ID).append(" text,");
        deviceListSb.append(COLUMN_HOME_CENTER).append(" integer,").append(COLUMN_SKU).append(" NVARCHAR(40),");
        deviceListSb.append(COLUMN_SUPPORT_GROUP).append(" NVARCHAR(40)");
        // Closes the column list. The result reads create table  IF NOT EXISTS DeviceList(_id
        // integer primary key autoincrement,deviceId NVARCHAR(40) not null,... ,supportGroup
        // NVARCHAR(40)).
        CREATE_TABLE_SQL = deviceListSb.append(")").toString();

        // DeviceListOther表与DeviceList表结构相同
        StringBuilder otherListSb = new StringBuilder(STRING_CAPACITY);
        otherListSb.append("create table ").append(" IF NOT EXISTS ").append(DATABASE_TABLE_OTHER).append("(");
        otherListSb.append(COLUMN_ID).append(" integer primary key autoincrement,").append(COLUMN_DEVICE_ID).append(" NVARCHAR(40) not null,");
        otherListSb.append(COLUMN_DEVICE_NAME).append(" NVARCHAR(40) not null,").append(COLUMN_DEVICE_NAME_ENGLISH).append(" text,");
        otherListSb.append(COLUMN_DEVICE_NAME_SPREADING).append(" text,").append(COLUMN_DEVICE_NAME_SPREADING_ENGLISH).append(" text,");
        otherListSb.append(COLUMN_DEVICE_MODEL).append(" NVARCHAR(32),").append(COLUMN_DEVICE_TYPE_ID).append(" NVARCHAR(4),");
        otherListSb.append(COLUMN_DEVICE_TYPE_NAME).append(" text,").append(COLUMN_DEVICE_TYPE_NAME_ENGLISH).append(" text,");
        otherListSb.append(COLUMN_MANUFACTURER_ID).append(" NVARCHAR(4),").append(COLUMN_MANUFACTURER_NAME).append(" text,");
        otherListSb.append(COLUMN_MANUFACTURER_NAME_ENGLISH).append(" text,").append(COLUMN_ROUTER_SCORE).append(" integer,");
        otherListSb.append(COLUMN_MANUFACTURER_FULL_NAME).append(" text,").append(COLUMN_MANUFACTURER_FULL_NAME_ENGLISH).append(" text,");
        otherListSb.append(COLUMN_ICON).append(" NVARCHAR(32),").append(COLUMN_ICON_NEW).append(" NVARCHAR(32),");
        otherListSb.append(COLUMN_HELP_DESCRIPTION).append(" NVARCHAR(64),").append(COLUMN_DESCRIPTION).append(" NVARCHAR(64),");
        otherListSb.append(COLUMN_DEVICE_VERSION_CODE).append(" text,").append(COLUMN_DEVICE_SN).append(" text,");
        otherListSb.append(COLUMN_DEVICE_LOCATION_NAME).append(" text,").append(COLUMN_MAC).append(" text,");
        otherListSb.append(COLUMN_STATUS).append(" integer,").append(COLUMN_RSSI).append(" integer,");
        otherListSb.append(COLUMN_DEVICE_ICON).append(" NVARCHAR(32),").append(COLUMN_DEVICE_ICON_1).append(" NVARCHAR(32),");
        otherListSb.append(COLUMN_PROFILE).append(" NVARCHAR(64),").append(COLUMN_PROD_ID_LIST).append(" NVARCHAR(128),");
        otherListSb.append(COLUMN_SUB_PROD_ID_LIST).append(" NVARCHAR(128),").append(COLUMN_ONLINE_ICON).append(" NVARCHAR(32),");
        otherListSb.append(COLUMN_OFFLINE_ICON).append(" NVARCHAR(32),").append(COLUMN_ONLINE_OFF_ICON).append(" NVARCHAR(32),");
        otherListSb.append(COLUMN_CATEGORY).append(" NVARCHAR(128),").append(COLUMN_BT_DEV_INFO).append(" NVARCHAR(128),");
        otherListSb.append(COLUMN_MASTER_DEVICE).append(" NVARCHAR(40),").append(COLUMN_SLAVE_DEVICE).append(" NVARCHAR(40),");
        otherListSb.append(COLUMN_SUPPORT_MULTIPLE_VERSION).append(" integer,").append(COLUMN_IS_SUPPORT_SOFT_AP).append(" integer,");
        otherListSb.append(COLUMN_DEVICE_SSID).append(" NVARCHAR(32),").append(COLUMN_PLATFORM).append(" NVARCHAR(32),");
        otherListSb.append(COLUMN_DEVICE_PIN).append(" integer,").append(COLUMN_E2E_CONTROL).append(" integer,");
        otherListSb.append(COLUMN_LANGUAGE).append(" text,").append(COLUMN_KNOWLEDGE_ID).append(" NVARCHAR(32),");
        otherListSb.append(COLUMN_MANUAL_LANGUAGE).append(" text,").append(COLUMN_DISC_MULTI_DEVICE).append(" integer,");
        otherListSb.append(COLUMN_HORIZONTAL).append(" integer,").append(COLUMN_ACCESS_MODE).append(" text,");
        // Keeps the same -1 default as DeviceList, because insertOtherList builds its rows with
        // the same getContentValues logic, which omits -1.
        otherListSb.append(COLUMN_WIFI_BGN_SWITCH).append(" integer default -1,").append(COLUMN_ACCESS_DOMAIN).append(" text,");
        otherListSb.append(COLUMN_DARK_MODE).append(" text,").append(COLUMN_WIFI_CAPACITY).append(" text, ");
        otherListSb.append(COLUMN_SUBCATEGORY).append(" text,").append(COLUMN_NET_CONFIG_TYPE).append(" text,");
        otherListSb.append(COLUMN_NOT_SHOW).append(" integer,").append(COLUMN_UITYPE).append(" NVARCHAR(32),");
        otherListSb.append(COLUMN_SUPPORT_DEVICE_IFTTT).append(" integer,").append(COLUMN_CONFIG_CAPABILITY).append(" NVARCHAR(128),");
        otherListSb.append(COLUMN_SUPPORT_ENCYCLOPEDIA).append(" NVARCHAR(128),").append(COLUMN_WALLET_PASS_TYPE_ID).append(" text,");
        otherListSb.append(COLUMN_HOME_CENTER).append(" integer,").append(COLUMN_SKU).append(" NVARCHAR(40),");
        otherListSb.append(COLUMN_SUPPORT_GROUP).append(" NVARCHAR(40)");
        CREATE_OTHER_DEVICE_LIST_TABLE = otherListSb.append(")").toString();
    }

    /**
     * 设备图标对应设备类型id
     */
    public static volatile Map<String, String> sCommonIconMap = null;
    /**
     * 设备图标对应设备列表id
     */
    public static Map<String, String> sDeviceIconMap = null;

    /**
     * deviceId对应设备
     *
     * @param deviceId 设备id
     * @return 根据设备id获取到的设备信息
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static MainHelpEntity getDeviceListTableByDeviceId(String deviceId) {
        // Delegates to getMainHelpEntity. A null or empty id gives null, and a hit in
        // sMainHelpListMap skips the database.
        return getMainHelpEntity(deviceId);
    }

    /**
     * convert one record of DeviceList table to MainHelpEntity.
     *
     * @param map one record of DeviceList table
     * @return converted MainHelpEntity
     */
    public static MainHelpEntity getDeviceListTable(final Map<String, Object> map) {
        // Fields are filled in groups: partOne, partTwo, the block below, then partThree. Each
        // group reads the row map by column name, so the column order of the query does not
        // matter. A fresh entity is always returned, and any key missing from the map leaves the
        // entity's default in place.
        MainHelpEntity mainHelpEntity = new MainHelpEntity();
        partOne(map, mainHelpEntity);
        partTwo(map, mainHelpEntity);
        // Integer columns may arrive as Integer or as Long depending on how the row was read, so
        // both are accepted and narrowed with intValue. Any other value, including null, only logs
        // a warning and keeps the entity's default.
        Object tempObj1 = map.get(COLUMN_WIFI_BGN_SWITCH);
        if (tempObj1 instanceof Integer) {
            mainHelpEntity.setWifiBgnSwitch((Integer) tempObj1);
        } else if (tempObj1 instanceof Long) {
            mainHelpEntity.setWifiBgnSwitch(((Long) tempObj1).intValue());
        } else {
            Logger.warn(false, TAG, "map.get(COLUMN_WIFI_BGN_SWITCH) is null or other");
        }

        // Same Integer-or-Long rule as wifiBgnSwitch, applied to discMultiDevice and, below, to
        // horizontal.
        Object tempObj2 = map.get(COLUMN_DISC_MULTI_DEVICE);
        if (tempObj2 instanceof Integer) {
            mainHelpEntity.setDiscMultiDevice((Integer) tempObj2);
        } else if (tempObj2 instanceof Long) {
            mainHelpEntity.setDiscMultiDevice(((Long) tempObj2).intValue());
        } else {
            Logger.warn(false, TAG, "map.get(COLUMN_DISC_MULTI_DEVICE) is null or other");
        }

        Object tempObj3 = map.get(COLUMN_HORIZONTAL);
        if (tempObj3 instanceof Integer) {
            mainHelpEntity.setHorizontal((Integer) tempObj3);
        } else if (tempObj3 instanceof Long) {
            mainHelpEntity.setHorizontal(((Long) tempObj3).intValue());
        } else {
            Logger.warn(false, TAG, "map.get(COLUMN_HORIZONTAL) is null or other");
        }

        // Text columns are copied only when the value really is a String; a null or non-String
        // value leaves the setter uncalled.
        Object tempObj4 = map.get(COLUMN_ACCESS_MODE);
        if (tempObj4 instanceof String) {
            mainHelpEntity.setAccessMode((String) tempObj4);
        }

        Object tempObj5 = map.get(COLUMN_ACCESS_DOMAIN);
        if (tempObj5 instanceof String) {
            mainHelpEntity.setAccessDomain((String) tempObj5);
        }
        Object tempObj6 = map.get(COLUMN_DARK_MODE);
        if (tempObj6 instanceof String) {
            mainHelpEntity.setDarkMode((String)tempObj6);
        }
        Object tempObj7 = map.get(COLUMN_WIFI_CAPACITY);
        if(tempObj7 instanceof String){
            mainHelpEntity.setWifiCapacity((String)tempObj7);
        }
        partThree(map, mainHelpEntity);
        return mainHelpEntity;
    }

    /**
     * Fills the entity's names, ids, icons, descriptive text, routerScore and status from one row
     * map.
     */
    public static void partOne(Map<String, Object> map, MainHelpEntity mainHelpEntity) {
        mainHelpEntity.setIcon(ObjectConvertUtil.convertToString(map.get(COLUMN_ICON)));
        mainHelpEntity.setIconNew(ObjectConvertUtil.convertToString(map.get(COLUMN_ICON_NEW)));
        mainHelpEntity.setHelpDesc(ObjectConvertUtil.convertToString(map.get(COLUMN_HELP_DESCRIPTION)));
        mainHelpEntity.setDeviceName(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_NAME)));
        mainHelpEntity.setManufacturerId(ObjectConvertUtil.convertToString(map.get(COLUMN_MANUFACTURER_ID)));
        mainHelpEntity.setDeviceModel(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_MODEL)));
        mainHelpEntity.setDesc(ObjectConvertUtil.convertToString(map.get(COLUMN_DESCRIPTION)));
        mainHelpEntity.setDeviceTypeId(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_TYPE_ID)));
        mainHelpEntity.setDeviceIcon(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_ICON)));
        mainHelpEntity.setDeviceIcon1(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_ICON_1)));
        mainHelpEntity.setDeviceId(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_ID)));
        mainHelpEntity.setDeviceNameEn(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_NAME_ENGLISH)));
        mainHelpEntity.setDeviceNameSpreading(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_NAME_SPREADING)));
        mainHelpEntity.setDeviceNameSpreadingEn(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_NAME_SPREADING_ENGLISH)));
        mainHelpEntity.setDeviceTypeName(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_TYPE_NAME)));
        mainHelpEntity.setDeviceTypeNameEn(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_TYPE_NAME_ENGLISH)));
        mainHelpEntity.setManufacturerName(ObjectConvertUtil.convertToString(map.get(COLUMN_MANUFACTURER_NAME)));
        mainHelpEntity.setManufacturerNameEn(ObjectConvertUtil.convertToString(map.get(COLUMN_MANUFACTURER_NAME_ENGLISH)));
        // routerScore accepts Integer or Long; anything else is only logged, and the entity's
        // default is kept.
        Object tempObj1 = map.get(COLUMN_ROUTER_SCORE);
        if (tempObj1 instanceof Integer) {
            mainHelpEntity.setRouterScore((Integer) tempObj1);
        } else if (tempObj1 instanceof Long) {
            mainHelpEntity.setRouterScore(((Long) tempObj1).intValue());
        } else {
            Logger.warn(false, TAG, "map.get(COLUMN_ROUTER_SCORE) is null");
        }
        mainHelpEntity.setManufacturerFullName(ObjectConvertUtil.convertToString(map.get(COLUMN_MANUFACTURER_FULL_NAME)));
        mainHelpEntity.setManufacturerFullNameEn(ObjectConvertUtil.convertToString(map.get(COLUMN_MANUFACTURER_FULL_NAME_ENGLISH)));

        mainHelpEntity.setDeviceVersionCode(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_VERSION_CODE)));
        // deviceSn and mac are stored encrypted by initGeneralValues through
        // AesCryptUtils.aesEncrypt, so they are decrypted here on read. The two sides must stay
        // paired, or the entity would carry cipher text.
        mainHelpEntity.setDeviceSn(AesCryptUtils.aesDecrypt(ObjectConvertUtil.convertToString(map.get(COLUMN_DEVICE_SN))));

        mainHelpEntity.setMac(AesCryptUtils.aesDecrypt(ObjectConvertUtil.convertToString(map.get(COLUMN_MAC))));
        mainHelpEntity.setWalletPassTypeId(ObjectConvertUtil.convertToString(map.get(COLUMN_WALLET_PASS_TYPE_ID)));
        Object tempObj2 = map.get(COLUMN_STATUS);
        if (tempObj2 instanceof Integer) {
            mainHelpEntity.setStatus((Integer) tempObj2);
        } else if (tempObj2 instanceof Long) {
            mainHelpEntity.setStatus(((Long) tempObj2).intValue());
        } else {
            Logger.warn(false, TAG, "map.get(COLUMN_STATUS) is null");
        }
        Object tempObj3 = map.get(COLUMN_KNOWLEDGE_ID);
        if (tempObj3 instanceof String) {
            mainHelpEntity.setKnowledgeId((String) tempObj3);
        }

        Object tempObj4 = map.get(COLUMN_MANUAL_LANGUAGE);
        if (tempObj4 instanceof String) {
            mainHelpEntity.setManualLanguage((String) tempObj4);
        }
    }

    /**
     * Each setter here reads its own key and sets its own field, so the order of the calls is
     * free.
     */
    public static void partTwo(Map<String, Object> map, MainHelpEntity mainHelpEntity) {
        getRssi(map, mainHelpEntity);
        getNotShow(map, mainHelpEntity);
        setSomeMainHelpData(map, mainHelpEntity);
        // Unlike rssi or notShow, the values for isSupportSoftAP, devicePin and e2eCtrl are taken
        // only when they are Long; an Integer value leaves the entity's default.
        Object tempObj1 = map.get(COLUMN_IS_SUPPORT_SOFT_AP);
        if (tempObj1 instanceof Long) {
            mainHelpEntity.setIsSupportSoftAp(((Long) tempObj1).intValue());
        }
        Object tempObj2 = map.get(COLUMN_DEVICE_SSID);
        if (tempObj2 instanceof String) {
            mainHelpEntity.setDeviceSsid((String) tempObj2);
        }
        Object tempObj3 = map.get(COLUMN_PLATFORM);
        if (tempObj3 instanceof String) {
            mainHelpEntity.setPlatform((String) tempObj3);
        }
        Object tempObj4 = map.get(COLUMN_DEVICE_PIN);
        if (tempObj4 instanceof Long) {
            mainHelpEntity.setDevicePin(((Long) tempObj4).intValue());
        }
        // e2eCtrl is the same column that qureySensitiveDeviceList compares with
        // SENSITIVE_DEVICE_VALUE.
        Object tempObj5 = map.get(COLUMN_E2E_CONTROL);
        if (tempObj5 instanceof Long) {
            mainHelpEntity.setE2eCtrl(((Long) tempObj5).intValue());
        }
        Object tempObj6 = map.get(COLUMN_LANGUAGE);
        if (tempObj6 instanceof String) {
            mainHelpEntity.setLanguage((String) tempObj6);
        }

        Object tempObj7 = map.get(COLUMN_NET_CONFIG_TYPE);
        if (tempObj7 instanceof String) {
            mainHelpEntity.setNetConfigType((String) tempObj7);
        }
        Object uiType = map.get(COLUMN_UITYPE);
        if (uiType instanceof String) {
            mainHelpEntity.setUiType((String) uiType);
        }
    }

    /**
     * Accepts Integer or Long for notShow. A missing or other-typed value is logged, and the
     * entity's default is kept.
     */
    public static void getNotShow(Map<String, Object> map, MainHelpEntity mainHelpEntity) {
        Object tempObj8 = map.get(COLUMN_NOT_SHOW);
        if (tempObj8 instanceof Integer) {
            mainHelpEntity.setNotShow((Integer) tempObj8);
        } else if (tempObj8 instanceof Long) {
            mainHelpEntity.setNotShow(((Long) tempObj8).intValue());
        } else {
            Logger.warn(false, TAG, "COLUMN_NOT_SHOW is null or other");
        }
    }

    /**
     * Same Integer-or-Long rule for rssi, with a warning for anything else.
     */
    public static void getRssi(Map<String, Object> map, MainHelpEntity mainHelpEntity) {
        Object tempObj = map.get(COLUMN_RSSI);
        if (tempObj instanceof Integer) {
            mainHelpEntity.setRssi((Integer) tempObj);
        } else if (tempObj instanceof Long) {
            mainHelpEntity.setRssi(((Long) tempObj).intValue());
        } else {
            Logger.warn(false, TAG, "map.get(COLUMN_RSSI); is null or other");
        }
    }

    /**
     * Parses the JSON text columns back into objects; getContentValues and initGeneralValues write
     * them with JSON.toJSONString.
     */
    public static void setSomeMainHelpData(Map<String, Object> map, MainHelpEntity mainHelpEntity) {
        mainHelpEntity.setProfile(ObjectConvertUtil.convertToString(map.get(COLUMN_PROFILE)));
        // prodIdList is stored as JSON array text, for example ["AB12","CD34"], which parseArray
        // turns into a two-element String list. Empty text leaves the list unset.
        String prodIdListStr = ObjectConvertUtil.convertToString(map.get(COLUMN_PROD_ID_LIST));
        if (!TextUtils.isEmpty(prodIdListStr)) {
            mainHelpEntity.setProdIdList(JsonUtil3.parseArray(prodIdListStr, String.class));
        }
        String subProdIdListStr = ObjectConvertUtil.convertToString(map.get(COLUMN_SUB_PROD_ID_LIST));
        if (!TextUtils.isEmpty(subProdIdListStr)) {
            mainHelpEntity.setSubProdIds(JsonUtil3.parseArray(subProdIdListStr, String.class));
        }
        mainHelpEntity.setOnlineIcon(ObjectConvertUtil.convertToString(map.get(COLUMN_ONLINE_ICON)));
        mainHelpEntity.setOfflineIcon(ObjectConvertUtil.convertToString(map.get(COLUMN_OFFLINE_ICON)));
        mainHelpEntity.setOnlineOffIcon(ObjectConvertUtil.convertToString(map.get(COLUMN_ONLINE_OFF_ICON)));
        mainHelpEntity.setCategory(ObjectConvertUtil.convertToString(map.get(COLUMN_CATEGORY)));
        mainHelpEntity.setSubcategory(ObjectConvertUtil.convertToString(map.get(COLUMN_SUBCATEGORY)));
        // btDevInfo holds a JSON object that becomes a MainHelpEntity.BtDevInfo;
        // getInterconnectDeviceList and getBleDeviceList filter entities on it.
        String btInfoStr = ObjectConvertUtil.convertToString(map.get(COLUMN_BT_DEV_INFO));
        if (!TextUtils.isEmpty(btInfoStr)) {
            mainHelpEntity.setBtDevInfo(JsonUtil3.parseObject(btInfoStr, MainHelpEntity.BtDevInfo.class));
        }
        mainHelpEntity.setMasterDevice(ObjectConvertUtil.convertToString(map.get(COLUMN_MASTER_DEVICE)));
        mainHelpEntity.setSlaveDevice(ObjectConvertUtil.convertToString(map.get(COLUMN_SLAVE_DEVICE)));
        // Taken only as a Long, like isSupportSoftAP.
        Object tempObj = map.get(COLUMN_SUPPORT_MULTIPLE_VERSION);
        if (tempObj instanceof Long) {
            mainHelpEntity.setSupportMultipleVersion(((Long) tempObj).intValue());
        }
    }

    /**
     * Reads homeCenter and supportDeviceIfttt only as Long values, and the four text columns only
     * as String values. Anything else leaves the entity's defaults.
     */
    public static void partThree(@NonNull Map<String, Object> map, @NonNull MainHelpEntity mainHelpEntity) {
        if (map.get(COLUMN_HOME_CENTER) instanceof Long) {
            mainHelpEntity.setHomeCenter(((Long) map.get(COLUMN_HOME_CENTER)).intValue());
        }
        if (map.get(COLUMN_SUPPORT_DEVICE_IFTTT) instanceof Long) {
            mainHelpEntity.setSupportDeviceIfttt(((Long) map.get(COLUMN_SUPPORT_DEVICE_IFTTT)).intValue());
        }
        Object supportGroup = map.get(COLUMN_SUPPORT_GROUP);
        if (supportGroup instanceof String) {
            mainHelpEntity.setSupportGroup((String) supportGroup);
        }
        Object configCapability = map.get(COLUMN_CONFIG_CAPABILITY);
        if (configCapability instanceof String) {
            mainHelpEntity.setConfigCapability((String) configCapability);
        }
        Object supportEncyclopedia = map.get(COLUMN_SUPPORT_ENCYCLOPEDIA);
        if (supportEncyclopedia instanceof String) {
            mainHelpEntity.setSupportEncyclopedia((String) supportEncyclopedia);
        }
        Object sku = map.get(COLUMN_SKU);
        if (sku instanceof String) {
            mainHelpEntity.setSku((String) sku);
        }
    }

    /**
     * Looks a device up by id, first in sMainHelpListMap and then with a single parameterized
     * query on DeviceList.
     */
    public static MainHelpEntity getMainHelpEntity(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }

        // A cache hit may come from a full getDeviceList load, from an earlier lookup here, or
        // from updateCaches.
        if (sMainHelpListMap.containsKey(deviceId)) {
            return sMainHelpListMap.get(deviceId);
        }

        String whereClause = COLUMN_DEVICE_ID + "=?";
        // deviceId is bound through the ? placeholder, not concatenated into the SQL.
        List<Map<String, Object>> maps = AppContextHelper.databaseOperator.query(
            DATABASE_TABLE, COLUMNS, whereClause, new String[] { deviceId });
        // When no row matches, the method returns null and caches nothing, so the next call for
        // the same id queries the table again.
        if (maps == null || maps.size() < 1) {
            return null;
        }
        // When several rows share the id, only the first row is used. It is cached under the
        // requested id without setting sIsInit.
        MainHelpEntity mainHelpEntity = getDeviceListTable(maps.get(0));
        if (mainHelpEntity != null) {
            sMainHelpListMap.put(deviceId, mainHelpEntity);
        }
        return mainHelpEntity;
    }

    /**
     * 根据prodId在DeviceList表的prodIdList列中查询桥设备
     *
     * @param prodId 产品id
     * @return 桥设备信息
     */
    public MainHelpEntity getBridegeByProdId(String prodId) {
        // Only alphanumeric ids pass this check. That keeps the LIKE wildcards % and _ and quote
        // marks out of the pattern below, so the pattern matches only a whole quoted element.
        if (!SecurityHelper.isAlphanumeric(prodId)) {
            return null;
        }

        StringBuilder sb = new StringBuilder(CAPACITY_BRIDGE);
        sb.append("select * from ").append(DATABASE_TABLE).append(" where ").append(COLUMN_PROD_ID_LIST);
        sb.append(" like ?");
        // prodIdList holds JSON text such as ["AB12","CD34"]. The pattern %"CD34"% matches that
        // row, while %"CD3"% would not, because the quote marks bound the id.
        List<Map<String, Object>> founded = AppContextHelper.databaseOperator.rawQuery(sb.toString(),
            new String[] { "%\"" + prodId + "\"%" });
        // When no row matches, the result is null; when several rows match, the first row the
        // query returns wins.
        ArrayList<MainHelpEntity> bridges = convertDeviceListTable(founded);
        if (bridges == null) {
            return null;
        }
        MainHelpEntity bridge = null;
        if (bridges.size() > 0) {
            bridge = bridges.get(0);
        }
        if (bridge != null) {
            bridge.toString();
        }
        return bridge;
    }

    /**
     * 根据设备名称(型号)获取设备信息
     *
     * @param deviceName 设备名称(型号)
     * @return 设备信息
     */
    @Nullable
    public static MainHelpEntity getDeviceListTableByDeviceName(String deviceName) {
        // Matches on the entity's deviceModel, not its deviceName, scanning the full cache that
        // getDeviceList loads on first use. When several entities match, the first one in the
        // ConcurrentHashMap's iteration order is returned, not the first in table order.
        if (TextUtils.isEmpty(deviceName)) {
            return null;
        }
        List<MainHelpEntity> allDeviceObjList = getDeviceList();
        for (MainHelpEntity deviceInfo : allDeviceObjList) {
            if (deviceInfo != null && StringUtils2.equalsNullSafe(deviceInfo.getDeviceModel(), deviceName)) {
                return deviceInfo;
            }
        }
        return null;
    }

    /**
     * 根据deviceTypeId获取设备
     *
     * @param deviceTypeId 设备类型ID
     * @return 根据deviceTypeId获取设备
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public MainHelpEntity getDeviceListTableByDeviceTypeId(String deviceTypeId) {
        // Linear scan of the cached list with no empty-input guard: the argument is compared as
        // given, and the first equal deviceTypeId in iteration order wins.
        List<MainHelpEntity> mainHelpEntityList = getDeviceList();
        for (MainHelpEntity mainHelpEntity: mainHelpEntityList) {
            if (mainHelpEntity != null && StringUtils2.equalsNullSafe(mainHelpEntity.getDeviceTypeId(), deviceTypeId)) {
                return mainHelpEntity;
            }
        }
        return null;
    }

    /**
     * 根据厂商id获取设备信息
     *
     * @param manufacturerId 厂商id
     * @return 根据厂商id获取设备信息
     */
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public MainHelpEntity getDeviceListTableByManufacturerId(String manufacturerId) {
        // Same scan as getDeviceListTableByDeviceTypeId, comparing manufacturerId instead.
        List<MainHelpEntity> allDeviceObjList = getDeviceList();
        for (MainHelpEntity deviceInfo : allDeviceObjList) {
            if (deviceInfo != null && StringUtils2.equalsNullSafe(deviceInfo.getManufacturerId(), manufacturerId)) {
                return deviceInfo;
            }
        }
        return null;
    }

    /**
     * 得到所有互联设备
     *
     * @return 得到所有互联设备
     */
    public static ArrayList<MainHelpEntity> getInterconnectDeviceList() {
        // Keeps the cached entities whose BtDevInfo has a name regex, a non-empty UUID regex and a
        // non-empty UUID data regex list. An entity missing any of the three is left out.
        ArrayList<MainHelpEntity> allData = getDeviceList();
        // 200 / 20 = 10 is only the starting capacity; the list grows as needed.
        ArrayList<MainHelpEntity> deviceList = new ArrayList<MainHelpEntity>(DEFAULT_STRING_SIZE / 20);
        for (MainHelpEntity obtainMap : allData) {
            if (obtainMap != null) {
                MainHelpEntity.BtDevInfo btDevInfo = obtainMap.getBtDevInfo();
                if (btDevInfo != null
                    && btDevInfo.getBtDevNameReg() != null
                    && !TextUtils.isEmpty(btDevInfo.getBtUuidRegex())
                    && !StringUtils2.isListEmpty(btDevInfo.getBtUuidDataRegexList())) {
                    deviceList.add(obtainMap);
                }
            }
        }
        return deviceList;
    }

    /**
     * 获取蓝牙设备列表
     *
     * @return 蓝牙设备列表
     */
    public static ArrayList<MainHelpEntity> getBleDeviceList() {
        // An entity is included when it has Bluetooth info, or when isSmartSpeakerBleDevice
        // accepts its deviceId.
        ArrayList<MainHelpEntity> allData = getDeviceList();
        ArrayList<MainHelpEntity> deviceList = new ArrayList<MainHelpEntity>(allData.size());
        for (MainHelpEntity obtainMap : allData) {
            if (obtainMap != null && (obtainMap.getBtDevInfo() != null || isSmartSpeakerBleDevice(obtainMap.getDeviceId()))) {
                deviceList.add(obtainMap);
            }
        }
        return deviceList;
    }

    /**
     * 是否为第三方智能音箱蓝牙设备
     *
     * @param deviceId 蓝牙设备id
     * @return 是否为第三方智能音箱蓝牙设备
     */
    public static boolean isThirdSpeakerBleDevice(String deviceId) {
        // Fixed-id check: only the two literal ids match, and they are compared exactly.
        return TextUtils.equals("186J", deviceId) || TextUtils.equals("110E", deviceId);
    }

    /**
     * An empty id returns false before either check runs. The fixed-id check runs first because it
     * needs no lookup, while isHwSpeakerBleDevice may query the database.
     */
    public static boolean isSmartSpeakerBleDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        return isThirdSpeakerBleDevice(deviceId) || isHwSpeakerBleDevice(deviceId);
    }

    /**
     * Looks the id up through the cache or the database and skips entities whose category is
     * NOT_SHOW. The speaker decision is left to ProductUtils.isSmartSpeaker, given the type and
     * manufacturer ids. An unknown id gives false.
     */
    public static boolean isHwSpeakerBleDevice(String deviceId) {
        MainHelpEntity mainHelpEntity = getDeviceListTableByDeviceId(deviceId);
        if (mainHelpEntity != null && !TextUtils.equals(CATEGORY_NOT_SHOW, mainHelpEntity.getCategory())) {
            return ProductUtils.isSmartSpeaker(mainHelpEntity.getDeviceTypeId(), mainHelpEntity.getManufacturerId());
        }
        return false;
    }

    /**
     * 查询除路由器外的所有设备列表
     *
     * @return 所有终端设备列表
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static ArrayList<MainHelpEntity> getDeviceListExceptRouter() {
        // Excludes rows whose deviceTypeId is '051' and rows whose deviceId matches '90__'. Each _
        // stands for exactly one character, so four-character ids starting with 90 are dropped.
        StringBuilder sb = new StringBuilder(SQL_CAPACITY);
        sb.append("select * from ").append(DATABASE_TABLE).append(" where ").append(COLUMN_DEVICE_TYPE_ID);
        // Rows with a NULL deviceTypeId are dropped as well, because a != comparison against NULL
        // is not true in SQL.
        sb.append(" != '051' and ").append(COLUMN_DEVICE_ID).append(" not in (select ").append(COLUMN_DEVICE_ID);
        sb.append(" from ").append(DATABASE_TABLE).append(" where ").append(COLUMN_DEVICE_ID).append(" like '90__') ");
        // Reads the table directly rather than the cache. No bind arguments are passed, since the
        // SQL holds only literals.
        List<Map<String, Object>> devices = AppContextHelper.databaseOperator.rawQuery(sb.toString(), null);
        ArrayList<MainHelpEntity> founded = convertDeviceListTable(devices);

        return founded;
    }

    /**
     * 查询所有的设备列表
     *
     * @return 所有的设备列表
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static ArrayList<MainHelpEntity> getDeviceList() {
        ArrayList<MainHelpEntity> deviceList = new ArrayList<MainHelpEntity>(DEFAULT_STRING_SIZE / 20);
        // Loading and copying both happen under LOCK, so concurrent first callers load the table
        // only once.
        synchronized (LOCK) {
            if (!sIsInit) {
                // A new map is filled and then swapped into sMainHelpListMap. This replaces any
                // entries added earlier by getMainHelpEntity or updateCaches.
                ConcurrentHashMap<String, MainHelpEntity> tempMap = new ConcurrentHashMap<>(DEFAULT_STRING_SIZE / 20);
                // Even when the table has no rows, sIsInit is still set, so later calls serve the
                // empty cache without querying.
                List<Map<String, Object>> queryList = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS, null, null);
                for (MainHelpEntity mainHelp : convertDeviceListTable(queryList)) {
                    if (mainHelp != null) {
                        // Entries are keyed by deviceId, so when two rows share an id the later
                        // row replaces the earlier one. ConcurrentHashMap rejects null keys, so
                        // this depends on deviceId being NOT NULL in the schema.
                        tempMap.put(mainHelp.getDeviceId(), mainHelp);
                    }
                }
                sMainHelpListMap = tempMap;
                sIsInit = true;
                Logger.info(true, TAG, "mainhelp init finish");
            }
            // Returns a new list that holds the cached entity objects themselves. The caller may
            // change the list freely, but changing an entity changes the cached one.
            deviceList.addAll(sMainHelpListMap.values());
        }
        return deviceList;
    }

    /**
     * 查询其他设备列表
     *
     * @return 其他设备列表
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static ArrayList<MainHelpEntity> getOtherDeviceList() {
        // Same once-only load as getDeviceList, reading DeviceListOther into sOtherHelpListMap.
        // The COLUMNS projection fits because both tables share their columns.
        ArrayList<MainHelpEntity> deviceList = new ArrayList<MainHelpEntity>(DEFAULT_STRING_SIZE / 20);
        synchronized (LOCK) {
            if (!sIsOtherInit) {
                ConcurrentHashMap<String, MainHelpEntity> tempMap = new ConcurrentHashMap<String, MainHelpEntity>(DEFAULT_STRING_SIZE / 20);
                List<Map<String, Object>> queryList = AppContextHelper.databaseOperator.query(DATABASE_TABLE_OTHER, COLUMNS, null, null);
                for (MainHelpEntity mainHelp : convertDeviceListTable(queryList)) {
                    if (mainHelp != null) {
                        tempMap.put(mainHelp.getDeviceId(), mainHelp);
                    }
                }
                sOtherHelpListMap = tempMap;
                sIsOtherInit = true;
                Logger.info(true, TAG, "otherDevice init finish");
            }
            deviceList.addAll(sOtherHelpListMap.values());
        }
        return deviceList;
    }

    /**
     * convert mainHelp from db format to dataSet format
     *
     * @param db_device_list multiple records from main help table
     * @return mainhelp list from DeviceList table
     */
    public static ArrayList<MainHelpEntity> convertDeviceListTable(List<Map<String, Object>> db_device_list) {
        // An empty input returns ListUtils.newArrayList() without iterating.
        if (StringUtils2.isListEmpty(db_device_list)) {
            return ListUtils.newArrayList();
        }
        ArrayList<MainHelpEntity> deviceList = new ArrayList<MainHelpEntity>(db_device_list.size());
        for (Map<String, Object> map : db_device_list) {
            // Null rows are skipped, so the result can be shorter than the input. Every other row
            // gives one entity, in input order.
            if (map == null) {
                continue;
            }
            MainHelpEntity list = getDeviceListTable(map);
            deviceList.add(list); // convert to dataset format;
        }
        return deviceList;
    }

    /**
     * 插入设备列表
     *
     * @param deviceList 设备列表
     * @return 插入设备列表
     */
    public static long insert(List<MainHelpEntity> deviceList) {
        // Null or empty input returns DEFAULT_EMPTY_NUM (0) and leaves both the table and the
        // caches alone.
        if (StringUtils2.isListEmpty(deviceList)) {
            return DEFAULT_EMPTY_NUM;
        }
        DatabaseOperator care = AppContextHelper.databaseOperator;
        ArrayList<ContentValues> deviceLists = new ArrayList<ContentValues>(deviceList.size());
        for (MainHelpEntity device : deviceList) {
            if (device == null) {
                continue;
            }
            ContentValues values = getContentValues(device);
            deviceLists.add(values);
        }
        // Clearing the cache before updateCaches leaves sMainHelpListMap holding exactly the
        // passed devices that have a non-empty deviceId. sIsInit stays as it was, so once it is
        // true, getDeviceList serves these entries without reading the table.
        if (sMainHelpListMap != null) {
            sMainHelpListMap.clear();
        }
        // The caches are refreshed before the write. The icon maps only gain or overwrite entries;
        // they are not cleared.
        updateCaches(deviceList);
        // All rows go to deleteAndInsert in a single call with null where arguments, and its
        // return value is returned as is.
        return care.deleteAndInsert(DATABASE_TABLE, deviceLists, null, null);
    }

    /**
     * Builds the row for one entity in three steps: initGeneralValues first, then the columns
     * below, then initNewValues. A column guarded by a null check is left out of the row when its
     * value is null, so the table default applies on insert.
     */
    public static ContentValues getContentValues(MainHelpEntity device) {
        ContentValues values = new ContentValues();
        initGeneralValues(device, values);
        if (device.getBtDevInfo() != null) {
            // Serialised as a JSON object, the form that setSomeMainHelpData parses back.
            values.put(COLUMN_BT_DEV_INFO, JSON.toJSONString(device.getBtDevInfo()));
        }
        if (device.getMasterDevice() != null) {
            values.put(COLUMN_MASTER_DEVICE, device.getMasterDevice());
        }
        if (device.getSlaveDevice() != null) {
            values.put(COLUMN_SLAVE_DEVICE, device.getSlaveDevice());
        }
        values.put(COLUMN_SUPPORT_MULTIPLE_VERSION, device.getSupportMultipleVersion());
        values.put(COLUMN_IS_SUPPORT_SOFT_AP, device.getIsSupportSoftAp());
        if (device.getDeviceSsid() != null) {
            values.put(COLUMN_DEVICE_SSID, device.getDeviceSsid());
        }
        if (device.getPlatform() != null) {
            values.put(COLUMN_PLATFORM, device.getPlatform());
        }
        values.put(COLUMN_DEVICE_PIN, device.getDevicePin());
        values.put(COLUMN_E2E_CONTROL, device.getE2eCtrl());
        if (device.getLanguage() != null) {
            values.put(COLUMN_LANGUAGE, device.getLanguage());
        }
        if (device.getKnowledgeId() != null) {
            values.put(COLUMN_KNOWLEDGE_ID, device.getKnowledgeId());
        }
        if (device.getManualLanguage() != null) {
            values.put(COLUMN_MANUAL_LANGUAGE, device.getManualLanguage());
        }
        values.put(COLUMN_DISC_MULTI_DEVICE, device.getDiscMultiDevice());
        values.put(COLUMN_HORIZONTAL, device.getHorizontal());
        if (device.getAccessMode() != null) {
            values.put(COLUMN_ACCESS_MODE, device.getAccessMode());
        }
        // -1 is not written, which leaves the column's default of -1 in place. Any other value, 0
        // included, is stored.
        if (device.getWifiBgnSwitch() != -1) {
            values.put(COLUMN_WIFI_BGN_SWITCH, device.getWifiBgnSwitch());
        }
        if (device.getAccessDomain() != null) {
            values.put(COLUMN_ACCESS_DOMAIN, device.getAccessDomain());
        }
        // darkMode is put without a null check, so a null value is stored as NULL.
        values.put(COLUMN_DARK_MODE, device.getDarkMode());
        if (device.getWifiCapacity() != null) {
            values.put(COLUMN_WIFI_CAPACITY, device.getWifiCapacity());
        }
        values.put(COLUMN_NOT_SHOW, device.getNotShow());
        initNewValues(device, values);
        return values;
    }

    /**
     * Adds the columns that partThree reads back. homeCenter, supportDeviceIfttt, supportGroup and
     * sku are always put; configCapability and supportEncyclopedia are put only when non-null.
     */
    public static void initNewValues(@NonNull MainHelpEntity device, @NonNull ContentValues values) {
        values.put(COLUMN_HOME_CENTER, device.getHomeCenter());
        values.put(COLUMN_SUPPORT_DEVICE_IFTTT, device.getSupportDeviceIfttt());
        values.put(COLUMN_SUPPORT_GROUP, device.getSupportGroup());
        if (device.getConfigCapability() != null) {
            values.put(COLUMN_CONFIG_CAPABILITY, device.getConfigCapability());
        }
        if (device.getSupportEncyclopedia() != null) {
            values.put(COLUMN_SUPPORT_ENCYCLOPEDIA, device.getSupportEncyclopedia());
        }
        values.put(COLUMN_SKU, device.getSku());
    }

    /**
     * Writes the identity, name, icon and descriptive columns, together with the encrypted serial
     * number and MAC.
     */
    public static void initGeneralValues(MainHelpEntity device, ContentValues values) {
        values.put(COLUMN_DEVICE_ID, device.getDeviceId());
        values.put(COLUMN_DEVICE_NAME, device.getDeviceName());
        values.put(COLUMN_MANUFACTURER_ID, device.getManufacturerId());
        values.put(COLUMN_DEVICE_MODEL, device.getDeviceModel());
        values.put(COLUMN_DEVICE_TYPE_ID, device.getDeviceTypeId());
        values.put(COLUMN_ICON, device.getIcon());
        values.put(COLUMN_ICON_NEW, device.getIconNew());
        values.put(COLUMN_HELP_DESCRIPTION, device.getHelpDesc());
        values.put(COLUMN_DESCRIPTION, device.getDesc());
        values.put(COLUMN_DEVICE_ICON, device.getDeviceIcon());
        values.put(COLUMN_DEVICE_ICON_1, device.getDeviceIcon1());

        values.put(COLUMN_DEVICE_NAME_ENGLISH, device.getDeviceNameEn());
        values.put(COLUMN_DEVICE_NAME_SPREADING, device.getDeviceNameSpreading());
        values.put(COLUMN_DEVICE_NAME_SPREADING_ENGLISH, device.getDeviceNameSpreadingEn());
        values.put(COLUMN_DEVICE_TYPE_NAME, device.getDeviceTypeName());
        values.put(COLUMN_DEVICE_TYPE_NAME_ENGLISH, device.getDeviceTypeNameEn());
        values.put(COLUMN_MANUFACTURER_NAME, device.getManufacturerName());
        values.put(COLUMN_MANUFACTURER_NAME_ENGLISH, device.getManufacturerNameEn());
        values.put(COLUMN_ROUTER_SCORE, device.getRouterScore());
        values.put(COLUMN_MANUFACTURER_FULL_NAME, device.getManufacturerFullName());
        values.put(COLUMN_MANUFACTURER_FULL_NAME_ENGLISH, device.getManufacturerFullNameEn());

        values.put(COLUMN_DESCRIPTION, device.getDesc());
        values.put(COLUMN_DEVICE_VERSION_CODE, device.getDeviceVersionCode());
        // deviceSn and mac are encrypted with AesCryptUtils.aesEncrypt before storage; partOne
        // decrypts them on read.
        values.put(COLUMN_DEVICE_SN, AesCryptUtils.aesEncrypt(device.getDeviceSn()));
        // deviceLocationName is always stored as an empty string; no entity value is read for it.
        values.put(COLUMN_DEVICE_LOCATION_NAME, "");
        values.put(COLUMN_MAC, AesCryptUtils.aesEncrypt(device.getMac()));
        values.put(COLUMN_STATUS, device.getStatus());
        values.put(COLUMN_RSSI, device.getRssi());
        values.put(COLUMN_PROFILE, device.getProfile());
        values.put(COLUMN_ONLINE_ICON, device.getOnlineIcon());
        values.put(COLUMN_OFFLINE_ICON, device.getOfflineIcon());
        values.put(COLUMN_ONLINE_OFF_ICON, device.getOnlineOffIcon());
        values.put(COLUMN_CATEGORY, device.getCategory());
        values.put(COLUMN_SUBCATEGORY, device.getSubcategory());
        values.put(COLUMN_WALLET_PASS_TYPE_ID, device.getWalletPassTypeId());
        if (device.getProdIdList() != null) {
            // Lists are stored as JSON arrays of quoted strings. This is the form the LIKE pattern
            // in getBridegeByProdId looks for, a quoted id inside the text.
            values.put(COLUMN_PROD_ID_LIST, JSON.toJSONString(device.getProdIdList()));
        }
        if (device.getSubProdIds() != null) {
            values.put(COLUMN_SUB_PROD_ID_LIST, JSON.toJSONString(device.getSubProdIds()));
        }
        if (device.getNetConfigType() != null) {
            values.put(COLUMN_NET_CONFIG_TYPE, device.getNetConfigType());
        }
        if (device.getUiType() != null) {
            values.put(COLUMN_UITYPE, device.getUiType());
        }
    }

    /**
     * 插入其他设备列表
     *
     * @param deviceList 设备列表
     * @return 插入设备列表
     */
    public static long insertOtherList(List<MainHelpEntity> deviceList) {
        // Builds rows the same way as insert, but writes them to DeviceListOther. Neither
        // sOtherHelpListMap nor any other cache is touched here.
        if (StringUtils2.isListEmpty(deviceList)) {
            return DEFAULT_EMPTY_NUM;
        }
        DatabaseOperator care = AppContextHelper.databaseOperator;
        ArrayList<ContentValues> deviceLists = new ArrayList<ContentValues>(deviceList.size());
        for (MainHelpEntity device : deviceList) {
            if (device == null) {
                continue;
            }
            ContentValues values = getContentValues(device);
            deviceLists.add(values);
        }
        return care.deleteAndInsert(DATABASE_TABLE_OTHER, deviceLists, null, null);
    }

    /**
     * 删除DeviceList表中的全部数据
     *
     * @return 删除的条数
     */
    public int delete() {
        // Instance method that removes every DeviceList row (null where clause) and logs the
        // count. The in-memory caches are not cleared here.
        DatabaseOperator care = AppContextHelper.databaseOperator;
        int count = care.delete(DATABASE_TABLE, null, null);
        Logger.debug(true, TAG, " DeviceListManager | delete() count = ", count);
        return count;
    }

    /**
     * Removes every DeviceListOther row and returns the count reported by the operator.
     */
    public static int deleteOtherList() {
        DatabaseOperator care = AppContextHelper.databaseOperator;
        return care.delete(DATABASE_TABLE_OTHER, null, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static Map<String, String> getDeviceIdMap(String id, String icon) {
        // Maps the values of two caller-chosen columns across every DeviceList row. An empty query
        // result gives a new empty map.
        List<Map<String, Object>> queryList = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS, null, null);
        if (StringUtils2.isListEmpty(queryList)) {
            return ListUtils.newHashMap();
        }
        Map<String, String> oldMap = ListUtils.newHashMap();
        for (Map<String, Object> map : queryList) {
            if (map == null) {
                continue;
            }
            Object idValue = map.get(id);
            Object iconValue = map.get(icon);
            // Rows where either value is not a String are skipped. For duplicate keys, the later
            // row wins.
            if (idValue instanceof String && iconValue instanceof String) {
                oldMap.put((String) idValue, (String) iconValue);
            }
        }
        return oldMap;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static Map<String, String> getDeviceIdIconNewMap(String id, String icon, String iconNew) {
        List<Map<String, Object>> queryList = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS, null, null);
        if (StringUtils2.isListEmpty(queryList)) {
            return ListUtils.newHashMap();
        }
        Map<String, String> iconMap = new HashMap<>(queryList.size());
        for (Map<String, Object> map : queryList) {
            if (map == null) {
                continue;
            }
            String deviceId = ObjectConvertUtil.convertToString(map.get(id));
            String iconValue = ObjectConvertUtil.convertToString(map.get(icon));
            String iconNewValue = ObjectConvertUtil.convertToString(map.get(iconNew));
            String onlineIconValue = ObjectConvertUtil.convertToString(map.get(COLUMN_ONLINE_ICON));
            // 路由器优先使用在线图标
            if (loadRouterIcon(iconMap, onlineIconValue, deviceId)) {
                continue;
            }
            // Rows without a deviceId are dropped. The router check just before returns false for
            // them, since isRouter rejects empty ids.
            if (deviceId == null) {
                continue;
            }
            if (!TextUtils.isEmpty(iconValue)) {
                iconMap.put(deviceId, iconValue);
            } else if (!TextUtils.isEmpty(iconNewValue)) {
                iconMap.put(deviceId, iconNewValue);
            }
        }
        return iconMap;
    }

    /**
     * Returns true only when it has stored the online icon, which tells the caller to skip its own
     * icon choice for that row.
     */
    public static boolean loadRouterIcon(Map<String, String> iconMap, String onlineIconValue, String deviceId) {
        if (isRouter(deviceId) && !TextUtils.isEmpty(onlineIconValue)) {
            iconMap.put(deviceId, onlineIconValue);
            return true;
        }
        return false;
    }

    /**
     * 获取deviceId与通用图标的映射，缓存为空时重新查询
     *
     * @return map
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static Map<String, String> getDeviceTypeIdIconMap() {
        // Double-checked lazy build. sCommonIconMap is volatile, so a thread that sees it non-null
        // outside the lock also sees the fully built map.
        if (sCommonIconMap == null) {
            synchronized (LOCK) {
                if (sCommonIconMap == null) {
                    sCommonIconMap = getDeviceIdIconNewMap(COLUMN_DEVICE_ID, COLUMN_ICON, COLUMN_ICON_NEW);
                }
            }
        } else {
            // An empty map is rebuilt under LOCK on each call, so while the table has no icons,
            // every call queries it again.
            synchronized (LOCK) {
                if (sCommonIconMap != null && sCommonIconMap.isEmpty()) {
                    sCommonIconMap = getDeviceIdIconNewMap(COLUMN_DEVICE_ID, COLUMN_ICON, COLUMN_ICON_NEW);
                }
            }
        }
        // Returns the shared map itself, which updateCaches keeps adding to.
        return sCommonIconMap;
    }

    /**
     * 获取deviceId与图标的映射
     *
     * @return map
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static Map<String, String> getDeviceIdIconMap() {
        // Returns the same map as getDeviceTypeIdIconMap; both are keyed by deviceId.
        return getDeviceTypeIdIconMap();
    }

    /**
     * 获取deviceId与设备图标的映射，首次查询后缓存
     *
     * @return map
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static Map<String, String> getDeviceIconMap() {
        // Built once from the deviceIcon column. Unlike the common icon map, it is not rebuilt
        // when empty, and reloadIconMapCache does not refresh it.
        synchronized (LOCK) {
            if (sDeviceIconMap == null) {
                sDeviceIconMap = getDeviceIdMap(COLUMN_DEVICE_ID, COLUMN_DEVICE_ICON);
            }
            return sDeviceIconMap;
        }
    }

    /**
     * 全量更新,重新加载图标
     */
    public static void reloadIconMapCache() {
        synchronized (LOCK) {
            // Rebuilds only sCommonIconMap from the table, replacing the reference rather than
            // clearing the old map, so callers holding the old map keep their copy.
            sCommonIconMap = getDeviceIdIconNewMap(COLUMN_DEVICE_ID, COLUMN_ICON, COLUMN_ICON_NEW);
        }
    }

    /**
     * get third-party device list according to platform.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static ArrayList<MainHelpEntity> getThirdDeviceList(String platform) {
        // An empty platform gives an empty list without a query; otherwise the platform is bound
        // to the placeholder.
        if (TextUtils.isEmpty(platform)) {
            return ListUtils.newArrayList();
        }

        String sqlRaw = "select * from " + DATABASE_TABLE + " where " + COLUMN_PLATFORM + " = ?";
        List<Map<String, Object>> deviceList = AppContextHelper.databaseOperator.rawQuery(sqlRaw, new String[] {
            platform
        });
        ArrayList<MainHelpEntity> founded = convertDeviceListTable(deviceList);
        return founded;
    }

    /**
     * 查询所有智能主机列表
     *
     * @return 所有智能主机列表
     */
    public static List<MainHelpEntity> getSmartHostList() {
        // Selects the rows whose deviceTypeId equals the literal A0A, passed as a bound parameter.
        List<Map<String, Object>> smartHostList = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
            COLUMN_DEVICE_TYPE_ID + "=?", new String[] { "A0A" });
        List<MainHelpEntity> founded = convertDeviceListTable(smartHostList);
        return founded;
    }

    /**
     * 获取互联设备，优先查询netConfig里的字段
     */
    public static List<Map<String, Object>> queryInterconnectDevice(DatabaseOperator deviceListHelper) {
        // Falls back to matching by device type only when the netConfigType query gives null or no
        // rows. If that query gives any rows, the type query is not run.
        List<Map<String, Object>> result = getInterconnectDeviceByNetConfigureType(deviceListHelper);
        if (result == null || result.isEmpty()) {
            Logger.info(false, TAG, "queryInterconnectDevice by deviceType");
            result = getInterconnectDeviceByDeviceType(deviceListHelper);
        }
        return result;
    }

    /**
     * 获取配网类型是互联设备的设备
     *
     * @param deviceListHelper 设备表的DataBaseOperator
     * @return 列表
     */
    public static List<Map<String, Object>> getInterconnectDeviceByNetConfigureType(DatabaseOperator deviceListHelper) {
        String[] interconnectArray = {
            "bleRegisterAccessory", "bleRegisterEyeWear"
        };
        int interconnectArrayLength = interconnectArray.length;
        // Builds one placeholder per array entry, joined by or. For the two entries it produces
        // select * from DeviceList where netConfigType = ?  or netConfigType = ? , and the array
        // itself supplies the bind values in order.
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ").append(DATABASE_TABLE);
        sb.append(" where ");
        for (int loop = 0; loop < interconnectArrayLength; loop++) {
            // The last entry gets no trailing or, which keeps the SQL valid for any array length
            // of one or more.
            if (loop == interconnectArrayLength - 1) {
                sb.append(COLUMN_NET_CONFIG_TYPE).append(" = ? ");
            } else {
                sb.append(COLUMN_NET_CONFIG_TYPE).append(" = ? ").append(" or ");
            }
        }
        List<Map<String, Object>> interconnectDeviceList = deviceListHelper.rawQuery(sb.toString(), interconnectArray);
        return interconnectDeviceList;
    }

    /**
     * 根据设备类型获取互联设备
     *
     * @param deviceListHelper 设备表的DataBaseOperator
     * @return 列表
     */
    public static List<Map<String, Object>> getInterconnectDeviceByDeviceType(DatabaseOperator deviceListHelper) {
        // Same or-chain construction as getInterconnectDeviceByNetConfigureType, this time over
        // three deviceTypeId values.
        StringBuilder sb = new StringBuilder(DEFAULT_STRING_SIZE);
        String[] interconnectArray = new String[] {
            "082", "0AE", "084"
        };
        int interconnectArrayLength = interconnectArray.length;
        sb.append("select * from ").append(DATABASE_TABLE).append(" where ");
        for (int loop = 0; loop < interconnectArrayLength; loop++) {
            if (loop == interconnectArrayLength - 1) {
                sb.append(COLUMN_DEVICE_TYPE_ID).append(" = ? ");
            } else {
                sb.append(COLUMN_DEVICE_TYPE_ID).append(" = ? ").append(" or ");
            }
        }

        List<Map<String, Object>> interconnectDeviceList = deviceListHelper.rawQuery(sb.toString(), interconnectArray);
        return interconnectDeviceList;
    }

    /**
     * 查询数据库中海外的常用设备
     *
     * @return 海外常用设备列表
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static ArrayList<MainHelpEntity> getOverseaCommonDeviceList() {
        ArrayList<MainHelpEntity> commonDeviceList;
        List<Map<String, Object>> deviceListTable;
        DatabaseOperator deviceListHelper = AppContextHelper.databaseOperator;
        // A null operator gives an empty list without any query.
        if (deviceListHelper == null) {
            commonDeviceList = new ArrayList<>(0);
            return commonDeviceList;
        } else {
            String[] commonDeviceArray = new String[] {
                "001", "061", "002", "00A", "046", "073", "09C"
            };
            int commonDeviceArrayLength = commonDeviceArray.length;
            StringBuilder sb = new StringBuilder(DEFAULT_STRING_SIZE);
            sb.append("select * from ").append(DATABASE_TABLE).append(" where ");
            // Seven placeholders joined by or select the listed deviceTypeId values, which are
            // bound in array order.
            for (int loop = 0; loop < commonDeviceArrayLength; loop++) {
                if (loop == commonDeviceArrayLength - 1) {
                    sb.append(COLUMN_DEVICE_TYPE_ID).append(" = ? ");
                } else {
                    sb.append(COLUMN_DEVICE_TYPE_ID).append(" = ? ").append(" or ");
                }
            }
            deviceListTable = deviceListHelper.rawQuery(sb.toString(), commonDeviceArray);
            // Interconnect rows are appended to the type-matched rows, so they come after them in
            // the converted list.
            List<Map<String, Object>> interconnectDevice = queryInterconnectDevice(deviceListHelper);
            deviceListTable.addAll(interconnectDevice);
            ArrayList<MainHelpEntity> founded = convertDeviceListTable(deviceListTable);
            return founded;
        }
    }

    /**
     * set mainHelpListMap 给mainHelpListMap赋值
     *
     * @param infos 设备信息
     */
    public static void updateCaches(List<MainHelpEntity> infos) {
        // Null or empty input changes nothing.
        if (infos == null || infos.isEmpty()) {
            return;
        }
        // Runs under LOCK, so it does not interleave with a full load in getDeviceList or with an
        // icon-map rebuild.
        synchronized (LOCK) {
            for (MainHelpEntity helpEntity : infos) {
                // Entities with a null or empty deviceId are skipped in every cache.
                if (helpEntity == null || TextUtils.isEmpty(helpEntity.getDeviceId())) {
                    continue;
                }
                sMainHelpListMap.put(helpEntity.getDeviceId(), helpEntity);
                // The icon maps are updated only if they are already built. A null map is left for
                // its lazy loader, which builds it from the table.
                if (sCommonIconMap != null) {
                    String icon = getCommonIcon(helpEntity);
                    // An empty icon is not put, so an earlier icon for the same id stays in the
                    // map.
                    if (!TextUtils.isEmpty(icon)) {
                        sCommonIconMap.put(helpEntity.getDeviceId(), icon);
                    }
                }
                if (sDeviceIconMap != null) {
                    String deviceIcon = helpEntity.getDeviceIcon();
                    if (!TextUtils.isEmpty(deviceIcon)) {
                        sDeviceIconMap.put(helpEntity.getDeviceId(), deviceIcon);
                    }
                }
            }
        }
    }

    /**
     * 判断是否是路由器
     *
     * @param deviceId 设备id
     * @return 是不是路由器
     */
    public static boolean isRouter(final String deviceId) {
        // Exact, case-sensitive match against ROUTER_DEVICE_LIST; null or empty ids are never
        // routers.
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        return ROUTER_DEVICE_LIST.contains(deviceId);
    }

    /**
     * 获取设备通用图标，路由器优先使用在线图标。
     *
     * @param helpEntity 设备列表
     * @return 图标
     */
    public static String getCommonIcon(MainHelpEntity helpEntity) {
        // Returns an empty string rather than null when no icon applies.
        if (helpEntity == null) {
            return "";
        }
        String deviceId = helpEntity.getDeviceId();
        String icon = helpEntity.getIcon();
        String iconNew = helpEntity.getIconNew();
        String onLineIcon = helpEntity.getOnlineIcon();
        // Precedence is router online icon, then icon, then iconNew. Example: a non-router with an
        // empty icon and iconNew n.png returns n.png. A router with an empty online icon falls
        // through to the same rule.
        if (isRouter(deviceId) && !TextUtils.isEmpty(onLineIcon)) {
            return onLineIcon;
        }
        if (!TextUtils.isEmpty(icon)) {
            return icon;
        }
        if (!TextUtils.isEmpty(iconNew)) {
            return iconNew;
        }
        return "";
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static void qureySensitiveDeviceList() {
        // Fills the shared list with the deviceIds whose e2eCtrl equals SENSITIVE_DEVICE_VALUE.
        // The list is created when null but not cleared, so each call appends its matches.
        synchronized (LOCK) {
            if (sSensitiveDevices == null) {
                sSensitiveDevices = new ArrayList<>(DEFAULT_STRING_SIZE / 20);
            }
            List<Map<String, Object>> founded = AppContextHelper.databaseOperator.query(DATABASE_TABLE, SENSITIVE_QUERY_DATAS, null, null, null);
            for (Map<String, Object> map : founded) {
                if (map == null || map.size() == DEFAULT_EMPTY_NUM) {
                    break;
                }
                // String.valueOf turns a null deviceId into the text null rather than a null
                // entry.
                String deviceId = String.valueOf(map.get(COLUMN_DEVICE_ID));
                Long e2eCtrl = JsonUtils.convertValue(map.get(COLUMN_E2E_CONTROL), Long.class);
                // A value that converts to 1 marks the device as sensitive; a null result or any
                // other number does not.
                if (e2eCtrl != null && e2eCtrl.intValue() == SENSITIVE_DEVICE_VALUE) {
                    sSensitiveDevices.add(deviceId);
                }
            }
            sSensitiveDevices.size();
        }
    }

    /**
     * 判断某个设备是否是敏感设备
     *
     * @param deviceId 设备ID
     * @return 是否是敏感设备
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static boolean isSensitiveDevice(String deviceId) {
        // An empty id is never sensitive.
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        boolean isContain;
        synchronized (LOCK) {
            // The list is queried when it is null or empty, so while no device is sensitive, every
            // call reads the table again.
            if (StringUtils2.isListEmpty(sSensitiveDevices)) {
                Logger.debug(false, TAG, "isSensitiveDevice()----init sSensitiveDevices");
                qureySensitiveDeviceList();
            }
            // Membership is checked while still holding LOCK, so the check cannot interleave with
            // a load that is appending to the list.
            isContain = sSensitiveDevices.contains(deviceId);
        }
        Logger.info(true, TAG, "isSensitiveDevice isContain:", isContain);
        return isContain;
    }

    /**
     * 获取敏感设备列表
     *
     * @return 敏感设备列表
     */
    public static List<String> getSensitiveDevices() {
        // Checks for emptiness without taking LOCK, then lets qureySensitiveDeviceList take it.
        // The returned list is the shared one, not a copy.
        if (StringUtils2.isListEmpty(sSensitiveDevices)) {
            qureySensitiveDeviceList();
        }
        return sSensitiveDevices;
    }
}
