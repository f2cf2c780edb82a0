/*
 * Holds one rolling menu entry as fastjson reads it. Only the name has a setter, so the link
 * address and type are set only from the JSON or by writing the public fields directly.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 滚动菜单中的一项：名称和点击后打开的链接
 */
public class RollingMenuBean {
    @JSONField(name = "menuName")
    public String mMenuName;

    @JSONField(name = "linkAddress")
    public String mLinkAddress;

    /**
     * 链接类型，如 "-11"
     */
    @JSONField(name = "linkType")
    public String mLinkType;

    public String getMenuName() {
        return mMenuName;
    }

    public void setMenuName(String menuName) {
        mMenuName = menuName;
    }

    public String getLinkAddress() {
        return mLinkAddress;
    }

    public String getLinkType() {
        return mLinkType;
    }
}
