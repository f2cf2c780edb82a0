/*
 * Holds one connection-status snapshot as public fields whose defaults mark values not yet
 * assigned. Most ints start at -1, batteryStatus and hvdcp_online start at INVALID_BATTERY_STATE
 * (-2), strings start empty, and x_IPv4Enable and x_IPv6Enable start false. maxSignal, cellRoam,
 * vsim_load_status, vsim_network_status, wanline and x_IPv6PrefixLength start at 0 instead, so for
 * those a 0 cannot be told apart from an unset value. Only six getters exist; every other field is
 * read and written directly. toString prints ten of the fields in a fixed order.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 查询连接状态
 *
 */
public class MonitoringStatusEntityModel extends BaseEntityModel {
    /**
     * Version
     */
    public static final long serialVersionUID = 464905135649548846L;

    /**
     * 无效的电池状态值
     */
    public static final int INVALID_BATTERY_STATE = -2;

    /**
     * 副WAN IP
     */
    public String secondWanIPAddress = "";

    /**
     * 信号强度
     */
    public int signalStrength = -1;

    /**
     * 信号图标
     */
    public int signalIcon = -1;

    /**
     * 网络类型
     */
    public int currentNetworkType = -1;

    /**
     * 拓展网络类型
     */
    public int currentNetworkTypeEx = -1;

    /**
     * 当前网络模式
     */
    public int currentSysmode = -1;

    /**
     * 业务域
     */
    public int currentServiceDomain = -1;

    /**
     * 漫游状态
     */
    public int roamingStatus = -1;

    /**
     * 电池状态值
     */
    public int batteryStatus = INVALID_BATTERY_STATE;

    /**
     * Starts at INVALID_BATTERY_STATE like batteryStatus, so an unset value reads -2 here, not the
     * -1 used by most other ints.
     */
    public int hvdcp_online = INVALID_BATTERY_STATE;

    /**
     * 电池电量等级
     */
    public int batteryLevel = -1;

    /**
     * 电池百分比
     */
    public int batteryPercent = -1;

    /**
     * SIM卡锁状态,0表示设备未激活，1表示设备未锁,2表示设备已锁
     */
    public int simlockStatus = -1;

    /**
     * WAN中IPV4地址
     */
    public String wanIPAddress = "";

    /**
     * WANIPV6地址
     */
    public String wanIPv6Address = "";

    /**
     * 首选DNS地址
     */
    public String primaryDns = "";

    /**
     * 首选IPv6 DNS地址
     */
    public String primaryIPv6Dns = "";

    /**
     * 副选DNS地址
     */
    public String secondaryDns = "";

    /**
     * 副选IPv6 DNS地址
     */
    public String secondaryIPv6Dns = "";

    /**
     * 当前Wifi连接人数
     */
    public int currentWifiUser = -1;

    /**
     * wifi允许的最大用户数
     */
    public int totalWifiUser = -1;

    /**
     * 当前总的wifi连接人数
     */
    public int currentTotalWifiuser = -1;

    /**
     * 连接状态 (指wan的连接状态)
     */
    public int serviceStatus = -1;

    /**
     * 短信Flash状态
     */
    public int specialSrvStatus = -1;

    /**
     * 短信Flash状态字符
     */
    public String specialSrvStatusStr = "";

    /**
     * SIM卡状态
     */
    public int simStatus = -1;

    /**
     * WIFI状态(0：开启，1：关闭)
     */
    public int wifiStatus = -1;

    /**
     * WIFI连接状态 (1:已断开 2:已连接)
     */
    public int wifiConnectionStatus = -1;

    /**
     * WAN优先策略(0:有线优先 1:4G优先, -1表示获取失败)
     */
    public int wanPolicy = -1;

    /**
     * 最大信号格数
     */
    public int maxSignal = 0;

    /**
     * 5G Only情况下，是否显示Wifi室内开关
     */
    public int wifiIndoorOnly = -1;

    /**
     * wifi频段
     */
    public int wifiFrequence = -1;

    /**
     * 手机号码
     */
    public String msisdn = "";

    /**
     * 飞行模式
     */
    public int flyMode = -1;

    /**
     * cellRoam 当前漫游状态
     */
    public int cellRoam = 0;

