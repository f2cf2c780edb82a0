/*
 * View-typed list item for the bind and login entry. It tracks whether the user is logged in and
 * whether the item is shown. Both flags start false.
 */
package com.huawei.smarthome.content.speaker.bean;

import com.huawei.smarthome.content.speaker.mvvm.enums.ViewType;

/**
 * 酷狗登录
 */
public class KugouBindBean implements IViewTypeBean {
    /**
     * Null until setViewType is called; getViewType returns it unchanged.
     */
    public ViewType mViewType;

    public boolean mIsLogin = false;

    public boolean mIsShow = false;

    @Override
    public void setViewType(ViewType viewType) {
        mViewType = viewType;
    }

    /**
     * 获取视图类型
     *
     * @return 视图类型
     */
    @Override
    public ViewType getViewType() {
        return mViewType;
    }

    public boolean isLogin() {
        return mIsLogin;
    }

    public boolean isShow() {
        return mIsShow;
    }

    public void setLogin(boolean login) {
        mIsLogin = login;
    }

    public void setShow(boolean show) {
        mIsShow = show;
    }
}
