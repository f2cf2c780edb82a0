/*
 * Holds the icon, text and switch status for one quick-menu entry; strings start empty and switch
 * status starts at -1, so an entry never given a status still reads -1.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity;

public class QuickMenuShowEntity {
    public String icon = "";
    public int switchStatus = -1;

    public String text = "";

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSwitchStatus() {
        return this.switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