    /**
     * Declared as an int and starts at -1, the same unset value as the other numeric status
     * fields.
     */
    public int currentnetworkstring = -1;

    /**
     * 显示对应的电池信息.
     */
    public int batterydisplay = -1;

    /**
     * vSIM卡是否安装
     */
    public int vsim_load_status = 0;

    /**
     * vSIM卡网络状态
     */
    public int vsim_network_status = 0;

    /**
     * 上网类型 DHCP PPPOE(指wan的接入类型)
     */
    public String wanAccessType = "";

    /**
     * CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED SUSPENSION
     */
    public String linkStatus = "";

    /**
     * Connected Disconnected
     */
    public String status = "";

    /**
     * Starts empty and is one of the string fields toString prints, after "errReason:".
     */
    public String errReason = "";

    /**
     * Kept as a string, not an int, and starts empty like errReason.
     */
    public String statusCode = "";

    /**
     * 连接时间长度
     */
    public int uptime = -1;

    /**
     * WAN口网络连接状态
     */
    public String connectionStatus = "";

    /**
     * 外部IP地址
     */
    public String externalIPAddress = "";

    /**
     * DNS服务器
     */
    public String dnsServers = "";

    /**
     * 默认网关
     */
    public String defaultGateway = "";

    /**
     * WAN口IPV6网络连接状态
     */
    public String x_IPv6ConnectionStatus = "";

    /**
     * WAN中IPV6的地址
     */
    public String x_IPv6Address = "";

    /**
     * IPv6 DNS服务器
     */
    public String x_IPv6DNSServers = "";

    /**
     * WAN中IPV6的地址的类型
     */
    public String x_IPv6AddressingType = "";

    /**
     * WAN中IPV6的前缀
     */
    public String x_IPv6PrefixList = "";

    /**
     * WAN中IPV6的默认网关
     */
    public String x_IPv6DefaultGateway = "";

    /**
     * 当前连接的是否是APP1
     */
    public int isAPExist = -1;

    /**
     * 双WIFI连接
     */
    public int twlanConnectStatus = -1;

    /**
     * 判断网络是否正常连接的依据
     */
    public boolean x_IPv4Enable = false;

    /**
     * 判断网络是否正常连接的依据
     */
    public boolean x_IPv6Enable = false;

    /**
     * WAN线路
     */
    public int wanline = 0;

    /**
     * IPv6前缀长度
     */
    public int x_IPv6PrefixLength = 0;

    /**
     * Starts at -1 and is the last value toString appends.
     */
    public int vsimactive = -1;

    /**
     * Reads -1 until currentNetworkType is assigned; currentNetworkTypeEx is a separate field with
     * its own getter.
     */
    public int getCurrentNetworkType() {
        return currentNetworkType;
    }

    public int getCurrentNetworkTypeEx() {
        return currentNetworkTypeEx;
    }

    /**
     * Returns dnsServers as one string, not split into a list, and it starts empty.
     */
    public String getDnsServers() {
        return dnsServers;
    }

    public String getExternalIpAddress() {
        return externalIPAddress;
    }


    /**
     * Returns wanIPv6Address, not x_IPv6Address; the two are separate fields and either can be set
     * without the other.
     */
    public String getWanIpv6Address() {
        return wanIPv6Address;
    }

    /**
     * Returns 0 when nothing set wanline, because its default is 0 rather than -1.
     */
    public int getWanline() {
        return wanline;
    }

    @Override
    public String toString() {
        // With every field at its default this yields
        // signalStrength:-1;signalIcon:-1;wanAccessType;linkStatus:;status;errReason:;statusCode;uptime:-1;connectionStatus;vsimactive:-1.
        // No address or DNS value ever appears.
        return "signalStrength:" + signalStrength + ";" + "signalIcon:" + signalIcon + ";" + "wanAccessType"
                + wanAccessType + ";" + "linkStatus:" + linkStatus + ";" + "status" + status + ";"
                + "errReason:" + errReason + ";" + "statusCode" + statusCode + ";"
                + "uptime:" + uptime + ";" + "connectionStatus" + connectionStatus
                + ";" + "vsimactive:" + vsimactive;
    }
}
