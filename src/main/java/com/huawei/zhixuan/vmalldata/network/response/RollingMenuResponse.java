package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Answer of the store's rolling menu request.
 */
public class RollingMenuResponse extends BaseResponse {
    /**
     * Menu entries as received; null when the response has no such list.
     */
    @JSONField(name = "menuList")
    public List<RollingMenuBean> mMenuList;

    @JSONField(name = "menuList")
    public List<RollingMenuBean> getMenuList() {
        return mMenuList;
    }

    @JSONField(name = "menuList")
    public void setMenuList(List<RollingMenuBean> menuList) {
        mMenuList = menuList;
    }
}
