package com.huawei.smarthome.homecommon.ui.view;

/**
 * One item of a PickerScrollView: the text shown on the wheel and the id it stands for.
 */
public class Pickers {
    public String showContent;

    public String showId;

    public Pickers(String showContent, String showId) {
        this.showContent = showContent;
        this.showId = showId;
    }

    public String getShowContent() {
        return showContent;
    }
}
