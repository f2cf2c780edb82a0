package com.huawei.smarthome.local.faq;

/**
 * A FAQ list page that also shows or hides its "more" entry once its lists are loaded.
 */
public interface FaqView extends FaqViewCallback {
    /**
     * 显示内容, 并设置是否显示"更多"
     *
     * @param isShowMore 是否显示更多
     */
    void setMoreVisible(boolean isShowMore);
}
