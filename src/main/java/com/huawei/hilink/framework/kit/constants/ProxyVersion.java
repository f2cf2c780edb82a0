/*
 * Integer proxy version ids, written partly in decimal and partly in hex. 0x16 and 0x17 equal 22
 * and 23, which matches their names. The values are not contiguous: 6 to 9, then 11, 18, 22 and
 * 23.
 */
package com.huawei.hilink.framework.kit.constants;

/**
 * proxy version id
 */
public class ProxyVersion {
    /**
     * 外网连接
     */
    public static final int PROXY_VERSION_SIX = 6;

    /**
     * get P2P 套餐到期时间
     */
    public static final int PROXY_VERSION_SEVEN = 7;

    /**
     * v2v 组网
     */
    public static final int PROXY_VERSION_EIGHT = 8;
    /**
     * 获取匹配sn的所有路由器ip
     */
    public static final int PROXY_VERSION_NINE = 9;

    public static final int PROXY_VERSION_ELEVEN = 11;

    /**
     * 获取网络状态
     */
    public static final int PROXY_VERSION_TWENTYTWO = 0x16;

    /**
     * 在本地局域网广播更新
     */
    public static final int PROXY_VERSION_TWENTY_THREE = 0x17;

    /**
     * 修改小孔端口
     */
    public static final int PROXY_VERSION_EIGHTEEN = 18;

}
