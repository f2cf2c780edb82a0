package com.huawei.hilink.framework.kit.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 快捷菜单的开关描述
 */
public class SwitchInfo implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 2808376635120719165L;

    /**
     * 当类型为快捷菜单时，开关对
     * 应设备服务参数的属性路径
     */
    @JSONField(name = "path")
    public String mPath;

    /**
     * 当类型为快捷菜单时，开
     * 下发的值
     */
    @JSONField(name = "on")
    public Object mOn;

    /**
     * 当类型为快捷菜单时，关
     * 下发的值
     */
    @JSONField(name = "off")
    public Object mOff;

    /**
     * Get the property path corresponding
     * to the switch when the type is shortcut menu
     *
     * @return property path corresponding
     */
    @JSONField(name = "path")
    public String getPath() {
        // A property path inside the device service parameters; nothing here checks its format.
        return mPath;
    }

    /**
     * get Value to be delivered by switch at the
     * time of shortcut menu type
     *
     * @return Value to be delivered
     */
    @JSONField(name = "on")
    public Object getOn() {
        // Kept as Object because the JSON may hold a number, string or boolean; the runtime type
        // depends on how fastjson parsed the value.
        return mOn;
    }

    /**
     * get Value to be delivered by OFF shortcut
     * menu type
     *
     * @return Value to be delivered
     */
    @JSONField(name = "off")
    public Object getOff() {
        // Same as mOn: an untyped value, null when the "off" key is absent.
        return mOff;
    }

    /**
     * Set the property path corresponding to the
     * switch when the type is shortcut menu
     *
     * @param path attribute path
     */
    @JSONField(name = "path")
    public void setPath(String path) {
        mPath = path;
    }

    /**
     * set Value to be delivered by switch that
     * type is quick menu
     *
     * @param on to be delivered
     */
    @JSONField(name = "on")
    public void setOn(Object on) {
        mOn = on;
    }

    /**
     * set Value to be delivered by off shortcut
     * menu type
     *
     * @param off the value to be delivered
     */
    @JSONField(name = "off")
    public void setOff(Object off) {
        mOff = off;
    }

    @Override
    public String toString() {
        // Values print through their own toString, so the printed form depends on the parsed type.
        return "SwitchInfo{" + "mPath='" + mPath + '\'' + ", mOn=" + mOn + ", mOff=" + mOff + '}';
    }
}
