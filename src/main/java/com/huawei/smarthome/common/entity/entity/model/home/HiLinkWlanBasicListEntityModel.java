/*
 * Wraps a list of WLAN records together with a separate DbHo on/off flag. Both are plain public
 * fields with accessors that store and return the same references, and toString prints only the
 * list.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.List;

public class HiLinkWlanBasicListEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 4363511019260279984L;

    /**
     * Starts as null, not as an empty list, so callers must check for null before iterating.
     */
    public List<HiLinkWlanBasicEntityModel> mHiLinkWlanBasicList = null;
    /**
     * This flag is not printed by toString.
     */
    public boolean mIsDbHoEnable;

    public List<HiLinkWlanBasicEntityModel> getHiLinkWlanBasicList() {
        return mHiLinkWlanBasicList;
    }

    /**
     * DbHo controller switch
     *
     * @return true
     * or
     * false
     */
    public boolean isDbHoEnable() {
        return mIsDbHoEnable;
    }

    public void setDbHoEnable(boolean isDbHoEnable) {
        mIsDbHoEnable = isDbHoEnable;
    }

    public void setHiLinkWlanBasicList(List<HiLinkWlanBasicEntityModel> hiLinkWlanBasicList) {
        mHiLinkWlanBasicList = hiLinkWlanBasicList;
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("HiLinkWlanBasicListEntityModel{");
        // Appending the list uses List.toString, which calls each element's toString, so the
        // secrets stay masked. A null list prints as HiLinkWlanBasicList=null.
        stringBuffer.append("HiLinkWlanBasicList=").append(mHiLinkWlanBasicList);
        stringBuffer.append('}');
        return stringBuffer.toString();
    }

}
